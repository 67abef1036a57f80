/*
 * Builds and shows custom toasts from the z_layout_toast layout. The type picks the background and
 * an optional icon, and the gravity value places the toast in the centre or near the bottom. Each
 * call inflates a new view and creates a new Toast, so nothing is reused between toasts. Only
 * showCenterToast is public, and it always uses the normal style in the centre.
 */
package com.sellatra.develop.library.common.utils

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.sellatra.develop.library.common.R

/**
 * 公共Toast提示工具类
 */
object ZToastUtils {
    private val normalBg = R.drawable.z_shape_toast_normal //普通提示背景
    private val successBg = R.drawable.z_shape_toast_success //成功提示背景
    private val failBg = R.drawable.z_shape_toast_fail //失败提示背景

    private val successResId = R.drawable.z_ic_success //成功提示Icon
    private val failResId = R.drawable.z_ic_error //失败提示Icon

    enum class ZToastType {
        NORMAL, //普通
        SUCCESS, //成功
        FAIL //失败
    }

    enum class ZGravity {
        BOTTOM, //底部
        CENTER //居中
    }

    /*** 公共Toast设置 统一处理封装 */
    private fun setToastView(
        context: Context,
        type: ZToastType,
        s: String, gravity: ZGravity
    ) {
        // Inflated with no parent because the Toast hosts the view.
        val view: View = LayoutInflater.from(context).inflate(R.layout.z_layout_toast, null)
        val tvContent = view.findViewById<View>(R.id.z_toast_content) as TextView
        val jvTipImageView = view.findViewById<View>(R.id.zjv_toast_icon) as ImageView
        val llToast: RelativeLayout = view.findViewById(R.id.z_toast_bg)

        // The icon starts hidden, so only the SUCCESS and FAIL branches make it visible.
        jvTipImageView.visibility = View.GONE//默认隐藏

        when (type) {
            ZToastType.SUCCESS -> {//成功提示
                llToast.setBackgroundResource(successBg)
                jvTipImageView.setImageResource(successResId)
                jvTipImageView.visibility = View.VISIBLE
            }
            ZToastType.FAIL -> {//失败提示
                llToast.setBackgroundResource(failBg)
                jvTipImageView.setImageResource(failResId)
                jvTipImageView.visibility = View.VISIBLE
            }
            ZToastType.NORMAL -> {//普通提示
                llToast.setBackgroundResource(normalBg)
            }
        }

        val toast = Toast(context)
        toast.apply {
            when (gravity) {
                ZGravity.CENTER -> setGravity(Gravity.CENTER, 0, 0) //居中
                // 200 is the toast's y offset from the bottom edge, with no x offset.
                ZGravity.BOTTOM -> setGravity(
                    Gravity.BOTTOM,
                    0,
                    200
                ) //底部提示,居中X轴,底部间隔
            }
            tvContent.text = s
            // Every toast uses the long duration, whatever its type.
            duration = Toast.LENGTH_LONG
            setView(view)
            show()
        }
    }

    /** 普通居中Toast提示  */
    fun showCenterToast(context: Context, content: String) {
        // Every Context.toast call from ToastUtilsKt is routed here.
        setToastView(context, ZToastType.NORMAL, content, ZGravity.CENTER)
    }
}
