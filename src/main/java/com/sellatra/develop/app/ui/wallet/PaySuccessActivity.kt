/*
 * Shows a top-up success screen that closes itself after three seconds. initUI injects the routed
 * extras and shows the bank text. initData starts a 3000 ms countdown that ticks every 1000 ms;
 * its callback updates the seconds label and finishes the activity at zero. finish cancels a
 * countdown that is still running.
 */
package com.sellatra.develop.app.ui.wallet

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sellatra.develop.app.R
import com.sellatra.develop.app.utils.CountDownTimerUtils
import com.sellatra.develop.library.common.base.BaseActivity
import kotlinx.android.synthetic.main.activity_pay_success.*

/**
 * 功能：支付成功
 */
@Route(path = "/App/payResult")
class PaySuccessActivity : BaseActivity() {

    // Filled by ARouter.inject in initUI, so these fields must not be read before that call.
    @Autowired
    lateinit var mType: String

    @Autowired
    lateinit var backContent: String

    var downTimeUtil: CountDownTimerUtils? = null
    var isDownIng = false

    override fun layoutId(): Int {
        return R.layout.activity_pay_success
    }

    override fun finish() {
        super.finish()

        // Cancels only while the countdown is marked running, so a finish triggered by the zero
        // tick does not cancel it again.
        if (isDownIng && downTimeUtil != null) downTimeUtil?.cancel()
    }

    override fun initUI() {
        super.initUI()

        ARouter.getInstance().inject(this)
        setTopTitle("充值成功")
        bankTv.text = backContent

        if (mType == "ticket") {
            paySuccessTv.text = "充值成功，3 秒后自动返回"
        } else {
            paySuccessTv.text = "充值成功，3 秒后自动返回"
        }
    }

    override fun initData() {
        downTimeUtil = CountDownTimerUtils(paySuccessTv, 3 * 1000, 1 * 1000)
        downTimeUtil?.setTimeCallback {
            if (it == 0L) {
                isDownIng = false
                finish()
            } else {
                // Integer division converts milliseconds to whole seconds, so a tick of 1999 ms
                // shows 1.
                val tmpTime = it / 1000
                paySuccessTv.text = "充值成功，${tmpTime.toInt()} 秒后自动返回"
            }
        }
        downTimeUtil?.start()
        isDownIng = true
    }

}
