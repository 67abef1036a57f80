/*
 * Binds each SelectType into the item_bottom_select data-binding layout, and hands the
 * BItemListener on to BItemDelegate; executePendingBindings applies the item at once.
 */
package com.sellatra.develop.app.ui.main.forum

import com.sellatra.develop.app.R
import com.sellatra.develop.app.databinding.ItemBottomSelectBinding
import com.sellatra.develop.app.request.bean.SelectType
import com.sellatra.develop.library.common.base.BItemDelegate

/**
 * Describe: 选择类型适配器
 *
 */
class SelectTypeDelegate(listener: BItemListener<SelectType>) :
    BItemDelegate<SelectType, ItemBottomSelectBinding>(listener) {

    override fun layoutId(): Int = R.layout.item_bottom_select

    override fun onBindView(holder: BItemHolder<ItemBottomSelectBinding>, item: SelectType) {
        holder.binding.item = item
        holder.binding.executePendingBindings()
    }
}
