/*
 * Binds one ticket top-up price option: the ticket count, the formatted price and a recommend
 * badge. It then restyles the card according to whether the Price is selected. Selection is read
 * only from item.isSelect, so whatever toggles that flag must rebind the row before the style
 * changes. Clicks go to the listener passed in.
 */
package com.sellatra.develop.app.ui.wallet

import android.view.View
import com.sellatra.develop.app.R
import com.sellatra.develop.app.databinding.ItemTopUpAmountBinding
import com.sellatra.develop.app.request.bean.Price
import com.sellatra.develop.app.utils.AmountUtils
import com.sellatra.develop.library.common.base.BItemDelegate
import com.vmloft.develop.library.tools.utils.VMColor

/**
 * 功能：充值机票页面 => 充值价格列表适配
 */
class TopUpTicketDelegate(listener: BItemListener<Price>): BItemDelegate<Price, ItemTopUpAmountBinding>(listener) {

    override fun layoutId(): Int {
        return R.layout.item_top_up_amount
    }

    override fun onBindView(holder: BItemHolder<ItemTopUpAmountBinding>, item: Price) {
        holder.binding.item = item
        holder.binding.executePendingBindings()

        holder.binding.ticketCountTv.text = item.num.toString()
        // AmountUtils.getAmountStr turns item.money into the displayed price text.
        holder.binding.topUpPriceTv.text = AmountUtils.getAmountStr(item.money)
        // Uses GONE rather than INVISIBLE, so a card that is not recommended leaves no empty space
        // for the badge.
        holder.binding.recommendIv.visibility = if (item.isRecommend) View.VISIBLE else View.GONE

        // Both branches set the background, the icon and all three text colors, so a recycled
        // holder never keeps the other state's look.
        if (item.isSelect) {
            holder.binding.bgTopUpRv.setBackgroundResource(R.drawable.shape_con4_red_19)
            holder.binding.topUpTicketIv.setImageResource(R.drawable.ic_top_up_select)
            holder.binding.ticketCountTv.setTextColor(VMColor.byRes(R.color.app_main))
            holder.binding.ticketText.setTextColor(VMColor.byRes(R.color.app_main))

            holder.binding.topUpPriceTv.setTextColor(VMColor.byRes(R.color.black2))
        } else {
            holder.binding.topUpTicketIv.setImageResource(R.drawable.ic_top_up_normal)
            holder.binding.bgTopUpRv.setBackgroundResource(R.drawable.shape_con4_gray_eb)
            holder.binding.ticketCountTv.setTextColor(VMColor.byRes(R.color.black2))
            holder.binding.ticketText.setTextColor(VMColor.byRes(R.color.black2))

            holder.binding.topUpPriceTv.setTextColor(VMColor.byRes(R.color.black9))
        }
    }

}
