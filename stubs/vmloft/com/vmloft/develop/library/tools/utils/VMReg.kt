// Stand-in for the vmloft tools library (not served here): regular-expression checks.
package com.vmloft.develop.library.tools.utils

import java.util.regex.Pattern

object VMReg {
    /** A mainland mobile number in its simple form: 11 digits starting with 1. */
    fun isSimpleMobileNumber(str: String): Boolean = isCommonReg(str, "^1\\d{10}$")

    fun isEmail(str: String): Boolean =
        isCommonReg(str, "^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$")

    /** True when the whole of [str] matches [regex]. */
    fun isCommonReg(str: String, regex: String): Boolean = Pattern.matches(regex, str)
}
