/*
 * Identifies the device maker by comparing the upper-cased Build.BRAND with fixed brand constants.
 * It also finds the name of the current process by matching its pid in the running-process list.
 */
package com.sellatra.develop.app.utils

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Process
import java.util.Locale

/**
 * 系统工具类
 */
object SystemUtils {
    const val xiaomi = "XIAOMI"
    const val redmi = "REDMI"
    const val samSungBrand = "SAMSUNG"
    const val honor = "HONOR"
    const val huaWei = "HUAWEI"

    /**
     * Returns null for a null context or when no running process entry carries this process's pid.
     */
    fun getProcessName(context: Context?): String? {
        if (context == null) {
            return null
        }
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (processInfo in manager.runningAppProcesses) {
            if (processInfo.pid == Process.myPid()) {
                return processInfo.processName
            }
        }
        return null
    }

    fun isHonor(): Boolean {
        return Build.BRAND.uppercase(Locale.getDefault()) == honor
    }

    fun isHuaWei(): Boolean {
        return Build.BRAND.uppercase(Locale.getDefault()) == huaWei
    }

    fun isSansung(): Boolean {
        return Build.BRAND.uppercase(Locale.getDefault()) == samSungBrand
    }

    fun isXiaomi(): Boolean {
        // Both the Xiaomi and Redmi brand strings count as Xiaomi, so a match on either constant
        // yields true.
        return Build.BRAND.uppercase(Locale.getDefault()) == xiaomi || Build.BRAND.uppercase(Locale.getDefault()) == redmi
    }
}
