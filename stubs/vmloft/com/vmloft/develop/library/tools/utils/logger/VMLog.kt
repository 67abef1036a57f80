// Stand-in for the vmloft tools library (not served here): VMLog writes through android.util.Log
// under the tag given to init; messages below the init level (an android.util.Log priority) are dropped.
package com.vmloft.develop.library.tools.utils.logger

import android.util.Log

object VMLog {
    private var level = Log.VERBOSE
    private var tag = "VMLog"

    @JvmStatic
    fun init(level: Int, tag: String) {
        this.level = level
        this.tag = tag
    }

    @JvmStatic
    fun d(msg: String) = log(Log.DEBUG, msg)

    @JvmStatic
    fun i(msg: String) = log(Log.INFO, msg)

    @JvmStatic
    fun e(msg: String) = log(Log.ERROR, msg)

    private fun log(priority: Int, msg: String) {
        if (priority >= level) Log.println(priority, tag, msg)
    }
}
