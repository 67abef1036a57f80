/*
 * Fills ChatVerifyActivity's chatId from the launching intent's "chatId" string extra during
 * ARouter injection; when the extra is absent, chatId stays unset and reading the lateinit
 * property throws.
 */
package com.sellatra.develop.app.ui.main.msg.chat

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ChatVerifyActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val substitute = target as ChatVerifyActivity

        substitute.intent.getStringExtra("chatId")?.let { substitute.chatId = it }

    }
}
