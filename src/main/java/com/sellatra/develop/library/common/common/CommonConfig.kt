/*
 * Holds the global debug flag that CConstants reads on each host lookup; Java callers use isDebug
 * and setDebug.
 */
package com.sellatra.develop.library.common.common

class CommonConfig {
    /*** app运行环境，根据app需要修改*/
    companion object {
        /**是否debug模式*/
        @get:JvmName("isDebugValue") @set:JvmName("setDebugValue")
        var isDebug = true
        fun isDebug(): Boolean = isDebug
        fun setDebug(debug: Boolean) { isDebug = debug }
    }
}
