/*
 * Binds each String item, a picture address in the viewer pager, into its data-bound layout.
 * executePendingBindings applies the item at once, so a recycled holder doesn't briefly show its
 * previous picture.
 */
package com.sellatra.develop.library.common.ui.display

import com.sellatra.develop.library.common.R
import com.sellatra.develop.library.common.base.BItemDelegate
import com.sellatra.develop.library.common.databinding.DisplayItemDelegateBinding

class DisplayItemDelegate(): BItemDelegate<String, DisplayItemDelegateBinding>() {

    override fun layoutId(): Int = R.layout.display_item_delegate

    override fun onBindView(holder: BItemHolder<DisplayItemDelegateBinding>, item: String) {
        holder.binding.setData(item)
        holder.binding.executePendingBindings()
    }

}
