/*
 * Edit dialog that inflates widget_common_edit_dialog and supplies two text buttons to the base
 * dialog. Callers set a title, a prefilled value and a hint on one EditText, then read the trimmed
 * input back.
 */
package com.sellatra.develop.library.common.widget

import android.content.Context
import android.widget.EditText
import android.widget.TextView

import com.sellatra.develop.library.common.R
import com.sellatra.develop.library.common.base.BaseDialog

open class CommonEditDialog(context: Context) : BaseDialog(context) {

    override fun layoutId() = R.layout.widget_common_edit_dialog

    override fun getPositiveTV(): TextView = findViewById(R.id.dialogPositiveTV)

    override fun getConfirmTV(): TextView = findViewById(R.id.dialogConfirmTV)

    fun setTitle(title: String) {
        val view = findViewById<TextView>(R.id.dialogTitleTV)
        view?.text = title
    }

    fun setContent(content: String) {
        val view = findViewById<EditText>(R.id.dialogContentET)
        view.setText(content)
    }

    fun setHint(hint: String) {
        val view = findViewById<EditText>(R.id.dialogContentET)
        view.hint = hint
    }

    /**
     * Reads the field at call time and trims outer whitespace, so "  abc " returns "abc" and blank
     * input returns an empty string.
     */
    fun getContent(): String = findViewById<EditText>(R.id.dialogContentET).text.toString().trim()

    override fun backDismiss() = true

    override fun touchDismiss() = true
}
