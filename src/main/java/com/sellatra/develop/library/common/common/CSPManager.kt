/*
 * Stores one local setting, whether captured photos and videos are also saved to DCIM, in the
 * key-value store behind VMSPUtil.getEntry(). A single lazily created instance is shared through
 * the companion.
 */
package com.sellatra.develop.library.common.common

import com.vmloft.develop.library.tools.utils.VMSPUtil

/**
 * Description：公共库的本地配置
 */
class CSPManager {

    private val saveDICMKey = "saveDICMKey"

    /** 拍照、录像是否另存到相册 DCIM 目录，默认否 */
    fun isSaveDICM(): Boolean {
        // An unset key reads as false.
        return VMSPUtil.getEntry()[saveDICMKey, false] as Boolean
    }

    fun setSaveDICM(save: Boolean) {
        VMSPUtil.getEntry().put(saveDICMKey, save)
    }

    companion object {
        val instance: CSPManager by lazy { CSPManager() }
        /**
         * The instance property already compiles to a getInstance() getter, so this function is
         * renamed obtainInstance on the JVM to avoid a clash of signatures; Kotlin callers still
         * write getInstance().
         */
        @JvmName("obtainInstance") fun getInstance() = instance
    }
}
