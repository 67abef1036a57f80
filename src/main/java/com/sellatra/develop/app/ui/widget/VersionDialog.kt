/*
 * Shows a dialog from the version layout whose text and dismiss rules are set by the caller. Each
 * setter stores its flag and applies it to the dialog at once, and the overrides hand the same
 * flag to BaseDialog. CustomURLSpan sends link taps through AppRouter and draws links without an
 * underline.
 */
package com.sellatra.develop.app.ui.widget

import android.content.Context
import android.text.TextPaint
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import com.sellatra.develop.app.R
import com.sellatra.develop.app.router.AppRouter
import com.sellatra.develop.library.common.base.BaseDialog
import com.vmloft.develop.library.tools.utils.VMColor

class VersionDialog(context: Context) : BaseDialog(context) {

    /**
     * Both flags start false, so until a setter runs the overrides report the dialog as not
     * dismissable by an outside touch or by back.
     */
    private var touchDismiss: Boolean = false
    private var backDismiss: Boolean = false

    fun setTouchDismiss(dismiss: Boolean) { touchDismiss = dismiss; setCanceledOnTouchOutside(dismiss) }

    fun setBackDismiss(dismiss: Boolean) { backDismiss = dismiss; setCancelable(dismiss) }

    override fun touchDismiss(): Boolean = touchDismiss

    override fun backDismiss(): Boolean = backDismiss

    override fun layoutId(): Int {
        return R.layout.widget_version_dialog
    }

    /**
     * The !! throws if the layout has no view with this id.
     */
    override fun getPositiveTV(): TextView = findViewById<TextView>(R.id.dialogPositiveTV)!!

    override fun getConfirmTV(): TextView = findViewById<TextView>(R.id.dialogConfirmTV)!!

    /** 设置弹窗内容 */
    fun setContent(content: String) {
        findViewById<TextView>(R.id.dialogContentTV)?.apply {
            text = content
        }
    }

    /** 点击时通过路由打开链接，且不显示下划线 */
    class CustomURLSpan constructor(url: String) : URLSpan(url) {

        private val url: String = url

        /**
         * Clears the tap highlight, then opens the url through AppRouter in place of the default
         * URLSpan handling.
         */
        override fun onClick(widget: View) {
            (widget as? TextView)?.setHighlightColor(VMColor.byRes(R.color.vm_transparent))
            AppRouter.go(url)
        }

        override fun updateDrawState(ds: TextPaint) {
            // super applies the link colour and underline first, so the underline has to be turned
            // off after it.
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }

}
