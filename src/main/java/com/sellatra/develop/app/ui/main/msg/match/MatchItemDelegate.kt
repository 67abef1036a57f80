/*
 * Binds one Match row: data binding fills the fields, then the online labels and the new-item
 * badge are set by hand, and avatar taps go to the listener's onAvatarClick.
 */
package com.sellatra.develop.app.ui.main.msg.match

import android.view.View

import com.sellatra.develop.app.R
import com.sellatra.develop.app.databinding.MatchItemDelegateBinding
import com.sellatra.develop.app.request.bean.Match
import com.sellatra.develop.library.common.base.BItemDelegate

/**
 * mMatch chooses the badge rule. When true, the badge shows only if newStatus is 1. When false, it
 * shows until isLook is set.
 */
class MatchItemDelegate(var mMatch: Boolean = true, listener: MatchItemListener) :
    BItemDelegate<Match, MatchItemDelegateBinding>(listener) {

    interface MatchItemListener : BItemListener<Match> {
        fun onAvatarClick(match: Match)
    }

    override fun layoutId() = R.layout.match_item_delegate

    override fun onBindView(holder: BItemHolder<MatchItemDelegateBinding>, item: Match) {
        holder.binding.setData(item)
        holder.binding.itemAvatarIV.setOnClickListener {
            (mItemListener as MatchItemListener).onAvatarClick(item)
        }
        holder.binding.executePendingBindings()

        holder.binding.itemOfflineTV.text = item.onlineDesc ?: "离线"
        // A null onlineDesc becomes an empty string here, so it counts as offline. The offline
        // label then shows with its fallback text and the online label is hidden.
        holder.binding.itemOfflineTV.visibility = if (item.onlineDesc ?: "" == "在线") View.GONE else View.VISIBLE
        holder.binding.itemOnlineTV.visibility = if (item.onlineDesc ?: "" == "在线") View.VISIBLE else View.GONE

        if (mMatch) {
            //匹配提醒
            holder.binding.itemNewStatusIV.visibility = if (item.newStatus == 1) View.VISIBLE else View.GONE
        } else {
            //喜欢我的提醒
            holder.binding.itemNewStatusIV.visibility = if (item.isLook) View.GONE else View.VISIBLE
        }
    }

}
