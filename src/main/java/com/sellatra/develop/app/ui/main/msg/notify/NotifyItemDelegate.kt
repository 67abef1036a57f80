/*
 * Binds one Notify into its row layout for a MultiTypeAdapter list, gives the row container a
 * shadow and applies the bindings at once.
 */
package com.sellatra.develop.app.ui.main.msg.notify

import com.sellatra.develop.app.R
import com.sellatra.develop.app.databinding.NotifyItemDelegateBinding
import com.sellatra.develop.app.request.bean.Notify
import com.sellatra.develop.library.common.base.BItemDelegate
import com.vmloft.develop.library.tools.utils.VMTheme

/**
 * 消息通知 ItemDelegate
 */
class NotifyItemDelegate : BItemDelegate<Notify, NotifyItemDelegateBinding>() {
    override fun layoutId() = R.layout.notify_item_delegate

    override fun onBindView(holder: BItemHolder<NotifyItemDelegateBinding>, item: Notify) {
        holder.binding.data = item
        VMTheme.changeShadow(holder.binding.itemContainerCL, 0.2f)
        // Applies the binding now, so a reused row shows this item when it is drawn rather than a
        // frame later.
        holder.binding.executePendingBindings()
    }
}
