/*
 * Fills ChatGroupActivity's route fields: inject casts the target and copies the intent extra
 * "chatId" when present.
 */
package com.sellatra.develop.app.ui.main.msg.chat

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter loads this injector by the activity's class name plus "$$ARouter$$Autowired"
class `ChatGroupActivity$$ARouter$$Autowired` : ISyringe {

	private var serializationService: SerializationService? = null

	override fun inject(target: Any) {
		serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
		val substitute = target as ChatGroupActivity

		// If the extra is missing, chatId stays uninitialised, and later reads of the lateinit
		// field throw.
		substitute.intent.getStringExtra("chatId")?.let { substitute.chatId = it }
	}
}
