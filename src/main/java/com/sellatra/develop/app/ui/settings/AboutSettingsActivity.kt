/*
 * Fills the shared settings list with a version row and three rows that open the about page and
 * the two agreements through AppRouter.
 */
package com.sellatra.develop.app.ui.settings

import com.alibaba.android.arouter.facade.annotation.Route
import com.sellatra.develop.app.router.AppRouter
import com.vmloft.develop.library.tools.utils.VMSystem

/**
 * 关于设置：版本、关于我们、用户协议、隐私政策
 */
@Route(path = "/App/SettingsAbout")
class AboutSettingsActivity : SettingsOptionsActivity() {

    override fun initUI() {
        super.initUI()
        setTopTitle("关于")
        // Passed no handler, so this row is not clickable.
        addEntry("版本 ${VMSystem.versionName}")
        addEntry("关于我们") { AppRouter.go(AppRouter.appAbout) }
        addEntry("用户服务协议") { AppRouter.go(AppRouter.appUserAgreement) }
        addEntry("隐私政策") { AppRouter.go(AppRouter.appPrivateAgreement) }
    }
}
