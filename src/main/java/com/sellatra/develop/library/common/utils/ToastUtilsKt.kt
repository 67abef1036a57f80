/*
 * Extension functions let a Context, a Fragment or any object holding a Context show a toast from
 * a string or a string resource. Every overload ends in Context.toast(String), which passes the
 * text to ZToastUtils.showCenterToast for a centred toast in the normal style. JvmName gives Java
 * callers the class name ToastUtilsKt.
 */
@file:JvmName("ToastUtilsKt")

package com.sellatra.develop.library.common.utils

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/**
 * Toast 工具方法
 */
fun Context.toast(content: String, duration: Int = Toast.LENGTH_SHORT) {
    ZToastUtils.showCenterToast(this, content)
}

fun Any.toast(context: Context, content: String, duration: Int = Toast.LENGTH_SHORT) {
    context.toast(content, duration)
}

/**
 * The resource id is resolved with this Context before the toast is shown, so it must name an
 * existing string.
 */
fun Context.toast(@StringRes id: Int, duration: Int = Toast.LENGTH_SHORT) {
    val content: String = getString(id)
    toast(content, duration)
}

fun Any.toast(context: Context, @StringRes id: Int, duration: Int = Toast.LENGTH_SHORT) {
    context.toast(id, duration)
}

fun Fragment.toast(content: String, duration: Int = Toast.LENGTH_SHORT) {
    activity?.toast(content, duration)
}

fun Fragment.toast(@StringRes id: Int, duration: Int = Toast.LENGTH_SHORT) {
    // Shows nothing when the fragment is not attached; the string is resolved from the activity.
    activity?.toast(id, duration)
}

fun Context.longToast(content: String) {
    toast(content, Toast.LENGTH_LONG)
}

fun Any.longToast(context: Context, content: String) {
    context.longToast(content)
}

fun Context.longToast(@StringRes id: Int) {
    toast(id, Toast.LENGTH_LONG)
}

fun Any.longToast(context: Context, @StringRes id: Int) {
    context.longToast(id)
}
