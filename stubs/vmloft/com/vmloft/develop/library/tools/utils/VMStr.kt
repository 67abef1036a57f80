// Stand-in for the vmloft tools library (not served here): string helpers used by the app.
package com.vmloft.develop.library.tools.utils

import com.vmloft.develop.library.tools.VMTools

object VMStr {
    /** The string resource [resId] of the application. */
    @JvmStatic
    fun byRes(resId: Int): String = VMTools.context.getString(resId)

    /** True for null, "" and blank text. */
    @JvmStatic
    fun isEmpty(str: CharSequence?): Boolean = str == null || str.isBlank()

    /** The items joined with [separator]; null when there is no list. */
    @JvmStatic
    fun listToStr(list: List<Any?>?, separator: String): String? =
        list?.joinToString(separator) { it?.toString() ?: "" }

    /** [str] split on [separator]; an empty array for null or empty text. */
    @JvmStatic
    fun strToArray(str: String?, separator: String): Array<String> =
        if (str.isNullOrEmpty()) arrayOf() else str.split(separator).toTypedArray()
}
