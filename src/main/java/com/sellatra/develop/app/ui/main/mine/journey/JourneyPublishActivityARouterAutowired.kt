/*
 * Copies the partnerId, groupId and groupUserIds string extras from a JourneyPublishActivity's
 * intent into its matching fields, leaving a field untouched when its extra is absent.
 */
package com.sellatra.develop.app.ui.main.mine.journey

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `JourneyPublishActivity$$ARouter$$Autowired`: ISyringe{
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException for any other target type.
        val substitute = target as JourneyPublishActivity
        substitute.intent.getStringExtra("partnerId")?.let { substitute.partnerId = it }
        substitute.intent.getStringExtra("groupId")?.let { substitute.groupId = it }
        substitute.intent.getStringExtra("groupUserIds")?.let { substitute.groupUserIds = it }
    }
}
