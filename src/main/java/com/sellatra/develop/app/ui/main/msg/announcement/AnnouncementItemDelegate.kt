/*
 * Binds one Announcement to a data-bound list row for a MultiTypeAdapter, with the click listener
 * handed on to the BItemDelegate base.
 */
package com.sellatra.develop.app.ui.main.msg.announcement

import com.sellatra.develop.app.R
import com.sellatra.develop.app.databinding.AnnouncementItemDelegateBinding
import com.sellatra.develop.app.request.bean.Announcement
import com.sellatra.develop.library.common.base.BItemDelegate
import com.vmloft.develop.library.tools.utils.VMTheme

/**
 * Describe 公告列表 item 样式
 */
class AnnouncementItemDelegate(listener: BItemDelegate.BItemListener<Announcement>) : BItemDelegate<Announcement, AnnouncementItemDelegateBinding>(listener) {

    override fun layoutId(): Int = R.layout.announcement_item_delegate

    /**
     * executePendingBindings applies the new item at once, so a recycled row does not show the
     * previous item's values until the next frame.
     */
    override fun onBindView(holder: BItemDelegate.BItemHolder<AnnouncementItemDelegateBinding>, item: Announcement) {
        holder.binding.setData(item)
        VMTheme.changeShadow(holder.binding.itemContainerCL, 0.2F)
        holder.binding.executePendingBindings()
    }
}
