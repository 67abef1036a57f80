/*
 * Open dialog built on dialog_ticket_un_enough with a close icon and two text buttons. Its title
 * and message views collapse when given empty text, so only what the caller passes is shown.
 */
package com.sellatra.develop.library.common.widget

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.sellatra.develop.library.common.R
import com.sellatra.develop.library.common.base.BaseDialog

open class CommonLackTicketDialog(context: Context) : BaseDialog(context) {
    override fun layoutId() = R.layout.dialog_ticket_un_enough

    override fun getCloseIV(): ImageView = findViewById(R.id.dialogCloseIV)

    override fun getPositiveTV(): TextView = findViewById(R.id.dialogCancelTV)
    override fun getConfirmTV(): TextView = findViewById(R.id.dialogConfirmTV)

    /**
     * With no argument the title is "", which hides it with GONE so it takes no layout space. Any
     * non-empty text makes it visible again before filling it.
     */
    fun setTitle(title: String = "") {
        if (TextUtils.isEmpty(title)) {
            findViewById<TextView>(R.id.dialogTitleTV).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.dialogTitleTV).visibility = View.VISIBLE

            findViewById<TextView>(R.id.dialogTitleTV).text = title
        }
    }

    /**
     * Unlike the string version, this leaves visibility alone, so a view hidden by an earlier
     * empty string stays hidden.
     */
    fun setContent(resId: Int) {
        val view = findViewById<TextView>(R.id.dialogContentTV)
        view?.setText(resId)
    }

    fun setContent(content: String) {
        val view = findViewById<TextView>(R.id.dialogContentTV)
        view?.apply {
            if (TextUtils.isEmpty(content)) {
                view?.visibility = View.GONE
            }else{
                view?.visibility = View.VISIBLE
            }
            view?.text = content
        }

    }
}
