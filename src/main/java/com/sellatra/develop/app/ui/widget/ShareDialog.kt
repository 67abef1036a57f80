/*
 * Shows a full-screen share sheet. The constructor inflates the share layout and wires each option
 * row to pass a fixed code from the companion object to the callback and then close. It then wraps
 * that content in a Dialog. Callers call show(), and optionally setTouchOutside(), afterwards;
 * both rely on the mDialog built in initView.
 */
package com.sellatra.develop.app.ui.widget

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.sellatra.develop.app.R
import com.sellatra.develop.app.common.CommonCallBack
import com.vmloft.develop.library.tools.utils.VMDimen

/**
 * desc   : 分享弹窗
 */
class ShareDialog(context: Activity, callBack: CommonCallBack<Int>) {

    // 上下文
    var mContext: Activity?

    // 回弹对象
    var mCallBack: CommonCallBack<Int>

    // Dialog
    var mDialog: Dialog? = null

    // 视图内容
    var mContentView: View? = null

    /**
     * Codes handed to callBack, one per option row, 1 through 5.
     */
    companion object {
        val wechat = 1
        val wechatMoment = 2
        val qq = 3
        val qqZone = 4
        val save = 5
    }

    // 初始化dialog
    init {
        mCallBack = callBack
        mContext = context
        initView()
    }

    /**
     * 初始化ui
     */
    private fun initView() {
        mContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_share, null)
        // Tapping the background closes the dialog without calling the callback.
        mContentView!!.findViewById<RelativeLayout>(R.id.shareBg)!!.setOnClickListener { if (mDialog != null) mDialog!!.dismiss() }
        // The callback runs before dismiss, so it fires while the dialog is still showing.
        mContentView!!.findViewById<LinearLayout>(R.id.wechatLv)!!.setOnClickListener{mCallBack?.callBack(wechat); dismiss() }
        mContentView!!.findViewById<LinearLayout>(R.id.wxMomentLv)!!.setOnClickListener{mCallBack?.callBack(wechatMoment); dismiss() }
        mContentView!!.findViewById<LinearLayout>(R.id.qqLv)!!.setOnClickListener{mCallBack?.callBack(qq); dismiss() }
        mContentView!!.findViewById<LinearLayout>(R.id.qqZoneLv)!!.setOnClickListener{mCallBack?.callBack(qqZone); dismiss() }
        mContentView!!.findViewById<LinearLayout>(R.id.saveImageLv)!!.setOnClickListener {mCallBack?.callBack(save); dismiss() }
        // Built after the listeners are attached; the content view is set on it once here.
        mDialog = Dialog(mContext!!, R.style.Dialog_Share)
        mDialog!!.setContentView(mContentView!!)
    }

    /**
     * 分享名片
     */
    private fun shareCard() {
        if (mDialog != null) {
            mDialog!!.dismiss()
        }
    }

    /**
     * 关闭dialog
     */
    fun dismiss() {
        // Only dismisses a dialog that is actually showing.
        if (mDialog != null && mDialog!!.isShowing) {
            mDialog!!.dismiss()
        }
    }

    /**
     * 设置能否点击外部取消Dialog
     */
    fun setTouchOutside(cancel: Boolean) {
        // Controls both outside taps and the back key.
        mDialog!!.setCanceledOnTouchOutside(cancel)
        mDialog!!.setCancelable(cancel)
    }

    /**
     * 显示dialog
     */
    fun show() {
        if (mDialog == null) {
            return
        }
        // A second show() while visible does nothing.
        if (!mDialog!!.isShowing) {
            // Sizes the window to the screen width and height before showing, so the sheet covers
            // the screen.
            val window = mDialog!!.window!!
            val layoutParams = window.attributes
            layoutParams.width = VMDimen.screenWidth
            layoutParams.height = VMDimen.screenHeight
            if (mDialog!!.window != null) mDialog!!.window!!.attributes = layoutParams
            mDialog!!.show()
        }
    }
}
