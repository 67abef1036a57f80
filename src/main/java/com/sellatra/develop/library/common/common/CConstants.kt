package com.sellatra.develop.library.common.common

import android.util.Log

object CConstants {

    /** 分区大小 */
    const val defaultPage = 1
    /**
     * Default page size for paged requests, starting at defaultPage.
     */
    const val defaultLimit = 50
    const val requestBindCode = "A0205"
    /** 项目根目录 */
    const val projectDir = "MRHSApp/"
    /** Image目录 */
    const val cacheImageDir = "images"

    /**
     * Mutable global state; written from anywhere, not synchronized.
     */
    @get:JvmName("experienceTicketValue") var experienceTicket = 5
    fun getExperienceTicket() = experienceTicket

    //对方拨打的电话用户Id
    var callUserId = ""

    //判断拨打电话的时间，在 isCallingWaitTime 内处理来电邀请，超出该时间则认为邀请结束
    var callTime = 0L

    //对方是否为好友，决定来电跳转的页面
    var isCallFriend = false

    //是否领取过体验视频
    @get:JvmName("isGetExperienceTicketValue") @set:JvmName("setGetExperienceTicketValue")
    var isGetExperienceTicket = false
    fun isGetExperienceTicket() = isGetExperienceTicket
    var getExperienceTicket: Boolean
        get() = isGetExperienceTicket
        set(value) { isGetExperienceTicket = value }

    const val baseUrl = "https://app.service.example/"
    const val baseTestUrl = "http://203.0.113.10:9999/"

    /**
     * The system property "app.baseHost" (set by tests and the start command, e.g.
     * http://127.0.0.1:8080/) points the app at another backend; otherwise switches on
     * CommonConfig.isDebug at call time, so flipping it changes later hosts.
     */
    fun baseHost():String = System.getProperty("app.baseHost") ?: if (CommonConfig.isDebug) baseTestUrl else baseUrl

    /**
     * In release this is the base host with the admin path appended directly, so baseUrl's
     * trailing slash matters.
     */
    fun mediaHost():String = if(CommonConfig.isDebug) "http://media.service.example/" else baseHost()+"app-admin"

    /**
     * 记录拨打电话的用户id和拨打时间
     */
    @JvmStatic
    fun setCallId(userId:String,isCallFriend:Boolean){
        Log.e("appdebug","userId:$userId isFriend=$isCallFriend")
        callUserId = userId
        // Timestamp compared against isCallingWaitTime when the app returns to the foreground.
        callTime = System.currentTimeMillis()
        this.isCallFriend = isCallFriend
    }

    /**
     * 27*1000 = 27000 ms window for treating an incoming call as still active.
     */
    var isCallingWaitTime = 27*1000L

    const val paramsStr = "paramsStr"

    //60分钟 ms
    const val  timeHour = 60*60*1000L

    //24小时 ms
    const val  timeDay = 24*60*60*1000L

    //60s ms
    const val  timeMinute = 60*1000L

    const val  timeSecond = 1000L

}
