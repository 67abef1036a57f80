/*
 * Shows the image picker's messages as toasts; the over-limit notice goes through tip with the
 * limit filled in, so a limit of 9 toasts 最多选择 9 个文件.
 */
package com.sellatra.develop.library.common.image

import android.content.Context
import com.sellatra.develop.library.common.utils.toast
import com.ypx.imagepicker.presenter.IPickerPresenter

/**
 * desc: 图片选择器的展示器，选择器通过它提示用户
 */
class IMGPicker : IPickerPresenter {

    override fun tip(context: Context, msg: String) {
        context.toast(msg)
    }

    override fun overMaxCountTip(context: Context, maxCount: Int) {
        tip(context, "最多选择 $maxCount 个文件")
    }
}
