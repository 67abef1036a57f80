/*
 * Copies the "userId" and "type" string extras from a ReportActivity's launching intent into its
 * fields. An absent extra leaves the field untouched.
 */
package com.sellatra.develop.app.ui.feedback

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ReportActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be a ReportActivity, or the cast throws ClassCastException.
        val substitute = target as ReportActivity
        substitute.intent.getStringExtra("userId")?.let { substitute.userId = it }
        substitute.intent.getStringExtra("type")?.let { substitute.type = it }
    }
}
