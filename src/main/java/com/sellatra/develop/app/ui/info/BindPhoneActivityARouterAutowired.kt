/*
 * Copies routed intent extras into BindPhoneActivity when ARouter injects it.
 */
package com.sellatra.develop.app.ui.info

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BindPhoneActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as BindPhoneActivity
        // Each field is set only when its extra is present; a missing extra leaves the lateinit
        // property unset, and reading it throws.
        substitute.intent.getStringExtra("type")?.let { substitute.type = it }
        substitute.intent.getStringExtra("openId")?.let { substitute.openId = it }
    }
}
