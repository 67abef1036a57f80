/*
 * Typed properties here wrap VMSPUtil key-value storage, and each getter passes a default that is
 * returned when the key has never been written. App settings live in the default entry, while the
 * token and current user JSON live in a separate "sign" entry. The guide page decision compares
 * the installed version code with the stored localVersion, and setGuideHide advances that value so
 * the guide stays hidden.
 */
package com.sellatra.develop.app.common

import com.vmloft.develop.library.tools.utils.VMSPUtil
import com.vmloft.develop.library.tools.utils.VMSystem

/**
 * desc   : SP 管理
 */
class SPManager {
    companion object {
        /**
         * The lazy delegate uses synchronized mode by default, so the first access from any thread
         * creates the single shared instance.
         */
        val instance: SPManager by lazy { SPManager() }
    }

    private val localVersionKey = "localVersionKey"
    private val policyStatusKey = "policyStatusKey"
    private val debugStatusKey = "debugStatusKey"
    private val notifyMsgSwitchKey = "notifyMsgSwitchKey"
    private val notifyMsgDetailSwitchKey = "notifyMsgDetailSwitchKey"
    private val darkModeSystemSwitchKey = "darkModeSystemSwitchKey"
    private val darkModeManualKey = "darkModeManualKey"

    /**
     * Name of the separate storage entry for sign-in data, so these values stay apart from the
     * settings in the default entry.
     */
    private val signEntry = "sign"
    private val currUserKey = "currUserKey"
    private val tokenKey = "tokenKey"

    //是否开启调试模式
    var isDebugStatus: Boolean
        get() = VMSPUtil.getEntry().get(debugStatusKey, false)
        set(value) {
            VMSPUtil.getEntry().put(debugStatusKey, value)
        }

    //是否同意隐私政策
    val isPolicyStatus: Boolean
        get() = VMSPUtil.getEntry().get(policyStatusKey, false)

    /**
     * Only ever writes true, and nothing here resets the flag, so isPolicyStatus stays true once
     * set.
     */
    fun setPolicyStatus() {
        VMSPUtil.getEntry().put(policyStatusKey, true)
    }

    //是否开启消息通知
    var isNotifyMsgSwitch: Boolean
        get() = VMSPUtil.getEntry().get(notifyMsgSwitchKey, true)
        set(value) {
            // Notification switches default to true, so they read as enabled until the user turns
            // them off.
            VMSPUtil.getEntry().put(notifyMsgSwitchKey, value)
        }

    //是否开启消息通知详情
    var isNotifyMsgDetailSwitch: Boolean
        get() = VMSPUtil.getEntry().get(notifyMsgDetailSwitchKey, true)
        set(value) {
            VMSPUtil.getEntry().put(notifyMsgDetailSwitchKey, value)
        }

    //是否开启深色模式跟随系统
    var isDarkModeSystemSwitch: Boolean
        get() = VMSPUtil.getEntry().get(darkModeSystemSwitchKey, true)
        set(value) {
            VMSPUtil.getEntry().put(darkModeSystemSwitchKey, value)
        }

    //深色模式手动设置
    var darkModeManual: Int
        get() = VMSPUtil.getEntry().get(darkModeManualKey, -1)
        set(value) {
            // Reads return -1 until a value has been written here.
            VMSPUtil.getEntry().put(darkModeManualKey, value)
        }

    //本地版本号
    var localVersion: Long
        get() = VMSPUtil.getEntry().get(localVersionKey, 0L)
        set(value) {
            // Written with putAsync, unlike the other setters here, which use put.
            VMSPUtil.getEntry().putAsync(localVersionKey, value)
        }

    val isGuideShow: Boolean
        get() {
            // With the default 0 any positive version code shows the guide; after setGuideHide
            // stores 12, it stays hidden until the version code exceeds 12.
            return VMSystem.getVersionCode() > localVersion
        }

    // 设置不再显示引导页
    fun setGuideHide() {
        localVersion = VMSystem.getVersionCode()
    }

    fun putCurrUser(json: String) {
        VMSPUtil.getEntry(signEntry).put(currUserKey, json)
    }

    fun putToken(json: String) {
        VMSPUtil.getEntry(signEntry).put(tokenKey, json)
    }

    /**
     * Returns an empty string when no token has been stored, and the same holds for currUser.
     */
    val token: String
        get() = VMSPUtil.getEntry(signEntry).get(tokenKey, "")
    val currUser: String
        get() = VMSPUtil.getEntry(signEntry).get(currUserKey, "")
}
