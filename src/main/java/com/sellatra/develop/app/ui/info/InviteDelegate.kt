/*
 * Binds one InviteRecord to an item_invite_record row. The data-binding variable is set and
 * flushed at once with executePendingBindings, and then the avatar, nickname and registration time
 * are also written to their views directly.
 */
package com.sellatra.develop.app.ui.info

import com.sellatra.develop.app.R
import com.sellatra.develop.app.databinding.ItemInviteRecordBinding
import com.sellatra.develop.app.request.bean.InviteRecord
import com.sellatra.develop.library.common.base.BItemDelegate
import com.sellatra.develop.library.common.image.IMGLoader

/**
 * Describe 我的邀请适配器
 */
class InviteDelegate : BItemDelegate<InviteRecord, ItemInviteRecordBinding>() {

    override fun onBindView(holder: BItemHolder<ItemInviteRecordBinding>, item: InviteRecord) {
        holder.binding.item = item
        holder.binding.executePendingBindings()

        // A null avatar or nickname becomes an empty string, while regTime is assigned as it
        // stands.
        IMGLoader.loadAvatar(holder.binding.recordAvatarIv, item.avatar ?: "", true)
        holder.binding.recordNameTv.text = item.nickname ?: ""
        holder.binding.recordTimeTv.text = item.regTime
    }

    override fun layoutId(): Int {
        return R.layout.item_invite_record
    }
}
