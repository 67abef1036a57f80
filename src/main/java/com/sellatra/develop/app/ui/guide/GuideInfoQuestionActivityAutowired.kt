/*
 * Fills GuideInfoQuestionActivity's user from the Parcelable extra "user" of its launching intent
 * when ARouter injection runs on that activity; if the extra is missing, the lateinit field stays
 * unset and reading it throws.
 */
package com.sellatra.develop.app.ui.guide

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.sellatra.develop.app.request.bean.User

class `GuideInfoQuestionActivity$$ARouter$$Autowired` : ISyringe {

  private var serializationService : SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as GuideInfoQuestionActivity
    substitute.intent.getParcelableExtra<User>("user")?.let { substitute.user = it }
  }
}
