/*
 * Copies JourneyEditActivity's four routed fields from its intent's string extras. Any extra that
 * is missing is skipped, so that field keeps its previous value, or stays unset if it was never
 * assigned.
 */
package com.sellatra.develop.app.ui.main.mine.journey

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter注解自动生成
 */
class `JourneyEditActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        // The serialization service is looked up and stored but is not used for these string
        // fields.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as JourneyEditActivity
        substitute.intent.getStringExtra("id")?.let { substitute.id = it }
        substitute.intent.getStringExtra("startDate")?.let { substitute.startDate = it }
        substitute.intent.getStringExtra("endDate")?.let { substitute.endDate = it }
        substitute.intent.getStringExtra("arrival")?.let { substitute.arrival = it }
    }
}
