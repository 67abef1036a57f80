/*
 * Binds one Help item to a help list row through data binding, giving the row's container a shadow
 * at strength 0.2.
 */
package com.sellatra.develop.app.ui.settings.help

import com.sellatra.develop.app.R
import com.sellatra.develop.app.databinding.HelpItemDelegateBinding
import com.sellatra.develop.app.request.bean.Help
import com.sellatra.develop.library.common.base.BItemDelegate
import com.vmloft.develop.library.tools.utils.VMTheme

class HelpItemDelegate(listener: BItemDelegate.BItemListener<Help>) :
    BItemDelegate<Help, HelpItemDelegateBinding>(listener) {

    override fun layoutId(): Int = R.layout.help_item_delegate

    override fun onBindView(holder: BItemDelegate.BItemHolder<HelpItemDelegateBinding>, item: Help) {
        holder.binding.setData(item)

        VMTheme.changeShadow(holder.binding.itemContainerCL, 0.2f)

        // Applies the binding right away so a recycled row does not briefly show the previous
        // item's data.
        holder.binding.executePendingBindings()
    }
}
