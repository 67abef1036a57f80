/*
 * Shows two switches, one for new-message notifications and one for showing message details. Each
 * reads its initial state from SPManager and writes every toggle straight back.
 */
package com.sellatra.develop.app.ui.settings

import com.alibaba.android.arouter.facade.annotation.Route
import com.sellatra.develop.library.common.api.SPManager

/**
 * 通知设置：新消息通知、通知显示消息详情
 */
@Route(path = "/App/SettingsNotify")
class NotifySettingsActivity : SettingsOptionsActivity() {

    override fun initUI() {
        super.initUI()
        setTopTitle("通知设置")
        val sp = SPManager.getInstance()
        addSwitch("新消息通知", sp.isNotifyMsgSwitch()) { sp.setNotifyMsgSwitch(it) }
        addSwitch("通知显示消息详情", sp.isNotifyMsgDetailSwitch()) { sp.setNotifyMsgDetailSwitch(it) }
    }
}
