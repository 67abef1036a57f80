/*
 * Wraps the Mob and UMeng analytics SDKs in one singleton: init grants Mob's privacy policy and
 * configures UMeng a single time, and the reportEvent overloads send named events using the
 * application context.
 */
package com.sellatra.develop.app.report

import com.mob.MobSDK
import com.sellatra.develop.app.app.App
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

object ReportManager {

    /** 事件示例 */
    private val eventKeyXXX: String = "eventKeyXXX"

    /**
     * Set on the first init call, so later calls return at once; nothing resets it.
     */
    private var isInit = false
    fun init() {
        if (isInit) return
        isInit = true

        // 允许Mob的隐私协议
        MobSDK.submitPolicyGrantResult(true, null)

        // 关闭日志
        UMConfigure.setLogEnabled(false)
        // 初始化U-Mob
        UMConfigure.init(
            App.appContext,
            UMConfigure.DEVICE_TYPE_PHONE,
            null
        )
        // 关闭异常捕获统计
        MobclickAgent.setCatchUncaughtExceptions(false)
        // 设置页面收集模式为自动
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        // 开启 process 事件上报
        UMConfigure.setProcessEvent(true)
    }

    /**
     * 预初始化U-Mob SDK
     */
    fun preInit() {
        UMConfigure.preInit(App.appContext, "", "")
    }

    /**
     * 统计事件
     */
    fun reportEvent(key: String) {
        MobclickAgent.onEvent(App.appContext, key)
    }

    fun reportEvent(key: String, value: String) {
        MobclickAgent.onEvent(App.appContext, key, value)
    }

    /**
     * Sends the map as event attributes through onEventObject, while the two-argument overload
     * sends a single string value.
     */
    fun reportEvent(key: String, params: Map<String, Any>) {
        MobclickAgent.onEventObject(App.appContext, key, params)
    }
}
