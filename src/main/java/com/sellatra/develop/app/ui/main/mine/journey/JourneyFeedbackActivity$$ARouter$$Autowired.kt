/*
 * Copies the "id" string extra from a JourneyFeedbackActivity's intent into its id property when
 * ARouter injects that activity.
 */
package com.sellatra.develop.app.ui.main.mine.journey

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `JourneyFeedbackActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as JourneyFeedbackActivity
    // A missing extra leaves id unassigned, so reading the lateinit property later throws.
    substitute.intent.getStringExtra("id")?.let { substitute.id = it }
  }
}
