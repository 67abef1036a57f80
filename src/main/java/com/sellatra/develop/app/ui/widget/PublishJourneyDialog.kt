/*
 * Asks for a verification code for a shown phone number. Tapping the timer button passes the click
 * to the listener from setCodeListener and starts the button's countdown. Confirm closes only once
 * the trimmed code field is non-empty.
 */
package com.sellatra.develop.app.ui.widget

import android.content.Context
import android.view.View
import android.widget.TextView

import com.sellatra.develop.app.R
import com.sellatra.develop.library.common.base.BaseDialog

import kotlinx.android.synthetic.main.widget_phone_dialog.*

class PublishJourneyDialog(context: Context) : BaseDialog(context) {

    private var mCode: String? = null
    val code: String
        get() {
            // Reads the field again on every access instead of returning an earlier value.
            mCode = dialogChangeCodeET.text.toString().trim()
            return mCode ?: ""
        }

    init {
        dialogTimerBtn.setOnClickListener {
            // The listener runs before the countdown starts; if no listener is set, the countdown
            // still starts.
            codeListener?.onClick(it)
            dialogTimerBtn.startTimer()
        }
    }
    private var codeListener: View.OnClickListener? = null
    fun setCodeListener(codeListener: View.OnClickListener? = null) {
        this.codeListener = codeListener
    }

    override fun layoutId() = R.layout.widget_phone_dialog

    override fun getConfirmTV(): TextView = dialogConfirmTV
    override fun getPositiveTV(): TextView = dialogPositiveTV


    fun setPhone(phone: String) {
        dialogChangePhoneLV.caption = phone
    }

    /**
     * 点击确认后是否可以关闭对话框，验证码不为空才可以关闭
     */
    override fun confirmDismiss(): Boolean {
        mCode = dialogChangeCodeET.text.toString().trim()
        return !mCode.isNullOrEmpty()
    }
}
