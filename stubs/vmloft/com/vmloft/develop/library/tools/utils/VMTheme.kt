// Stand-in for the vmloft tools library (not served here): theme helpers (night mode, status bar,
// view shadows).
package com.vmloft.develop.library.tools.utils

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.WindowInsetsControllerCompat

object VMTheme {
    /**
     * Night mode of the whole app, in AppCompatDelegate's terms: -1 follows the system,
     * 1 is always light, 2 always dark.
     */
    @JvmStatic
    fun setDarkTheme(mode: Int) {
        AppCompatDelegate.setDefaultNightMode(mode)
    }

    /** [dark] true: dark status bar icons (for a light bar); false: light icons. */
    @JvmStatic
    fun setDarkStatusBar(activity: Activity, dark: Boolean) {
        val window = activity.window
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = dark
    }

    /**
     * Tints the elevation shadow of [targetView] black at [alpha] (0..1). Callers pass
     * findViewById results straight in, so a missing view is let through.
     */
    @JvmStatic
    @JvmOverloads
    fun changeShadow(targetView: View?, alpha: Float = 0.5f) {
        if (targetView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val color = Color.argb((alpha.coerceIn(0f, 1f) * 255).toInt(), 0, 0, 0)
            targetView.outlineAmbientShadowColor = color
            targetView.outlineSpotShadowColor = color
        }
    }
}
