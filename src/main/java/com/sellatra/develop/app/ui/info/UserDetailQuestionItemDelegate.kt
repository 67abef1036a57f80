/*
 * Binds one User.Question into a full-width row of a staggered grid through data binding. It
 * handles the span the same way as the other user-detail delegates.
 */
package com.sellatra.develop.app.ui.info

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.sellatra.develop.app.R
import com.sellatra.develop.app.databinding.UserDetailQuestionItemDelegateBinding
import com.sellatra.develop.app.request.bean.User
import com.sellatra.develop.library.common.base.BItemDelegate

class UserDetailQuestionItemDelegate : BItemDelegate<User.Question, UserDetailQuestionItemDelegateBinding>() {

    override fun onBindView(holder: BItemHolder<UserDetailQuestionItemDelegateBinding>, item: User.Question) {
        holder.binding.data = item
        val params = holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
        params.isFullSpan = true
        holder.itemView.layoutParams = params
        // Applies the bound question now rather than on the next frame, so the row is measured
        // with its text before the grid places it.
        holder.binding.executePendingBindings()
    }

    override fun layoutId(): Int {
        return R.layout.user_detail_question_item_delegate
    }

}
