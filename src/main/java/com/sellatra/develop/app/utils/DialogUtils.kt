/*
 * Shows a permission tip as a CommonDialog with the given content and a fixed label on the
 * positive button, and runs method when the confirm button is clicked.
 */
package com.sellatra.develop.app.utils

import android.content.Context
import com.sellatra.develop.library.common.widget.CommonDialog

object DialogUtils {

    /**
     * permissionTip Dialog
     */
    fun showPermissionTipDialog(
        context: Context,
        content: String,
        method: () -> Unit,
    ) {
        val commonDialog = CommonDialog(context).apply {
            setContent(content)
            setPositive("取消")
            setConfirm(confirmListener = {
                method()
            })
        }
        commonDialog.show()
    }
}
