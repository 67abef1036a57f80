// Stand-in for the vmloft tools library (not served here): colour helpers.
package com.vmloft.develop.library.tools.utils

import androidx.core.content.ContextCompat
import com.vmloft.develop.library.tools.VMTools

object VMColor {
    /** The colour resource [resId] resolved against the application theme. */
    @JvmStatic
    fun byRes(resId: Int): Int = ContextCompat.getColor(VMTools.context, resId)
}
