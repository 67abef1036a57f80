/*
 * Binds one state row and shows its letter header only when the row starts a new letter group,
 * which relies on the adapter items being sorted by first letter.
 */
package com.sellatra.develop.app.ui.guide

import android.view.View

import com.sellatra.develop.app.R
import com.sellatra.develop.app.databinding.GuideStateCityItemDelegateBinding
import com.sellatra.develop.app.request.bean.StateCity
import com.sellatra.develop.library.common.base.BItemDelegate

/**
 * 州列表
 */
class StateCityItemDelegate(listener: BItemDelegate.BItemListener<StateCity>) :
    BItemDelegate<StateCity, GuideStateCityItemDelegateBinding>(listener) {

    override fun layoutId(): Int {
        return R.layout.guide_state_city_item_delegate
    }

    override fun onBindView(holder: BItemDelegate.BItemHolder<GuideStateCityItemDelegateBinding>, item: StateCity) {
        holder.binding.data = item
        val pos = getPosition(holder)

        if (pos == 0) {
            holder.binding.itemTopLetterTV.visibility = View.VISIBLE
            return
        } else {
            // Compares with the previous adapter item, so rows "A", "A", "C" show headers on rows
            // 0 and 2 only. The cast assumes every adapter item is a StateCity.
            val preItem = adapterItems[pos - 1]
            if ((preItem as StateCity).first == item.first) {
                holder.binding.itemTopLetterTV.visibility = View.GONE
            } else {
                holder.binding.itemTopLetterTV.visibility = View.VISIBLE
            }
        }
        holder.binding.executePendingBindings()
    }
}
