/*
 * Dialog for changing the phone number with a verification code. The caller shows the number with
 * setPhone, supplies the send-code action with setCodeListener, and reads the entered code with
 * getCode. Tapping the timer button runs that action and then starts the button's countdown.
 * confirmDismiss reports false while the code field is blank.
 */
package com.sellatra.develop.app.ui.widget

import android.content.Context
import android.view.View
import android.widget.TextView

import com.sellatra.develop.app.R
import com.sellatra.develop.library.common.base.BaseDialog

import kotlinx.android.synthetic.main.widget_phone_dialog.*

/**
 * 更换手机号对话框
 */
class ChangePhoneDialog(context: Context) : BaseDialog(context) {
    private var codeListener: View.OnClickListener? = null
    private var mCode = ""

    /**
     * 获取确定按钮
     */
    override fun getConfirmTV(): TextView {
        return dialogConfirmTV
    }

    /**
     * 获取取消按钮
     */
    override fun getPositiveTV(): TextView {
        return dialogPositiveTV
    }

    /**
     * 获取布局 ID
     */
    override fun layoutId(): Int {
        return R.layout.widget_phone_dialog
    }

    /**
     * 功能点击外部是否可取消
     */
    override fun touchDismiss(): Boolean {
        return true
    }

    /**
     * 功能回退键是否可取消
     */
    override fun backDismiss(): Boolean {
        return true
    }

    init {
        // The listener runs first, and the countdown starts in every case, even when no listener
        // has been set.
        dialogTimerBtn.setOnClickListener {
            codeListener?.onClick(it)
            dialogTimerBtn.startTimer()
        }
    }

    /**
     * 确认之前
     */
    override fun confirmDismiss(): Boolean {
        // The input is trimmed before the check, so input of only spaces counts as empty and
        // returns false. The trimmed value is also stored in mCode.
        mCode = dialogChangeCodeET.text.toString().trim()
        return mCode.isNotEmpty()
    }

    /**
     * 设置验证码按钮监听
     */
    fun setCodeListener(codeListener: View.OnClickListener? = null) {
        this.codeListener = codeListener
    }

    /**
     * 设置手机号
     */
    fun setPhone(phone: String) {
        dialogChangePhoneLV.setCaption(phone)
    }

    /**
     * 获取验证码
     */
    fun getCode(): String {
        // Reads the field again instead of using mCode, so the result matches the current text
        // even if confirmDismiss was never called.
        mCode = dialogChangeCodeET.text.toString().trim()
        return mCode
    }
}
