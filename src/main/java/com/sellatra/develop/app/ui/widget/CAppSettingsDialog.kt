/*
 * Builder collects a title and a rationale, both empty unless set, and build() passes them to a
 * private constructor. show() builds a new non-cancelable AlertDialog on each call, so back and
 * outside taps cannot close it and one of the two buttons is the only way out.
 */
package com.sellatra.develop.app.ui.widget

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import androidx.appcompat.app.AlertDialog

/**
 * 权限被永久拒绝后，引导去系统设置页开启权限的对话框
 * "去设置" opens this app's settings page for result [SETTINGS_REQ_CODE]; "取消" answers the same
 * request code with [RESULT_REFUSED], so the screen can fall back (the avatar guide offers its
 * default avatars then).
 */
class CAppSettingsDialog private constructor(
    private val activity: Activity,
    private val title: String,
    private val rationale: String
) {

    companion object {
        const val SETTINGS_REQ_CODE = 16061
        const val RESULT_REFUSED = 101
    }

    fun show() {
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(rationale)
            .setCancelable(false)
            .setPositiveButton("去设置") { _, _ ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
                // The outcome returns to onActivityResult under SETTINGS_REQ_CODE.
                activity.startActivityForResult(intent, SETTINGS_REQ_CODE)
            }
            .setNegativeButton("取消") { _, _ ->
                try {
                    // createPendingResult targets this activity's onActivityResult under
                    // SETTINGS_REQ_CODE, and send(RESULT_REFUSED) delivers that value as the
                    // result code with empty data. A canceled intent is ignored.
                    activity.createPendingResult(SETTINGS_REQ_CODE, Intent(), PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
                        ?.send(RESULT_REFUSED)
                } catch (e: PendingIntent.CanceledException) {
                }
            }
            .show()
    }

    class Builder(private val activity: Activity) {
        private var title = ""
        private var rationale = ""

        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        fun setRationale(rationale: String): Builder {
            this.rationale = rationale
            return this
        }

        fun build(): CAppSettingsDialog = CAppSettingsDialog(activity, title, rationale)
    }
}
