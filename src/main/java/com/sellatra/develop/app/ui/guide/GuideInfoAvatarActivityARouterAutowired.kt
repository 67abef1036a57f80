/*
 * Fills GuideInfoAvatarActivity.user from the launching intent's "user" Parcelable extra when
 * ARouter.inject is called on the activity.
 */
package com.sellatra.develop.app.ui.guide

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.sellatra.develop.app.request.bean.User

class `GuideInfoAvatarActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as GuideInfoAvatarActivity
        // A missing extra leaves the lateinit user unassigned, so later reads of it throw.
        substitute.intent.getParcelableExtra<User>("user")?.let { substitute.user = it }

    }
}
