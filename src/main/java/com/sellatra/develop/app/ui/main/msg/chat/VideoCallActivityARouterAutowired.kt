/*
 * Copies the chatId and callType intent extras into VideoCallActivity when ARouter injects it.
 */
package com.sellatra.develop.app.ui.main.msg.chat

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 自动生成[视频通话界面]参数
 */
class `VideoCallActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val activity = target as VideoCallActivity

        // A missing extra leaves the lateinit field unset, so reading it later throws.
        activity.intent.getStringExtra("chatId")?.let { activity.chatId = it }
        activity.intent.getStringExtra("callType")?.let { activity.callType = it }
    }
}
