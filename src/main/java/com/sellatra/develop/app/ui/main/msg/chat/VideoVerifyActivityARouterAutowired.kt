/*
 * Copies the chatId and callType string extras from the launching intent into
 * VideoVerifyActivity's fields; initData triggers this through ARouter's inject.
 */
package com.sellatra.develop.app.ui.main.msg.chat

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects the route extras into VideoVerifyActivity.
 */
class `VideoVerifyActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as VideoVerifyActivity
        // An absent extra leaves the lateinit field unassigned instead of setting null.
        substitute.intent.getStringExtra("chatId")?.let { substitute.chatId = it }
        substitute.intent.getStringExtra("callType")?.let { substitute.callType = it }
    }
}
