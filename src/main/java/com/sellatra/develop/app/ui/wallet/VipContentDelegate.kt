/*
 * Binds one plain String per row of a VIP benefits list. The text goes straight to the view, with
 * no data-binding variable set and no click listener.
 */
package com.sellatra.develop.app.ui.wallet

import com.sellatra.develop.app.R
import com.sellatra.develop.app.databinding.ItemVipContentBinding
import com.sellatra.develop.library.common.base.BItemDelegate

/**
 * 功能：VIP特有选择条目
 */
class VipContentDelegate : BItemDelegate<String, ItemVipContentBinding>() {

    override fun layoutId(): Int {
        return R.layout.item_vip_content
    }

    override fun onBindView(holder: BItemHolder<ItemVipContentBinding>, item: String) {
        holder.binding.vipContentTv.text = item
    }
}
