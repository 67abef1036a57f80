/*
 * Fills JourneyActivity's route parameters: inject casts the object to JourneyActivity and copies
 * the "tab" intent extra into its tab field.
 */
package com.sellatra.develop.app.ui.main.mine.journey

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `JourneyActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val target = `object` as JourneyActivity
        
	// If the intent has no "tab" extra, the field keeps its current value, which is 0 by default.
	target.tab = target.intent.getIntExtra("tab", target.tab)
        
    }
}
