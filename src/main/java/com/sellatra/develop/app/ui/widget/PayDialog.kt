/*
 * Lets the user pick one of three pay modes, 1, 2 or 3, shown by which row is activated. Mode 1 is
 * active at start. Mode 2 is open only when EquityUtils.isVip() is true; a tap from anyone else
 * goes to the callback from setNeedVipCallback. Callers read the choice with getPayMode.
 */
package com.sellatra.develop.app.ui.widget

import android.content.Context
import android.widget.TextView

import com.sellatra.develop.app.R
import com.sellatra.develop.app.common.CommonCallBack
import com.sellatra.develop.app.common.SignManager
import com.sellatra.develop.app.utils.EquityUtils
import com.sellatra.develop.library.common.base.BaseDialog
import com.vmloft.develop.library.tools.utils.VMStr

import kotlinx.android.synthetic.main.widget_pay_dialog.*

class PayDialog(context: Context) : BaseDialog(context) {
    // 支付方式 1 aa  2 请客 3 我请有她付
    private var payMode = 1
    // Null until setNeedVipCallback is called; if it is never set, a non-VIP tap on the mode 2 row
    // does nothing.
    private var mVipCallBack: CommonCallBack<Boolean>? = null
    /**
     * 布局文件 ID
     */
    override fun layoutId() = R.layout.widget_pay_dialog

    init {
        // Only the view is marked here; payMode already starts at 1, so the two agree without
        // calling setPayMode.
        dialogPayModeAALV.isActivated = true
        dialogPayModeMeLV.setOnClickListener{
            if (EquityUtils.isVip()) setPayMode(2)
            else mVipCallBack?.callBack(true)
        }
        dialogPayModeAALV.setOnClickListener { setPayMode(1) }
        dialogPayModeYouLV.setOnClickListener { setPayMode(3) }
    }


    /**
     * 点击是否消失
     */
    override fun touchDismiss(): Boolean = true

    /**
     * 返回按钮是否消失
     */
    override fun backDismiss(): Boolean = true

    /**
     * 获取视图
     */
    override fun getConfirmTV(): TextView = dialogConfirmTV

    override fun getPositiveTV(): TextView = dialogPositiveTV

    /**
     * 设置需要 VIP 才能使用的回调
     */
    fun setNeedVipCallback(vipCallBack: CommonCallBack<Boolean>) {
        mVipCallBack = vipCallBack
    }

    fun getPayMode(): Int = payMode

    fun setPayMode(payMode: Int) {
        this.payMode = payMode
        // One row is activated per call for values 1 to 3; any other value is still stored but
        // leaves all three rows inactive.
        dialogPayModeMeLV.isActivated = this.payMode == 2
        dialogPayModeAALV.isActivated = this.payMode == 1
        dialogPayModeYouLV.isActivated = this.payMode == 3

        // The !! throws if the mode 2 row holds no view with this id.
        val description =
            dialogPayModeMeLV.findViewById<TextView>(R.id.vmLineDescriptionTV)!!
        val isMale = SignManager.getInstance().currUser?.info?.sex == 1
        if (isMale) {
            description.text = VMStr.byRes(R.string.info_pay_mode_femail_hint)
        } else {
            description.text = VMStr.byRes(R.string.info_pay_mode_femail_hint)
        }
    }
}
