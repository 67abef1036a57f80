/*
 * Copies the "paramsStr" intent extra into InputActivity.mType when ARouter's inject runs for that
 * activity; if the extra is absent, mType stays unset.
 */
package com.sellatra.develop.app.ui.common

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `InputActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as InputActivity

            target.intent.getStringExtra("paramsStr")?.let { target.mType = it }
    }
}
