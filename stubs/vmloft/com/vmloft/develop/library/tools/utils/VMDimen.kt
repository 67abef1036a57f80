// Stand-in for the vmloft tools library (not served here): dimension helpers on the display metrics.
package com.vmloft.develop.library.tools.utils

import android.util.TypedValue
import com.vmloft.develop.library.tools.VMTools

object VMDimen {
    private val metrics get() = VMTools.context.resources.displayMetrics

    @JvmStatic
    fun dp2px(dp: Int): Int =
        (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), metrics) + 0.5f).toInt()

    @JvmStatic
    fun sp2px(sp: Int): Int =
        (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), metrics) + 0.5f).toInt()

    /** Screen width in pixels (also read as the property [screenWidth]). */
    @JvmStatic
    fun getScreenWidth(): Int = metrics.widthPixels

    val screenWidth: Int
        @JvmName("screenWidthProp") get() = getScreenWidth()

    val screenHeight: Int
        get() = metrics.heightPixels
}
