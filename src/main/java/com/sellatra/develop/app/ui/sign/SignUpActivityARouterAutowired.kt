/*
 * Performs ARouter field injection for SignUpActivity by copying the Parcelable "user" intent
 * extra into its user property.
 */
package com.sellatra.develop.app.ui.sign

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.sellatra.develop.app.request.bean.User

class `SignUpActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: SignUpActivity = target as SignUpActivity
        // If the extra is absent, user is left unassigned and stays uninitialized.
        substitute.getIntent().getParcelableExtra<User>("user")?.let { substitute.user = it }
    }
}
