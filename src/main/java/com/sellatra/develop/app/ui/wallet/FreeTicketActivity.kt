/*
 * Shows what free tickets can be spent on and the tasks that earn them, for the signed-in user.
 * initUI reads the current user (or an empty User), wires the task buttons and posts two bus
 * events. initData fills the ticket-use list, partly based on that user, and subscribes to finish
 * and re-auth events. bindView sets each task button's label, background and clickability from
 * mUserInfo, and runs on every onResume and again when the view model reports a loaded user
 * detail.
 */
package com.sellatra.develop.app.ui.wallet

import com.alibaba.android.arouter.facade.annotation.Route
import com.sellatra.develop.app.R
import com.sellatra.develop.app.app.App
import com.sellatra.develop.app.common.SignManager
import com.sellatra.develop.app.request.bean.FreeTicket
import com.sellatra.develop.app.request.bean.User
import com.sellatra.develop.app.router.AppRouter
import com.sellatra.develop.library.common.base.BVMActivity
import com.sellatra.develop.library.common.base.BViewModel
import com.sellatra.develop.library.common.common.CConstants
import com.sellatra.develop.library.common.event.LDEventBus
import com.vmloft.develop.library.tools.utils.VMColor
import kotlinx.android.synthetic.main.activity_free_ticket.*
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 功能：免费机票 , 使用的是 WalletViewModel
 */
@Route(path = "/App/FreeTicket")
class FreeTicketActivity : BVMActivity<WalletViewModel>() {

    /**
     * Set in initUI and replaced in onModelRefresh. initData, bindView and the click listeners all
     * read it, so none of them may run before initUI.
     */
    lateinit var mUserInfo: User

    override fun layoutId(): Int {
        return R.layout.activity_free_ticket
    }

    override fun initVM(): WalletViewModel {
        return getViewModel()
    }

    override fun initUI() {
        super.initUI()

        setHeadBgColor(VMColor.byRes(R.color.black_20))
        centerTitleTv.text = "机票用途"
        // Falls back to a default User when nobody is signed in, so the lateinit field is always
        // set here.
        mUserInfo = SignManager.getInstance().getCurrUser() ?: User()

        getTempViewTv.setOnClickListener { AppRouter.goAccount() }
        inviteTv.setOnClickListener { AppRouter.go("/App/Invite") }
        fillWxTv.setOnClickListener { AppRouter.go("/App/Invite") }
        certTv.setOnClickListener {
            // The status is checked again at click time, so only a user whose authStatus is 0 is
            // sent to the auth settings page.
            if (mUserInfo.info.authStatus == 0) {
                AppRouter.go("/App/SettingsAuth")
            }
        }
        topBarIconBtn.setOnClickListener { onBackPressed() }

        initRecycle()

        // Posts the same key that initData observes to call finish().
        LDEventBus.post("finishFreeTicket", true)
        // 本地记录未领取过体验卡时，通知加载体验 VIP
        if (!CConstants.isGetExperienceTicket()) {
            LDEventBus.post("loadExperienceVipEvent", true)
        }
        // For example, if getExperienceTicket() returns 3, the label reads 使用机票*3 与正式 VIP 权益相同！
        tempVipCountTv.text = "使用机票*${CConstants.getExperienceTicket()} 与正式 VIP 权益相同！"
    }


    private fun initRecycle() {
        // Points the adapter at items and registers FreeTicketDelegate for FreeTicket entries
        // before attaching the adapter to the RecyclerView.
        adapter.items = items
        adapter.register(FreeTicket::class.java, FreeTicketDelegate())
        freeRecycle.adapter = adapter
    }

    override fun initData() {
        items.add(
            FreeTicket(
                icon = R.drawable.ic_free_vip,
                title = "免费兑换体验VIP",
                content = "${CConstants.getExperienceTicket()}张机票尊享正式VIP相同权益"
            )
        )
        // The WeChat unlock row appears only when App.isShowGetWeacht is true, and the
        // private-message row only when info.sex is 1. The VIP, exposure and greeting rows are
        // always added.
        if (App.isShowGetWeacht) {
            items.add(FreeTicket(icon = R.drawable.ic_free_wx, title = "解锁他人微信", content = "可查看一位用户的微信"))
        }
        if (mUserInfo.info.sex == 1) {
            items.add(FreeTicket(icon = R.drawable.ic_free_msg, title = "解锁私信", content = "可解锁一位用户的私信"))
        }
        items.add(FreeTicket(icon = R.drawable.ic_free_strong, title = "强力曝光", content = "您会优先展示在他人首页"))
        items.add(FreeTicket(icon = R.drawable.ic_free_hundred, title = "一呼百应", content = "同时与 100位异性用户打招呼"))
        // Refreshes the list once, after all rows are added.
        adapter.notifyDataSetChanged()

        // 观察领取体验用户成功
        LDEventBus.observe(this, "finishFreeTicket", Boolean::class.java) {
            finish()
        }

        // 观察更新用户信息
        LDEventBus.observe(this, "eventNotifyReAuth", Int::class.java) {
            // A re-auth notice reloads the user detail, which returns through onModelRefresh and
            // rebinds the buttons.
            mViewModel.loadUserDetail()
        }
    }

    /**
     * Called from both onResume and onModelRefresh. It only restyles the three task buttons from
     * the current mUserInfo.
     */
    private fun bindView() {
        val tmpTimes = mUserInfo.isPayExpVip
        // An isPayExpVip of 0 means not yet redeemed, so the button is gradient and clickable. Any
        // other value, such as 1, shows 已兑换 on gray and disables the button. The disabled state
        // holds because the listener was attached earlier, in initUI.
        getTempViewTv.text = if (tmpTimes == 0) "去兑换" else "已兑换"
        getTempViewTv.setBackgroundResource(if (tmpTimes == 0) R.drawable.shape_cost_gradient else R.drawable.shape_con14_gray_c)
        getTempViewTv.isClickable = tmpTimes == 0

        val userCert = mUserInfo.info.authStatus
        // A status of 0 prompts authentication, 1 shows done, and any other value, such as 2,
        // shows in progress. Only 0 leaves the button clickable.
        certTv.text = when (userCert) {
            0 -> "立即去实名认证"
            1 -> "已认证"
            else -> "认证中"
        }
        certTv.setBackgroundResource(if (userCert == 0) R.drawable.shape_cost_gradient else R.drawable.shape_con14_gray_c)
        certTv.isClickable = userCert == 0

        // A null wechatId counts as empty, so it is treated as not filled.
        val wxText = mUserInfo.wechatId ?: ""
        fillWxTv.text = if (wxText == "") "立即去填写微信号" else "已填写"
        fillWxTv.setBackgroundResource(if (wxText != "") R.drawable.shape_con14_gray_c else R.drawable.shape_cost_gradient)
        fillWxTv.isClickable = wxText == ""

        // 设置监听会让控件重新可点击，已填写时不再跳转
        fillWxTv.setOnClickListener {
            // This listener replaces the invite listener set in initUI. An empty WeChat id opens
            // the common input page with the "wechat" argument.
            if (wxText == "") {
                AppRouter.go("/App/appCommonInput", "wechat")
            }
        }
    }

    override fun onModelRefresh(model: BViewModel.UIModel) {
        if (model.type == "loadUserDetail") {
            // 用户信息请求成功
            (model.data as? User)?.let { mUserInfo = it }
            // A payload that is not a User keeps the old user, but the buttons are still rebound.
            bindView()
        }
    }

    override fun onResume() {
        super.onResume()

        // Rebinds on every resume, so the buttons reflect mUserInfo as it stands after returning
        // from another page.
        bindView()
    }
}
