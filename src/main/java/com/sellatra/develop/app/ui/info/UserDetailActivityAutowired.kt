/*
 * Copies the routed intent extras into UserDetailActivity when ARouter injects it. userId is
 * assigned only if its string extra exists, and type takes its int extra, falling back to the
 * activity's current value.
 */
package com.sellatra.develop.app.ui.info

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `UserDetailActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(
        SerializationService::class.java)

    val substitute = target as UserDetailActivity
    substitute.intent.getStringExtra("userId")?.let { substitute.userId = it }
    substitute.type = substitute.intent.getIntExtra("type", substitute.type)
  }
}
