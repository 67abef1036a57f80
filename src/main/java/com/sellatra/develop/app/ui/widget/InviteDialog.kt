/*
 * Dialog for a call invitation. The caller sets the avatar and the message text, and the confirm
 * and positive views are handed to BaseDialog through the overrides.
 */
package com.sellatra.develop.app.ui.widget

import android.content.Context
import android.widget.TextView

import com.sellatra.develop.app.R
import com.sellatra.develop.library.common.base.BaseDialog
import com.sellatra.develop.library.common.image.IMGLoader

import kotlinx.android.synthetic.main.widget_invite_call_dialog.*

/**
 * 通话邀请对话框
 */
class InviteDialog(context: Context) : BaseDialog(context) {

    /**
     * 获取确定按钮
     */
    override fun getConfirmTV(): TextView {
        return dialogConfirmTV
    }

    /**
     * 获取取消按钮
     */
    override fun getPositiveTV(): TextView {
        return dialogPositiveTV
    }

    /**
     * 设置头像
     */
    fun setAvatar(url: String) {
        // Loading is delegated to IMGLoader.loadAvatar with this view and url.
        IMGLoader.loadAvatar(dialogAvatarIV, url)
    }

    /**
     * 设置内容
     */
    fun setContent(content: String) {
        // Because of the safe call, no text is set if the synthetic view lookup returns null.
        dialogContentTV?.text = content
    }

    /**
     * 获取布局 ID
     */
    override fun layoutId(): Int {
        return R.layout.widget_invite_call_dialog
    }
}
