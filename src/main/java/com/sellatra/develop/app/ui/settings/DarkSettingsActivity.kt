/*
 * Two switches store the dark-mode choices in SPManager and reapply the theme after each change.
 * The manual switch is disabled while follow-system is on.
 */
package com.sellatra.develop.app.ui.settings

import android.widget.CheckBox
import com.alibaba.android.arouter.facade.annotation.Route
import com.sellatra.develop.library.common.api.SPManager
import com.vmloft.develop.library.tools.utils.VMTheme

/**
 * 深色模式设置：跟随系统，或手动选择浅色 / 深色
 */
@Route(path = "/App/SettingsDark")
class DarkSettingsActivity : SettingsOptionsActivity() {

    /**
     * Assigned right after the first switch is added. That switch's callback runs only on a later
     * toggle, so the field is set by then.
     */
    private lateinit var darkBox: CheckBox

    override fun initUI() {
        super.initUI()
        setTopTitle("深色模式")
        val sp = SPManager.getInstance()
        addSwitch("跟随系统", sp.isDarkModeSystemSwitch()) {
            sp.setDarkModeSystemSwitch(it)
            darkBox.isEnabled = !it
            applyTheme()
        }
        // 手动模式的取值与 AppCompatDelegate 一致：1 浅色，2 深色
        darkBox = addSwitch("深色", sp.getDarkModeManual() == 2) {
            sp.setDarkModeManual(if (it) 2 else 1)
            applyTheme()
        }
        darkBox.isEnabled = !sp.isDarkModeSystemSwitch()
    }

    private fun applyTheme() {
        val sp = SPManager.getInstance()
        // Follow-system passes -1; otherwise the stored 1 or 2 is passed.
        VMTheme.setDarkTheme(if (sp.isDarkModeSystemSwitch()) -1 else sp.getDarkModeManual())
    }
}
