/*
 * Copies the launching intent's "chatId" string extra into ChatActivity.chatId, leaving the field
 * unset when the extra is absent.
 */
package com.sellatra.develop.app.ui.main.msg.chat

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ChatActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be a ChatActivity; any other object fails this cast.
        val substitute = target as ChatActivity
        substitute
            .getIntent()
            .getStringExtra("chatId")?.let { substitute.chatId = it }
    }
}
