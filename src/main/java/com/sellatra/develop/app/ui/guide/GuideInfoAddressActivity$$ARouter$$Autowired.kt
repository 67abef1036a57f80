/*
 * Copies the "user" Intent extra into the address screen's user field when ARouter injection runs
 * on that activity.
 */
package com.sellatra.develop.app.ui.guide

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.sellatra.develop.app.request.bean.User

class `GuideInfoAddressActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be a GuideInfoAddressActivity, or this cast throws.
        val substitute = target as GuideInfoAddressActivity
        // If the extra is missing, the field is left unassigned.
        substitute.intent.getParcelableExtra<User>(  "user" )?.let { substitute.user = it }
    }
}
