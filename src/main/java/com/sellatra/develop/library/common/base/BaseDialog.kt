/*
 * Base for centered dialogs: the constructor inflates the subclass layout, sizes the window and
 * wires the close, positive and confirm views to dismiss and then call the stored listeners. The
 * subclass supplies the layout, views, width and dismissal hooks. setConfirm and setPositive only
 * store text and listeners that the wired click handlers read at click time, so they can be called
 * any time after construction.
 */
package com.sellatra.develop.library.common.base

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.sellatra.develop.library.common.R
import com.vmloft.develop.library.tools.utils.VMStr

/**
 * Description：中心对齐 Dialog 基类
 */
abstract class BaseDialog : Dialog {

    /**
     * Null until setConfirm or setPositive stores one; the click handlers then only dismiss.
     */
    private var confirmListener: View.OnClickListener? = null
    private var positiveListener: View.OnClickListener? = null

    constructor(context: Context) : this(context, 0)
    constructor(context: Context, themeId: Int) : super(context, R.style.AppDialog) {
        setContentView(layoutId())
        window?.setGravity(Gravity.CENTER)
        // A width of 0 means full width, so 0 gives MATCH_PARENT and 600 gives 600; the height
        // always wraps content.
        window?.setLayout(if (getWindowWidth() == 0) ViewGroup.LayoutParams.MATCH_PARENT else getWindowWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)

        getCloseIV()?.setOnClickListener { dismiss() }
        getPositiveTV()?.setOnClickListener {
            // Dismisses before the listener runs, so a listener cannot keep the dialog open.
            dismiss()
            positiveListener?.onClick(it)
        }
        getConfirmTV()?.setOnClickListener {
            // The listener runs even when confirmDismiss() returns false and the dialog stays
            // open.
            if (confirmDismiss()) dismiss()
            confirmListener?.onClick(it)
        }
        setCanceledOnTouchOutside(touchDismiss())
        setCancelable(backDismiss())
    }

    abstract fun layoutId(): Int

    open fun getWindowWidth(): Int = 0

    /** 关闭图标 */
    open fun getCloseIV(): ImageView? = null

    /** 反向按钮 */
    abstract fun getPositiveTV(): TextView?

    /** 确认按钮 */
    abstract fun getConfirmTV(): TextView?

    /** Kotlin 调用方写作属性 positiveTV / confirmTV */
    val positiveTV: TextView? @JvmName("positiveTVProp") get() = getPositiveTV()
    val confirmTV: TextView? @JvmName("confirmTVProp") get() = getConfirmTV()

    fun setConfirm(
        content: String = VMStr.byRes(R.string.btn_confirm),
        confirmListener: View.OnClickListener? = null
    ) {
        getConfirmTV()?.text = content
        this.confirmListener = confirmListener
    }

    fun setPositive(
        content: String = VMStr.byRes(R.string.btn_cancel),
        positiveListener: View.OnClickListener? = null
    ) {
        // Passing an empty string hides the positive button, so setPositive("") leaves only the
        // confirm button.
        getPositiveTV()?.visibility = if (content.isEmpty()) View.GONE else View.VISIBLE
        getPositiveTV()?.text = content
        this.positiveListener = positiveListener
    }

    /** 点击确认是否消失 */
    open fun confirmDismiss(): Boolean = true

    /** 点击空白区域消失 */
    open fun touchDismiss(): Boolean = false

    /** 点击返回按钮消失 */
    open fun backDismiss(): Boolean = false

}
