/*
 * Shows one switch that reads SPManager's debug flag and writes each toggle straight back to it.
 */
package com.sellatra.develop.app.ui.settings

import com.alibaba.android.arouter.facade.annotation.Route
import com.sellatra.develop.library.common.api.SPManager

/**
 * 调试设置
 */
@Route(path = "/App/SettingsDebug")
class DebugSettingsActivity : SettingsOptionsActivity() {

    override fun initUI() {
        super.initUI()
        setTopTitle("调试设置")
        val sp = SPManager.getInstance()
        addSwitch("调试模式", sp.isDebugStatus()) { sp.setDebugStatus(it) }
    }
}
