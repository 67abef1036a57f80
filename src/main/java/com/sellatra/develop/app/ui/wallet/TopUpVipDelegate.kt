/*
 * Binds one VIP plan option: its length in months, formatted price, price description and
 * recommend badge. The background is highlighted when item.isSelect is true. Clicks go to the
 * listener given to the base class.
 */
package com.sellatra.develop.app.ui.wallet

import android.view.View
import com.sellatra.develop.app.R
import com.sellatra.develop.app.databinding.ItemTopUpVipBinding
import com.sellatra.develop.app.request.bean.Price
import com.sellatra.develop.app.utils.AmountUtils
import com.sellatra.develop.library.common.base.BItemDelegate

/**
 * 功能：充值VIP页面 => 充值价格列表适配
 */
class TopUpVipDelegate(listener: BItemListener<Price>): BItemDelegate<Price, ItemTopUpVipBinding>(listener) {

    override fun layoutId(): Int {
        return R.layout.item_top_up_vip
    }

    override fun onBindView(holder: BItemHolder<ItemTopUpVipBinding>, item: Price) {
        holder.binding.item = item
        holder.binding.executePendingBindings()

        // timer is shown as a number of months, so a value of 3 displays 3个月.
        holder.binding.vipTimeTv.text = "${item.timer}个月"
        holder.binding.vipPriceTv.text = AmountUtils.getAmountStr(item.money)
        holder.binding.vipPriceDescTv.text = item.priceDescribe
        holder.binding.recommendIv.visibility = if (item.isRecommend) View.VISIBLE else View.GONE

        // Each branch sets the background, so a recycled row never keeps a stale selection look.
        if (item.isSelect) {
            holder.binding.bgVipTopUpRv.setBackgroundResource(R.drawable.shape_con4_orange18_10)
        } else {
            holder.binding.bgVipTopUpRv.setBackgroundResource(R.drawable.shape_con4_gray_eb_stoke)
        }
    }

}
