/*
 * Open dialog on dialog_use_ticket, narrowed to the screen width less 60dp. It has a close icon,
 * two text buttons, a title that hides when empty and a plain message setter.
 */
package com.sellatra.develop.library.common.widget

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.sellatra.develop.library.common.R
import com.sellatra.develop.library.common.base.BaseDialog
import com.vmloft.develop.library.tools.utils.VMDimen

open class CommonUseTicketDialog(context: Context) : BaseDialog(context) {
    override fun layoutId() = R.layout.dialog_use_ticket

    /**
     * Leaves 60dp of width in total; a 1080px screen at density 3 gives 1080 - 180 = 900px.
     */
    override fun getWindowWidth(): Int {
        return VMDimen.getScreenWidth() - VMDimen.dp2px(60)
    }

    override fun getCloseIV(): ImageView = findViewById(R.id.dialogCloseIV)

    override fun getPositiveTV(): TextView = findViewById(R.id.dialogCancelTV)
    override fun getConfirmTV(): TextView = findViewById(R.id.dialogConfirmTV)

    /**
     * An empty title, including the default, sets GONE; other text shows the view before filling
     * it.
     */
    fun setTitle(title: String = "") {
        if (TextUtils.isEmpty(title)) {
            findViewById<TextView>(R.id.dialogTitleTV).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.dialogTitleTV).visibility = View.VISIBLE

            findViewById<TextView>(R.id.dialogTitleTV).text = title
        }
    }

    fun setContent(content: String) {
        val view = findViewById<TextView>(R.id.dialogContentTV)
        view?.text = content
    }
}
