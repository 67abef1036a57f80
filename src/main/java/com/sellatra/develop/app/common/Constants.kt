/*
 * App-wide constants: paging defaults, request codes, time units in milliseconds, storage names,
 * event keys, and timId, which picks the TIM app id by the debug flag.
 */
package com.sellatra.develop.app.common

import com.sellatra.develop.library.common.common.CommonConfig

object Constants {
    /**
     * Unlike the const values, these are mutable vars, so any code can change them at runtime.
     */
    var signInCount = 0

    var dialogTypeTicket = 1
    var dialogTypeUnUse = 2


    const val defaultPage = 1
    const val defaultLimit = 20

    /*index,index_journey,index_city,index_state,index_invite*/
    const val requestCodeCommon = 1000
    /**
     * Codes are offsets from 1000: state 1002, city 1003, journey 1004, invite 1005, verify video
     * 1006. 1001 is taken by chooseRequestCode.
     */
    const val requestCodeState = requestCodeCommon + 2
    const val requestCodeCity = requestCodeCommon + 3
    const val requestCodeJourney = requestCodeCommon + 4
    const val requestCodeInvite = requestCodeCommon + 5
    const val requestCodeVerifyVideo = requestCodeCommon + 6
    const val shareUrl :String = "https://app.example/pages/inviter/index"

    const val WX_APP_ID = "YOUR_WX_APP_ID"
    const val IMBusinessID = 27327
    /**
     * Picks the debug or release TIM id from CommonConfig.isDebug; App sets it from the stored
     * debug status at startup.
     */
    fun timId(): Int {
        return if (CommonConfig.isDebug()) {
            timDebugAppId
        } else {
            timAppId
        }
    }
    const val timAppId = 0
    const val timDebugAppId = 0
    const val xiaoMiAppId = "YOUR_XIAOMI_APP_ID"
    const val xiaoMiAppKey = "YOUR_XIAOMI_APP_KEY"
    const val timeSecond = 1000L

    const val timeMinute = timeSecond * 60

    /**
     * Works out to 1000 × 60 × 60 = 3,600,000 ms.
     */
    const val timeHour = timeMinute * 60

    const val cacheImageDir = "images"

    // 权限设置页面 权限请求码 随机
    const val chooseRequestCode = 1001

    // 项目存放文件夹目录
    const val projectDir = "MRHSApp/"

    const val policyUrl = "https://site.example/privacy/policy-template.html"
    const val dbName = "wcdb_mrhsapp"
    const val dbPass = "YOUR_DB_PASSWORD"
    /**
     * Event keys shared by senders and receivers; both sides must use the same string.
     */
    const val finishAccountEvent = "finishAccountEvent"
    const val payEvent = "payWalletEvent"
    const val finishFreeTicket = "finishFreeTicket"
}
