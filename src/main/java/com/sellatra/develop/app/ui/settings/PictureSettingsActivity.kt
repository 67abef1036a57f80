/*
 * Shows one switch that reads and writes CSPManager's save-to-album flag, so a toggle takes effect
 * with no separate save step.
 */
package com.sellatra.develop.app.ui.settings

import com.alibaba.android.arouter.facade.annotation.Route
import com.sellatra.develop.library.common.common.CSPManager

/**
 * 图片设置：拍照、录像另存到相册
 */
@Route(path = "/App/SettingsPicture")
class PictureSettingsActivity : SettingsOptionsActivity() {

    override fun initUI() {
        super.initUI()
        setTopTitle("图片设置")
        val sp = CSPManager.getInstance()
        addSwitch("拍照、录像保存到相册", sp.isSaveDICM()) { sp.setSaveDICM(it) }
    }
}
