/*
 * Open dialog base with a cover image, a close icon and two buttons. Its negative button is the
 * dialogCancelTV view.
 */
package com.sellatra.develop.app.ui.widget

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.sellatra.develop.app.R
import com.sellatra.develop.library.common.base.BaseDialog

import kotlinx.android.synthetic.main.widget_first_dialog.*

open class FirstDialog(context: Context) : BaseDialog(context) {

    /**
     * 获取关闭按钮
     */
    override fun getCloseIV(): ImageView {
        // The !! means a layout without firstCloseIv fails here with an exception. setFirstCover
        // below, by contrast, does nothing when firstCover is missing.
        return findViewById<ImageView>(R.id.firstCloseIv)!!
    }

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
        return dialogCancelTV
    }

    /**
     * 设置背景图片
     */
    fun setFirstCover(resId: Int) {
        findViewById<ImageView>(R.id.firstCover)?.setImageResource(resId)
    }

    /**
     * 获取布局 ID
     */
    override fun layoutId(): Int {
        return R.layout.widget_first_dialog
    }
}
