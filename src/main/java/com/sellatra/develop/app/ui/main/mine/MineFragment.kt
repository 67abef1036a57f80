/*
 * Shows the signed-in user's profile tab, with avatar, name, age, sex and VIP state, plus menu
 * rows that open screens through AppRouter. The user comes from three places: SignManager on each
 * resume, a loadUserDetail result in onModelRefresh, and the eventUserInfo bus event. Each path
 * sets mUser before calling bindInfo, which needs it set. onResume binds the cached user at once
 * and then asks MsgViewModel for fresh detail, and that result rebinds the views.
 */
package com.sellatra.develop.app.ui.main.mine

import android.view.View
import android.widget.ImageView
import com.sellatra.develop.app.R
import com.sellatra.develop.app.common.SignManager
import com.sellatra.develop.app.request.bean.User
import com.sellatra.develop.app.router.AppRouter
import com.sellatra.develop.app.ui.main.msg.MsgViewModel
import com.sellatra.develop.app.utils.EquityUtils
import com.sellatra.develop.library.common.base.BVMFragment
import com.sellatra.develop.library.common.base.BViewModel
import com.sellatra.develop.library.common.event.LDEventBus
import com.sellatra.develop.library.common.image.IMGLoader
import com.vmloft.develop.library.tools.utils.VMColor
import com.vmloft.develop.library.tools.utils.VMTheme
import kotlinx.android.synthetic.main.fragment_mine.*
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Describe: 我的 Fragment
 */
class MineFragment : BVMFragment<MsgViewModel>() {

    // 用户对象
    private lateinit var mUser: User

    /**
     * 绑定数据
     */
    private fun bindInfo() {
        IMGLoader.loadAvatar(mineAvatarIV, mUser.info.avatar)
        mineNameTV.text = mUser.info.nickname
        mineAgeTV.text = mUser.info.age.toString()
        // Only sex 1 gets the man icon; any other value gets the woman icon. The age background
        // changes only for 2 and otherwise keeps the layout default.
        if (mUser.info.sex == 1) {
            mineSexIV.setImageResource(R.drawable.ic_sex_man)
        } else {
            mineSexIV.setImageResource(R.drawable.ic_sex_woman)
        }
        if (mUser.info.sex == 2) {
            mineAgeTV.setBackgroundResource(R.drawable.shape_match_sex_age_woman_bg)
        }
        // A VIP sees the expiry date in orange_d6. A non-VIP sees the text VIP in black3, and
        // mineVipIv is hidden.
        var vip = mUser.vipExpireDate
        if (!EquityUtils.isVip()) {
            vip = "VIP"
        }
        mineFunctionVip.text = vip
        mineFunctionVip.setTextColor(VMColor.byRes(if (EquityUtils.isVip()) R.color.orange_d6 else R.color.black3))

        mineVipIv.visibility = if (EquityUtils.isVip()) View.VISIBLE else View.GONE
    }

    override fun initData() {
        mViewModel.getAdsList(3)
    }

    override fun initVM(): MsgViewModel = getViewModel(MsgViewModel::class)

    override fun layoutId(): Int = R.layout.fragment_mine

    override fun initUI() {
        super.initUI()
        VMTheme.changeShadow(mineFunctionLv)
        VMTheme.changeShadow(mineMenuContainerLL)
        mineFunctionVip.setOnClickListener { AppRouter.go("/App/vipTopUp") }
        mineJourneyLV.setOnClickListener { AppRouter.goJourney(0) }
        mineUserInfoLV.setOnClickListener { AppRouter.go("/App/SettingsUserInfo") }
        mineAlbumLV.setOnClickListener { AppRouter.go("/App/UserAlbum") }
        mineOfflineVideoLV.setOnClickListener { AppRouter.go("/App/UserOfflineVideo") }
        mineAppointmentRecordLV.setOnClickListener { AppRouter.go("/App/AppointmentRecord") }
        // The non-null assertion throws if this row has no vmLineIconIV child.
        mineAppointmentRecordLV.findViewById<ImageView>(R.id.vmLineIconIV)!!.setColorFilter(VMColor.byRes(R.color.black2))
        mineFeedbackLV.setOnClickListener { AppRouter.go("/App/Feedback") }
        mineHelpLV.setOnClickListener { AppRouter.go("/App/Help") }
        mineFunctionInvite.setOnClickListener { AppRouter.go("/App/Invite") }
        mineSettingsLV.setOnClickListener { AppRouter.go("/App/Settings") }
        fillInviteCodeLV.setOnClickListener {
            AppRouter.go("/App/appCommonInput", "inviteCode")
        }
        mineFunctionWallet.setOnClickListener {
            AppRouter.goAccount()
        }
        LDEventBus.observe(
            this, "eventUserInfo",
            User::class.java
        ) { user ->
            mUser = user
            bindInfo()
        }

        mineDynamicLV.setOnClickListener {
            AppRouter.go("/App/appSelfDynamic")
        }

        mineFilterLV.setOnClickListener {
            AppRouter.go("/App/appUserFilter")
        }

        mineCustomerService.setOnClickListener {
            AppRouter.goChatCustomerService("7748")
        }
    }

    override fun onModelRefresh(model: BViewModel.UIModel) {
        when (model.type) {
            "loadUserDetail" -> {
                // The user is read back from SignManager rather than from model.data, with an
                // empty User as the fallback when none is stored.
                mUser = SignManager.getInstance().currUser ?: User()
                bindInfo()
            }
            "checkCustomerService" -> {
                // Throws ClassCastException if data is not a Boolean; true shows the customer
                // service button and false hides it.
                val isHaveBan = model.data as Boolean
                mineCustomerService.visibility = if (isHaveBan) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        mUser = SignManager.getInstance().currUser ?: User()
        bindInfo()

        // A null or empty id skips the detail request, so only a user that has an id is refreshed.
        if ((mUser.info?.id ?: "") != "")
            mViewModel.loadUserDetail()
    }
}
