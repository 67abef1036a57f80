/*
 * Binds one TicketUseType row of the wallet's ticket-use list. Clicks go to the BItemListener
 * passed to the base class.
 */
package com.sellatra.develop.app.ui.wallet

import com.sellatra.develop.app.R
import com.sellatra.develop.app.databinding.ItemTicketUseTypeBinding
import com.sellatra.develop.app.request.bean.TicketUseType
import com.sellatra.develop.library.common.base.BItemDelegate

/**
 * 功能：我的钱包=>机票类型列表
 */
class TicketTypeDelegate(listener: BItemListener<TicketUseType>): BItemDelegate<TicketUseType, ItemTicketUseTypeBinding>(listener) {

    override fun layoutId(): Int {
        return R.layout.item_ticket_use_type
    }

    override fun onBindView(holder: BItemHolder<ItemTicketUseTypeBinding>, item: TicketUseType) {
        holder.binding.item = item
        holder.binding.executePendingBindings()

        holder.binding.ticketTypeTitle.text = item.title
        holder.binding.ticketTypeIv.setImageResource(item.iconResId)
        // Shows the cost, so a ticketCount of 3 gives 使用机票*3.
        holder.binding.ticketCountTv.text = "使用机票*${item.ticketCount}"
        // Any title containing 体验 is shown as a redeem action (去兑换), and every other row reads
        // 去使用.
        if (item.title.contains("体验")) {
            holder.binding.ticketUseTv.text = "去兑换"
        } else {
            holder.binding.ticketUseTv.text = "去使用"
        }
    }

}
