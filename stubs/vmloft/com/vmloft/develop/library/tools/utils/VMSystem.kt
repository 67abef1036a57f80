// Stand-in for the vmloft tools library (not served here): system helpers (package version,
// main-thread posting). Java callers reach it as VMSystem.INSTANCE.
package com.vmloft.develop.library.tools.utils

import android.content.pm.PackageInfo
import android.os.Handler
import android.os.Looper
import androidx.core.content.pm.PackageInfoCompat
import com.vmloft.develop.library.tools.VMTools

object VMSystem {
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    private fun packageInfo(): PackageInfo? = try {
        val context = VMTools.context
        context.packageManager.getPackageInfo(context.packageName, 0)
    } catch (e: Exception) {
        null
    }

    /** The app's version code (also read as the property [versionCode]). */
    fun getVersionCode(): Long = packageInfo()?.let { PackageInfoCompat.getLongVersionCode(it) } ?: 0L

    val versionCode: Long
        @JvmName("versionCodeProp") get() = getVersionCode()

    /** The app's version name, null when the package declares none. */
    fun getVersionName(): String? = packageInfo()?.versionName

    val versionName: String?
        @JvmName("versionNameProp") get() = getVersionName()

    /** Runs [runnable] on the main thread after [delay] ms. */
    fun runInUIThread(runnable: Runnable, delay: Long = 0L) {
        mainHandler.postDelayed(runnable, delay)
    }
}
