/*
 * Builds a final confirm dialog from the alert_dialog layout. It hands its close icon and two text
 * buttons to the base dialog, and callers set the message from a string resource or a plain
 * string.
 */
package com.sellatra.develop.library.common.widget

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.sellatra.develop.library.common.R
import com.sellatra.develop.library.common.base.BaseDialog

class CommonAlertDialog(context: Context) : BaseDialog(context) {
    override fun layoutId() = R.layout.alert_dialog

    override fun getCloseIV(): ImageView = findViewById(R.id.dialogCloseIV)

    override fun getPositiveTV(): TextView = findViewById(R.id.dialogCancelTV)
    override fun getConfirmTV(): TextView = findViewById(R.id.dialogConfirmTV)

    fun setContent(resId: Int) {
        // If the lookup yields null, the update is skipped rather than throwing.
        val view = findViewById<TextView>(R.id.dialogContentTV)
        view?.setText(resId)
    }

    fun setContent(content: String) {
        val view = findViewById<TextView>(R.id.dialogContentTV)
        view?.text = content
    }
}
