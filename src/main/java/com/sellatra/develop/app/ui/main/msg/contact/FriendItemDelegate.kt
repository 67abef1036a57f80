/*
 * Row binder for a multi-type list that hands one Friend to the friend_item_delegate data-binding
 * layout. The item listener given to the constructor is passed straight to the base delegate.
 */
package com.sellatra.develop.app.ui.main.msg.contact

import com.sellatra.develop.app.R
import com.sellatra.develop.app.databinding.FriendItemDelegateBinding
import com.sellatra.develop.app.request.bean.Friend
import com.sellatra.develop.library.common.base.BItemDelegate

class FriendItemDelegate(itemListener: BItemDelegate.BItemListener<Friend>) :
    BItemDelegate<Friend, FriendItemDelegateBinding>(itemListener) {
    override fun onBindView(
        holder: BItemHolder<FriendItemDelegateBinding>,
        item: Friend
    ) {
        holder.binding.data = item
        // This forces the binding to apply now, so a recycled row is drawn with this friend's
        // values instead of the previous item's.
        holder.binding.executePendingBindings()
    }

    override fun layoutId(): Int {
        return R.layout.friend_item_delegate
    }
}
