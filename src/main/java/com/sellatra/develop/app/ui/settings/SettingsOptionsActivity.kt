/*
 * Base for the settings sub-screens. Subclasses call addSwitch and addEntry from initUI, and each
 * helper builds a view in code and appends it to settingsOptionsLL as a padded full-width row, in
 * call order.
 */
package com.sellatra.develop.app.ui.settings

import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import com.sellatra.develop.app.R
import com.sellatra.develop.library.common.base.BaseActivity
import com.vmloft.develop.library.tools.utils.VMDimen

import kotlinx.android.synthetic.main.activity_settings_options.*

/**
 * 设置子页面的公共部分：标题栏下一列开关或入口
 */
abstract class SettingsOptionsActivity : BaseActivity() {

    override fun layoutId(): Int = R.layout.activity_settings_options

    override fun initData() {}

    /** 添加一个开关，切换时回调新的状态 */
    protected fun addSwitch(title: String, checked: Boolean, onChange: (Boolean) -> Unit): CheckBox {
        val box = CheckBox(this)
        box.text = title
        // Set before the listener is attached, so the initial state does not fire onChange.
        box.isChecked = checked
        box.setOnCheckedChangeListener { _, isChecked -> onChange(isChecked) }
        addRow(box)
        return box
    }

    /** 添加一个入口 */
    protected fun addEntry(title: String, onClick: (() -> Unit)? = null): TextView {
        val entry = TextView(this)
        entry.text = title
        onClick?.let { click -> entry.setOnClickListener { click() } }
        addRow(entry)
        return entry
    }

    private fun addRow(view: View) {
        // 16 dp on every side, converted to pixels.
        val padding = VMDimen.dp2px(16)
        view.setPadding(padding, padding, padding, padding)
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        settingsOptionsLL.addView(view, LinearLayout.LayoutParams(-1, -2))
    }
}
