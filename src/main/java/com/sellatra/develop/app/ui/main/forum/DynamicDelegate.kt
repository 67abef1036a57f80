/*
 * Binds one Dynamic post into an item_dynamic row: it fills the text fields and avatar from the
 * item, shows or hides the top-status tag and the message and set-top buttons based on the item
 * and the signed-in user, and wires the taps. Message and set-top taps go to the listener passed
 * to the constructor with the item, its position and ATION_OTHER or ATION_UPDATE, while avatar
 * taps open the user page directly.
 */
package com.sellatra.develop.app.ui.main.forum

import android.view.View
import com.sellatra.develop.app.R
import com.sellatra.develop.app.common.SignManager
import com.sellatra.develop.app.databinding.ItemDynamicBinding
import com.sellatra.develop.app.request.bean.Dynamic
import com.sellatra.develop.app.router.AppRouter
import com.sellatra.develop.app.utils.getTimeType
import com.sellatra.develop.library.common.base.BItemDelegate
import com.sellatra.develop.library.common.image.IMGLoader

class DynamicDelegate(listener: BItemDelegate.BItemActionListener<Dynamic>) : BItemDelegate<Dynamic, ItemDynamicBinding>(listener) {

    override fun layoutId(): Int {
        return R.layout.item_dynamic
    }

    override fun onBindView(holder: BItemHolder<ItemDynamicBinding>, item: Dynamic) {
        holder.binding.item = item
        // Runs the layout's bound expressions now, before views are set by hand below, so the row
        // shows this item at once rather than on a later frame.
        holder.binding.executePendingBindings()
        // The tag shows only when top is 0; any other value hides it.
        holder.binding.topStatusTv.visibility = if (item.top == 0) View.VISIBLE else View.GONE
        item.apply {
            IMGLoader.loadAvatar(holder.binding.avatarIv, avatar)
            holder.binding.nickTv.text = nickName
            holder.binding.targetPositionTv.text = areaName
            holder.binding.personCountTv.text = peopleNum.toString()
            // cost 1 and 2 pick the first two labels; any other value, 0 included, falls through
            // to the third.
            holder.binding.costTypeTv.text = if (item.cost == 1) "你请" else if (item.cost == 2) "AA" else "我请"
            // travel 1, 2 and 3 map to their own labels; every other value shows the last,
            // catch-all label.
            holder.binding.tripTypeTv.text = if (item.travel == 1) "自驾" else if (item.travel == 2) "跟团" else if (item.travel == 3) "自由行" else "不限"
            holder.binding.timeTv.text = getTimeType(item)
            // Both buttons are hidden first because rows are reused, so a button left visible by
            // an earlier item would otherwise stay shown.
            holder.binding.setTopTv.visibility = View.GONE
            holder.binding.sendMsgIv.visibility = View.GONE
            // Messaging is offered only for other users' posts
            if ((item.userId ?: "") != (SignManager.instance.getCurrUser()?.info?.id ?: "")) {
                holder.binding.sendMsgIv.visibility = View.VISIBLE
            }
            if (item.userId ?: "" == (SignManager.instance.getCurrUser()?.info?.id ?: "") && item.top == 1) {
                holder.binding.setTopTv.visibility = View.VISIBLE
            }
        }
        // Listeners are set again on every bind so each click reports the item now bound to this
        // holder.
        holder.binding.sendMsgIv.setOnClickListener {
            mItemActionListener?.onClick(
                item,
                getPosition(holder),
                ATION_OTHER
            )
        }
        holder.binding.setTopTv.setOnClickListener {
            mItemActionListener?.onClick(
                item,
                getPosition(holder),
                ATION_UPDATE
            )
        }
        holder.binding.avatarIv.setOnClickListener {
            AppRouter.goUserInfo(item.userId, 10)
        }
    }

}
