/*
 * Wraps LiveEventBus as one app-wide event bus: init sets the global bus options, observe binds a
 * typed observer to a string channel under a lifecycle owner, and post or postOrderly sends a
 * value to that channel. The constants below are the channel names, so a sender and its observers
 * meet only when they use the same string.
 */
package com.sellatra.develop.library.common.event

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 事件总线管理
 */
object LDEventBus {
    /**
     * 进行配置初始化
     */
    fun init() {
        // 设置生命周期是否总是激活
        LiveEventBus.config().lifecycleObserverAlwaysActive(false)
            .autoClear(true)
    }

    /**
     * 监听某个事件
     */
    fun <T> observe(owner: LifecycleOwner, key: String, clazz: Class<T>, observer: Observer<T>) {
        // The observer follows the owner's lifecycle, so it stops receiving once the owner is
        // destroyed, with no explicit removal needed.
        LiveEventBus.get(key, clazz).observe(owner, observer)
    }

    fun remove() {
    }

    /**
     * 发送事件
     */
    fun post(key: String, value: Any, delay: Long = 0L) {
        // A delay of 0 posts at once; any other value, for example 500, goes through postDelay and
        // arrives after 500 ms.
        if (delay == 0L) {
            LiveEventBus.get<Any>(key).post(value)
        } else {
            LiveEventBus.get<Any>(key).postDelay(value, delay)
        }
    }

    fun postOrderly(key:String, value:Any){
        LiveEventBus.get<Any>(key).postOrderly(value)
    }

    const val eventNotifyPush = "eventNotifyPush"
    const val eventNotifyCount = "eventNotifyCount"
    const val eventNotifySignOut = "eventNotifySignOut"
    const val eventNotifyJourney = "eventNotifyJourney"
    const val eventNotifyReAuth = "eventNotifyReAuth"

    const val eventNotifyFriend = "eventNotifyFriend"
    const val eventDeleteFriend = "eventDeleteFriend"
    const val eventNotifyMsg = "eventNotifyMsg"
    const val eventNotifyAppointment = "eventNotifyAppointment"
    const val eventNotifyConversation = "eventNotifyConversation"

    //动态更新操作
    const val eventDynamicPush = "eventDynamicPush"
    const val eventLikeStatus = "eventLikeStatus"

    const val eventUserInfo = "eventUserInfo"
    const val eventUserPay = "eventUserPay"
    const val eventUserFilter = "eventUserFilter"

    // 门票或VIP更新
    const val ticketOrVipUpdate = "ticketOrVipUpdate"

    const val loadExperienceVipEvent = "loadExperienceVipEvent"
    const val eventVip = "eventVip"

    //成长权限的两个等级
    const val gradeAuthLow = 1  //一级成长权限
    const val gradeAuthHeight = 2   //二级成长权限

}
