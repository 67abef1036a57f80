/*
 * Binds one appointment record to a list row: it sets the binding data, adds a shadow, shows the
 * checkbox only in edit mode with isSelected driving its activated state, and shows the trip's
 * other party as the partner.
 */
package com.sellatra.develop.app.ui.main.mine.appointment

import android.view.View

import com.sellatra.develop.app.R
import com.sellatra.develop.app.common.SignManager
import com.sellatra.develop.app.databinding.AppointmentItemDelegateBinding
import com.sellatra.develop.app.request.bean.Appointment
import com.sellatra.develop.app.request.bean.User
import com.sellatra.develop.library.common.base.BItemDelegate
import com.sellatra.develop.library.common.image.IMGLoader
import com.vmloft.develop.library.tools.utils.VMTheme

/**
 * 约车记录条目渲染
 */
class AppointmentItemDelegate(listener: BItemDelegate.BItemListener<Appointment>) :
        BItemDelegate<Appointment, AppointmentItemDelegateBinding>(listener) {

    override fun layoutId(): Int {
        return R.layout.appointment_item_delegate
    }

    override fun onBindView(holder: BItemHolder<AppointmentItemDelegateBinding>, item: Appointment) {
        holder.binding.data = item

        VMTheme.changeShadow(holder.binding.appointmentItemContainerCL, 0.2f)

        holder.binding.appointmentCB.apply {
            this.visibility = if (item.isEdit) View.VISIBLE else View.GONE
            this.isActivated = item.isSelected
        }

        // Without a signed-in user, a new User() supplies the id compared below.
        val user = SignManager.getInstance().getCurrUser() ?: User()

        // When the record is the current user's, the partner fields name the other person;
        // otherwise the record's own nickname and avatar do.
        if (item.userId == user.info.id){
            holder.binding.appointmentPartnerTV.text = "同行伙伴: ${item.partnerNickname}"
            IMGLoader.loadAvatar(holder.binding.appointmentPartnerIV, item.partnerAvatar)
        }else {
            holder.binding.appointmentPartnerTV.text = "同行伙伴: ${item.nickname}"
            IMGLoader.loadAvatar(holder.binding.appointmentPartnerIV, item.avatar)
        }

        // Applies the binding now instead of on the next frame, so a recycled row does not briefly
        // show the previous record.
        holder.binding.executePendingBindings()
    }

}
