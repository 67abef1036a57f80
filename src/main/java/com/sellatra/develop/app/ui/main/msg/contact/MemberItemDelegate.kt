/*
 * Row binder that hands an IM SDK group member info object to the member_item_delegate layout as
 * its data variable. It flushes the binding at once so a reused row shows the new member when
 * drawn.
 */
package com.sellatra.develop.app.ui.main.msg.contact

import com.sellatra.develop.app.R
import com.sellatra.develop.app.databinding.MemberItemDelegateBinding
import com.sellatra.develop.library.common.base.BItemDelegate
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo

/**
 * Unlike FriendItemDelegate, this delegate is built without an item listener.
 */
class MemberItemDelegate : BItemDelegate<V2TIMGroupMemberFullInfo, MemberItemDelegateBinding>() {

    override fun layoutId(): Int {
        return R.layout.member_item_delegate
    }

    override fun onBindView(
        holder: BItemHolder<MemberItemDelegateBinding>,
        item: V2TIMGroupMemberFullInfo
    ) {
        holder.binding.data = item
        holder.binding.executePendingBindings()
    }
}
