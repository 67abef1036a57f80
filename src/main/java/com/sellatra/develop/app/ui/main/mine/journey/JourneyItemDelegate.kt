/*
 * Binds one Journey row and shows the other party. If the signed-in user's id matches the
 * journey's userId, it shows the partner; otherwise it shows the journey's own nickname and
 * avatar. The two buttons report action 0 or 1, which JourneyFragment uses as an index into
 * btnList.
 */
package com.sellatra.develop.app.ui.main.mine.journey

import com.sellatra.develop.app.R
import com.sellatra.develop.app.common.SignManager
import com.sellatra.develop.app.databinding.JourneyItemDelegateBinding
import com.sellatra.develop.app.request.bean.Journey
import com.sellatra.develop.app.request.bean.User
import com.sellatra.develop.library.common.base.BItemDelegate
import com.sellatra.develop.library.common.image.IMGLoader

/**
 * 行程条目渲染，两个按钮对应行程的 btnList[0] 与 btnList[1]
 */
class JourneyItemDelegate(listener: BItemActionListener<Journey>) :
        BItemDelegate<Journey, JourneyItemDelegateBinding>(listener) {

    override fun layoutId(): Int = R.layout.journey_item_delegate

    override fun onBindView(holder: BItemHolder<JourneyItemDelegateBinding>, item: Journey) {
        holder.binding.data = item

        // 当前用户是发起人时展示同行伙伴，否则展示发起人
        val user = SignManager.getInstance().getCurrUser() ?: User()
        if (item.userId == user.info.id) {
            holder.binding.journeyPartnerTV.text = "同行伙伴: ${item.partnerNickname}"
            IMGLoader.loadAvatar(holder.binding.journeyPartnerIV, item.partnerAvatar)
        } else {
            holder.binding.journeyPartnerTV.text = "同行伙伴: ${item.nickname}"
            IMGLoader.loadAvatar(holder.binding.journeyPartnerIV, item.avatar)
        }

        holder.binding.journeyItemPositiveTV.setOnClickListener {
            mItemActionListener?.onClick(item, getPosition(holder), 0)
        }
        holder.binding.journeyItemConfirmTV.setOnClickListener {
            mItemActionListener?.onClick(item, getPosition(holder), 1)
        }
        // Applies the binding at once rather than on the next frame, so a recycled row does not
        // briefly show the previous journey.
        holder.binding.executePendingBindings()
    }
}
