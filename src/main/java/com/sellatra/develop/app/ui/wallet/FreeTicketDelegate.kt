/*
 * Binds one FreeTicket row in the list shown by FreeTicketActivity. The item is handed to the data
 * binding and flushed at once, then the icon, title and content are also set directly on the
 * views.
 */
package com.sellatra.develop.app.ui.wallet

import com.sellatra.develop.app.R
import com.sellatra.develop.app.databinding.ItemFreeTicketBinding
import com.sellatra.develop.app.request.bean.FreeTicket
import com.sellatra.develop.library.common.base.BItemDelegate

/**
 * 功能：免费机票选项条目
 */
class FreeTicketDelegate : BItemDelegate<FreeTicket, ItemFreeTicketBinding>() {

    override fun layoutId(): Int {
        return R.layout.item_free_ticket
    }

    override fun onBindView(holder: BItemHolder<ItemFreeTicketBinding>, item: FreeTicket) {
        holder.binding.item = item
        holder.binding.executePendingBindings()

        holder.binding.freeIconIv.setImageResource(item.icon)
        holder.binding.freeTitleTv.text = item.title
        holder.binding.freeContentTv.text = item.content
    }
}
