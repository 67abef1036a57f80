// Stand-in for the vmloft tools library (not served here): date helpers.
package com.vmloft.develop.library.tools.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object VMDate {
    /** The current time as a file-name stamp, e.g. "20240131_235959". */
    val sdfFilenameDateTime: String
        get() = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())

    /** [time] (ms) as "yyyy/MM/dd". */
    fun long2Date(time: Long): String = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(Date(time))

    /** True when both times (ms) fall on the same local calendar day. */
    fun isSameDate(time1: Long, time2: Long): Boolean {
        val c1 = Calendar.getInstance().apply { timeInMillis = time1 }
        val c2 = Calendar.getInstance().apply { timeInMillis = time2 }
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) &&
            c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR)
    }
}
