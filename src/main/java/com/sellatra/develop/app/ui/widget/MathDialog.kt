/*
 * Shows a match: the setters write a location label and two avatar images straight into the
 * layout's views, and the two getters hand the confirm and positive buttons to BaseDialog.
 */
package com.sellatra.develop.app.ui.widget

import android.content.Context
import android.widget.TextView

import com.sellatra.develop.app.R
import com.sellatra.develop.library.common.base.BaseDialog
import com.sellatra.develop.library.common.image.IMGLoader

import kotlinx.android.synthetic.main.widget_match_dialog.*

class MathDialog(context: Context) : BaseDialog(context) {
    /**
     * 布局文件 ID
     */
    override fun layoutId() = R.layout.widget_match_dialog

    /**
     * 获取视图
     */
    override fun getConfirmTV(): TextView = dialogConfirmTV

    override fun getPositiveTV(): TextView = dialogPositiveTV

    fun setLocation(location:String) {
        dialogLocationTV.text = location
    }

    fun setMatchAvatar1(url:String){
        // Loading the image from the url is left to IMGLoader.loadAvatar.
        IMGLoader.loadAvatar(dialogMatchAvatarIV1,url)
    }

    fun setMatchAvatar2(url:String){
        IMGLoader.loadAvatar(dialogMatchAvatarIV2,url)
    }

}
