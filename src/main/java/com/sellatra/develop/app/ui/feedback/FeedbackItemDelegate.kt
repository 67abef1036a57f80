/*
 * Binds each string in the feedback grid, either a picture URL or the empty placeholder, into the
 * item layout's data variable; executePendingBindings applies it immediately instead of waiting
 * for the next frame.
 */
package com.sellatra.develop.app.ui.feedback

import com.sellatra.develop.app.R
import com.sellatra.develop.app.databinding.FeedbackItemDelegateBinding
import com.sellatra.develop.library.common.base.BItemDelegate

class FeedbackItemDelegate(listener: BItemDelegate.BItemListener<String>): BItemDelegate<String, FeedbackItemDelegateBinding>(listener) {

    override fun layoutId(): Int {
        return R.layout.feedback_item_delegate
    }

    override fun onBindView(holder: BItemHolder<FeedbackItemDelegateBinding>, item: String) {
        holder.binding.data = item
        holder.binding.executePendingBindings()
    }
}
