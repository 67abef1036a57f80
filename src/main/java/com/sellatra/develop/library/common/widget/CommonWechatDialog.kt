/*
 * Open dialog built on dialog_wechat that hands its close icon and two text buttons to the base
 * dialog. Its message is set by string resource or plain string, leaving visibility untouched.
 */
package com.sellatra.develop.library.common.widget

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.sellatra.develop.library.common.R
import com.sellatra.develop.library.common.base.BaseDialog

open class CommonWechatDialog(context: Context) : BaseDialog(context) {
    override fun layoutId() = R.layout.dialog_wechat

    override fun getCloseIV(): ImageView = findViewById(R.id.dialogCloseIV)

    override fun getPositiveTV(): TextView = findViewById(R.id.dialogCancelTV)
    override fun getConfirmTV(): TextView = findViewById(R.id.dialogConfirmTV)

    fun setContent(resId: Int) {
        // A null lookup is skipped without an exception.
        val view = findViewById<TextView>(R.id.dialogContentTV)
        view?.setText(resId)
    }

    fun setContent(content: String) {
        val view = findViewById<TextView>(R.id.dialogContentTV)
        view?.text = content
    }
}
