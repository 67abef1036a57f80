/*
 * Guide step where the user picks a payment mode, stores it on the routed User as a string and
 * saves it. Three line views act as a radio group through isActivated. The AA and You lines set
 * payType to 1 and 3, while the Me line only shows a notice and restores the previous highlight.
 * Saving triggers a "saveUserInfo" refresh, and the app moves to the main screen only when
 * HandlerUserUtils.isCompleteUserMsg(true) reports the profile complete. ARouter injection happens
 * in initData, and user is read only in click handlers and refreshes.
 */
package com.sellatra.develop.app.ui.guide

import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sellatra.develop.app.R
import com.sellatra.develop.app.request.bean.User
import com.sellatra.develop.app.router.AppRouter
import com.sellatra.develop.app.ui.info.InfoViewModel
import com.sellatra.develop.app.utils.HandlerUserUtils
import com.sellatra.develop.library.common.base.BVMActivity
import com.sellatra.develop.library.common.base.BViewModel
import com.sellatra.develop.library.common.utils.toast
import com.vmloft.develop.library.tools.utils.VMStr
import com.vmloft.develop.library.tools.utils.VMTheme
import com.vmloft.develop.library.tools.widget.VMLineView

import org.koin.androidx.viewmodel.ext.android.getViewModel

@Route(path = "/App/GuideInfoPay")
class GuideInfoPayActivity : BVMActivity<InfoViewModel>() {

    @Autowired
    lateinit var user: User

    /**
     * 0 means nothing chosen yet. Only 1 and 3 are ever assigned here.
     */
    private var payType = 0

    override fun layoutId() = R.layout.activity_guide_info_pay

    override fun initUI() {

        super.initUI()

        setTopTitle(R.string.guide_info_title)
        findViewById<TextView>(R.id.infoNextBtn).text = "6/8 下一步"
        // 阴影
        VMTheme.changeShadow(findViewById<ConstraintLayout>(R.id.infoContainer))

        // The Me option is never selectable here. Tapping it leaves payType unchanged and
        // re-applies the current highlight.
        findViewById<VMLineView>(R.id.infoPayModeMeLV).setOnClickListener {
            showCenter("开通VIP后才可以选择我请")
            resetPayType()
        }

        findViewById<VMLineView>(R.id.infoPayModeAALV).setOnClickListener {
            payType = 1
            findViewById<VMLineView>(R.id.infoPayModeAALV).isActivated = true
            findViewById<VMLineView>(R.id.infoPayModeMeLV).isActivated = false
            findViewById<VMLineView>(R.id.infoPayModeYouLV).isActivated = false
        }

        findViewById<VMLineView>(R.id.infoPayModeYouLV).setOnClickListener {
            payType = 3
            findViewById<VMLineView>(R.id.infoPayModeAALV).isActivated = false
            findViewById<VMLineView>(R.id.infoPayModeMeLV).isActivated = false
            findViewById<VMLineView>(R.id.infoPayModeYouLV).isActivated = true
        }



        findViewById<TextView>(R.id.infoNextBtn).setOnClickListener {
            if (checkInfo()) {
                mViewModel.saveUserInfo(user)
            }
        }

    }

    override fun onModelRefresh(model: BViewModel.UIModel) {
        // Both conditions must hold. A successful save with an incomplete profile leaves the user
        // on this screen with no further action.
        if (model.type == "saveUserInfo" && HandlerUserUtils.isCompleteUserMsg(true)) {
            AppRouter.go("/App/Main")
        }
    }

    override fun initData() {
        ARouter.getInstance().inject(this)
        // Fills the Me line's description text, which is not set from the layout.
        findViewById<VMLineView>(R.id.infoPayModeMeLV).findViewById<TextView>(R.id.vmLineDescriptionTV).text = VMStr.byRes(R.string.info_pay_mode_me_hint)
    }

    override fun initVM() = getViewModel(InfoViewModel::class)

    private fun checkInfo(): Boolean {
        if (payType == 0) {
            toast("请选择付款方式")
            return false
        }
        // The User field holds the code as text, e.g. "1" after choosing AA.
        user.payType = payType.toString()
        return true
    }

    /**
     * Re-applies the highlight that matches payType. With payType 0 no view state is touched.
     */
    private fun resetPayType() {
        if (payType == 1) {
            findViewById<VMLineView>(R.id.infoPayModeAALV).isActivated = true
            findViewById<VMLineView>(R.id.infoPayModeMeLV).isActivated = false
            findViewById<VMLineView>(R.id.infoPayModeYouLV).isActivated = false
        } else if (payType == 3) {
            payType = 3
            findViewById<VMLineView>(R.id.infoPayModeAALV).isActivated = false
            findViewById<VMLineView>(R.id.infoPayModeMeLV).isActivated = false
            findViewById<VMLineView>(R.id.infoPayModeYouLV).isActivated = true
        }
    }
}
