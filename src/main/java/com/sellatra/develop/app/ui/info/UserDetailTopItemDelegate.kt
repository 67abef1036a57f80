/*
 * Binds a User into the full-span header row of a staggered grid. It also fills userInfoMatchTV in
 * code from item.info.sucCount and item.info.lostCount.
 */
package com.sellatra.develop.app.ui.info

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.sellatra.develop.app.R
import com.sellatra.develop.app.databinding.UserDetailTopItemDelegateBinding
import com.sellatra.develop.app.request.bean.User
import com.sellatra.develop.library.common.base.BItemDelegate

class UserDetailTopItemDelegate : BItemDelegate<User, UserDetailTopItemDelegateBinding>() {

    override fun onBindView(holder: BItemHolder<UserDetailTopItemDelegateBinding>, item: User) {
        holder.binding.data = item
        val params = holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
        params.isFullSpan = true
        holder.itemView.layoutParams = params
        // Set directly rather than through the layout binding. For counts 3 and 1 the label reads
        // 成功：3次，爽约：1次.
        holder.binding.userInfoMatchTV.text = "成功：${item.info.sucCount}次，爽约：${item.info.lostCount}次"
        holder.binding.executePendingBindings()
    }

    override fun layoutId(): Int {
        return R.layout.user_detail_top_item_delegate
    }
}
