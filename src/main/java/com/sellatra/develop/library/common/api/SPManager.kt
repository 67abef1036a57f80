/*
 * Stores app settings and session data as key-value preferences. Each getter reads one fixed key
 * and returns a default when nothing is stored, and each setter writes that key back. The current
 * user JSON and the token sit in the separate "sign" entry, while every other key uses the default
 * entry. Guide visibility compares the running version code with the stored version, and
 * setGuideHide records the current one. The list of read IM ids is kept as one JSON string that is
 * read, extended and rewritten on each add.
 */
package com.sellatra.develop.library.common.api

import android.text.TextUtils
import com.sellatra.develop.library.common.utils.JsonUtils
import com.vmloft.develop.library.tools.utils.VMSPUtil
import com.vmloft.develop.library.tools.utils.VMSystem

class SPManager {
    // 本地版本
    private val localVersionKey = "localVersionKey"

    // 隐私政策状态
    private val policyStatusKey = "policyStatusKey"

    // debug 状态
    private val debugStatusKey = "debugStatusKey"

    // 通知 信状态
    private val notifyMsgSwitchKey = "notifyMsgSwitchKey"

    // 通知 信详情状态
    private val notifyMsgDetailSwitchKey = "notifyMsgDetailSwitchKey"

    // 夜间模式 状态
    private val darkModeSystemSwitchKey = "darkModeSystemSwitchKey"
    // 夜间模式 手动模式
    // 0 日间 1 夜间 -1 自动
    private val darkModeManualKey = "darkModeManualKey"

    // 当前登录用户 entry
    private val signEntry = "sign"
    // 当前登录用户
    private val currUserKey = "currUserKey"
    // token
    private val tokenKey = "tokenKey"
    // 首页更新修改提示框是否展示
    private val isShowCover = "isShowCover"
    // 通知栏状态
    private val isShowNotify = "isShowNotify"

    // 用户已经读过的 im 消息
    private val userLocalIMMsgIdsKey = "userLocalIMMsgIds"

    /**
     * user
     */
    fun getCurrUser(): String {
        // Returns "" when no user has been stored; the cast assumes a String was stored under this
        // key.
        return VMSPUtil.getEntry(signEntry)[currUserKey, ""] as String
    }
    fun putCurrUser(json: String) {
        VMSPUtil.getEntry(signEntry).put(currUserKey, json)
    }
    /**
     * token
     */
    fun getToken(): String {
        return  VMSPUtil.getEntry(signEntry)[tokenKey, ""] as String
    }
    fun putToken(json: String) {
        VMSPUtil.getEntry(signEntry).put(tokenKey, json)
    }
    /**
     * 本地版本
     */
    fun isGuideShow(): Boolean {
        // True when the app's version code is above the stored one: with version 12 and nothing
        // stored (0) the guide shows, and after setGuideHide stores 12 it stays hidden until the
        // version code rises.
        return VMSystem.versionCode > getLocalVersion()
    }

    fun getLocalVersion(): Long {
        // Defaults to 0L, so a first run always counts as a newer version.
        return VMSPUtil.getEntry()[localVersionKey, 0L] as Long
    }

    fun setLocalVersion(version: Long) {
        VMSPUtil.getEntry().putAsync(localVersionKey, version)
    }

    fun setGuideHide() {
        setLocalVersion(VMSystem.versionCode)
    }

    /**
     * 隐私政策
     */
    fun isPolicyStatus(): Boolean {
        // Stays false until setPolicyStatus runs; nothing in this class sets it back to false.
        return VMSPUtil.getEntry()[policyStatusKey, false] as Boolean
    }

    /**
     * 隐私政策
     */
    fun setPolicyStatus() {
        VMSPUtil.getEntry().put(policyStatusKey, true)
    }

    /**
     * DEBUG 调试状态
     */
    fun isDebugStatus(): Boolean {
        return VMSPUtil.getEntry()[debugStatusKey, false] as Boolean
    }

    /**
     * DEBUG 调试状态
     */
    fun setDebugStatus(status: Boolean) {
        VMSPUtil.getEntry().put(debugStatusKey, status)
    }

    /**
     * 聊天消息通知信
     */
    fun isNotifyMsgSwitch(): Boolean {
        // Defaults to true, so message notifications are on until switched off.
        return VMSPUtil.getEntry()[notifyMsgSwitchKey, true] as Boolean
    }
    fun setNotifyMsgSwitch(status: Boolean) {
        VMSPUtil.getEntry().put(notifyMsgSwitchKey, status)
    }

    /**
     * 聊天消息通知信详情
     */
    fun isNotifyMsgDetailSwitch(): Boolean {
        return VMSPUtil.getEntry()[notifyMsgDetailSwitchKey, true] as Boolean
    }
    fun setNotifyMsgDetailSwitch(status: Boolean) {
        VMSPUtil.getEntry().put(notifyMsgDetailSwitchKey, status)
    }

    /**
     * 跟随系统
     */
    fun isDarkModeSystemSwitch(): Boolean {
        // Defaults to true, so the theme follows the system until the user turns this off.
        return VMSPUtil.getEntry()[darkModeSystemSwitchKey, true] as Boolean
    }

    fun setDarkModeSystemSwitch(status: Boolean) {
        VMSPUtil.getEntry().put(darkModeSystemSwitchKey, status)
    }

    /**
     * 手动模式
     */
    fun getDarkModeManual(): Int {
        // Defaults to -1, which the key's comment marks as automatic; 0 and 1 are day and night.
        return VMSPUtil.getEntry()[darkModeManualKey, -1] as Int
    }

    fun setDarkModeManual(status: Int) {
        VMSPUtil.getEntry().put(darkModeManualKey, status)
    }

    /**
     * 本地已读 IM 未读消息
     */
    fun getLocalIMIds(): MutableList<String> {
        val jsonStr = VMSPUtil.getEntry()[userLocalIMMsgIdsKey, ""] as String
        // An empty string, whether nothing was stored or the list was cleared by putLocalIMIds,
        // gives a new empty list without parsing.
        if (TextUtils.isEmpty(jsonStr)) return arrayListOf()
        // The parsed list is copied into a fresh mutable list so callers can add to it and then
        // write it back.
        val tempList = JsonUtils.formJson(jsonStr, List::class.java) as MutableList<String>
        val list = mutableListOf<String>()
        list.addAll(tempList)
        return list
    }
    /**
     * With isClear true the id is ignored and the stored string is emptied, which getLocalIMIds
     * reads as an empty list.
     */
    fun putLocalIMIds(id: String, isClear: Boolean = false) {
        if (isClear) {
            VMSPUtil.getEntry().putAsync(userLocalIMMsgIdsKey, "")
            return
        }

        val localIMIds = getLocalIMIds()
        // A duplicate id returns without writing; otherwise it is appended, e.g. stored ["a"] plus
        // "b" is rewritten as ["a","b"], while adding "a" changes nothing.
        if (localIMIds.size > 0) {
            if (localIMIds.contains(id)) {
                return
            } else {
                localIMIds.add(id)
            }
        } else {
            localIMIds.add(id)
        }
        // The whole list is serialized and stored again on every new id.
        val data = JsonUtils.toJson(localIMIds, List::class.java)
        VMSPUtil.getEntry().putAsync(userLocalIMMsgIdsKey, data)
    }
    /**
     * 单例
     */
    companion object {
        /**
         * Built once on first access; getInstance is exposed to Java callers as sharedInstance.
         */
        val instance: SPManager by lazy { SPManager() }
        @JvmName("sharedInstance") fun getInstance() = instance
    }

    /**
     * 首页更新修改提示框
     */
    fun isShowCover(): Boolean {
        // True until setShowCover is called, with no call here that turns it back on.
        return VMSPUtil.getEntry()[isShowCover, true] as Boolean
    }

    fun setShowCover() {
        VMSPUtil.getEntry().put(isShowCover, false)
    }
    /**
     * 通知栏
     */
    fun isShowNotify() : Boolean {
        // True until setShowNotify is called; this class never resets it.
        return VMSPUtil.getEntry()[isShowNotify, true] as Boolean
    }

    fun setShowNotify() {
        VMSPUtil.getEntry().put(isShowNotify, false)
    }
}
