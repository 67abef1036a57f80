/*
 * Open dialog on dialog_vip with a close icon and two text buttons. Its title, message and bottom
 * tip views each collapse when given empty text.
 */
package com.sellatra.develop.library.common.widget

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.sellatra.develop.library.common.R
import com.sellatra.develop.library.common.base.BaseDialog

open class CommonVipDialog(context: Context) : BaseDialog(context) {
    override fun layoutId() = R.layout.dialog_vip

    override fun getCloseIV(): ImageView = findViewById(R.id.dialogCloseIV)

    override fun getPositiveTV(): TextView = findViewById(R.id.dialogCancelTV)
    override fun getConfirmTV(): TextView = findViewById(R.id.dialogConfirmTV)

    /**
     * An empty title hides the view; any other text shows and fills it.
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
     * A resource id sets text only and keeps whatever visibility an earlier string call left.
     */
    fun setContent(resId: Int) {
        val view = findViewById<TextView>(R.id.dialogContentTV)
        view?.setText(resId)
    }

    /**
     * An empty string hides the message with GONE but still writes it, so the old text is cleared
     * too.
     */
    fun setContent(content: String) {
        val view = findViewById<TextView>(R.id.dialogContentTV)
        view?.apply {
            if (TextUtils.isEmpty(content)) {
                view?.visibility = View.GONE
            } else {
                view?.visibility = View.VISIBLE
            }
            view?.text = content
        }
    }

    /**
     * Defaults to "", which hides the tip; a later non-empty call makes it visible and sets the
     * text.
     */
    fun setBottomTip(tip: String = "") {
        if (TextUtils.isEmpty(tip)) {
            findViewById<TextView>(R.id.bottomTipTV).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.bottomTipTV).visibility = View.VISIBLE

            findViewById<TextView>(R.id.bottomTipTV).text = tip
        }
    }
}
