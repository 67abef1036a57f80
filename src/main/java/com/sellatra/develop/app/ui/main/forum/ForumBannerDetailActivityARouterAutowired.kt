/*
 * Copies the paramsStr intent extra into ForumBannerDetailActivity.type when inject is called on
 * that activity.
 */
package com.sellatra.develop.app.ui.main.forum

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Autowired helper
 */
class `ForumBannerDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: ForumBannerDetailActivity =
            `object` as ForumBannerDetailActivity
        // The launching intent must carry paramsStr; if it is absent, the !! throws and injection
        // fails.
        substitute.type = substitute.getIntent().getStringExtra("paramsStr")!!
    }

}
