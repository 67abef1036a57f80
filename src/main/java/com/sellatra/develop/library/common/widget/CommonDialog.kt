/*
 * Open version of the same confirm dialog, inflated from widget_common_dialog so subclasses can
 * extend it. The close icon and two text buttons go to the base dialog, and the message is set by
 * resource id or by string.
 */
package com.sellatra.develop.library.common.widget

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.sellatra.develop.library.common.R
import com.sellatra.develop.library.common.base.BaseDialog

open class CommonDialog(context: Context) : BaseDialog(context) {
    override fun layoutId() = R.layout.widget_common_dialog

    override fun getCloseIV(): ImageView = findViewById(R.id.dialogCloseIV)

    override fun getPositiveTV(): TextView = findViewById(R.id.dialogCancelTV)
    override fun getConfirmTV(): TextView = findViewById(R.id.dialogConfirmTV)

    fun setContent(resId: Int) {
        val view = findViewById<TextView>(R.id.dialogContentTV)
        view?.setText(resId)
    }

    fun setContent(content: String) {
        val view = findViewById<TextView>(R.id.dialogContentTV)
        view?.text = content
    }
}
