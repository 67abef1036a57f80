/*
 * Collects a short reason in a dialog: each edit passes through checkContent, which trims the
 * text, caps it at 40 characters and refreshes the count label, and confirm closes only when that
 * text is non-blank.
 */
package com.sellatra.develop.app.ui.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

import com.sellatra.develop.app.R
import com.sellatra.develop.library.common.base.BaseDialog

import kotlinx.android.synthetic.main.widget_journey_cancel_dialog.*

class JourneyCancelDialog(context: Context) : BaseDialog(context) {

    var mContent = ""
    val content: String
        get() = mContent

    init {
        dialogContentET.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Also fires for the setText made inside checkContent; that pass already has 40
            // characters, so it does not cut again.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                checkContent()
            }

        })
    }

    /**
     * 检测输入内容
     */
    fun checkContent(){
        mContent = dialogContentET.text.toString().trim()
        // Example: 45 characters pasted are cut to the first 40, the cursor is moved to the end,
        // and the label shows 40/40.
        if (mContent.length>40){
            mContent = mContent.substring(0, 40)
            dialogContentET.setText(mContent)
            dialogContentET.setSelection(mContent.length)
        }
        dialogCountTV.text = "${mContent.length}/40"
    }

    /**
     * 布局文件 ID
     */
    override fun layoutId(): Int = R.layout.widget_journey_cancel_dialog

    /**
     * 点击是否消失
     */
    override fun touchDismiss(): Boolean = true

    /**
     * 返回按钮是否消失
     */
    override fun backDismiss(): Boolean = true

    /**
     * 点击确认后是否消失
     * 验证输入符合才可以消失
     */
    override fun confirmDismiss(): Boolean {
        // Whitespace-only input counts as empty because mContent is trimmed, and mContent stays
        // empty until the user first edits the field.
        return mContent.count()!=0
    }

    /**
     * 获取视图
     */
    override fun getConfirmTV(): TextView = dialogConfirmTV

    override fun getPositiveTV(): TextView = dialogPositiveTV


}
