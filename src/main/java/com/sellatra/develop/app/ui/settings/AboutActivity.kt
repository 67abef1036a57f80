/*
 * Requests the about agreement through InfoViewModel. When the "about" answer arrives, it renders
 * the agreement's HTML content as styled text in sologanTv.
 */
package com.sellatra.develop.app.ui.settings

import androidx.core.text.HtmlCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.sellatra.develop.app.R
import com.sellatra.develop.app.databinding.ActivityAboutUsBinding
import com.sellatra.develop.app.request.bean.Agreement
import com.sellatra.develop.app.ui.info.InfoViewModel
import com.sellatra.develop.library.common.base.BVMActivity
import com.sellatra.develop.library.common.base.BViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 描述：关于我们，内容来自后台的关于协议
 */
@Route(path = "/App/About")
class AboutActivity : BVMActivity<InfoViewModel>() {

    override fun initVM() = getViewModel(InfoViewModel::class)

    override fun layoutId() = R.layout.activity_about_us

    override fun initUI() {
        super.initUI()
        (mBinding as ActivityAboutUsBinding).viewModel = mViewModel
    }

    override fun initData() {
        mViewModel.getAbout()
    }

    override fun onModelRefresh(model: BViewModel.UIModel) {
        // Other model types are ignored here. COMPACT mode separates block elements with single
        // line breaks rather than blank lines.
        if (model.type == "about") {
            val result = model.data as Agreement
            (mBinding as ActivityAboutUsBinding).sologanTv.text =
                HtmlCompat.fromHtml(result.content, HtmlCompat.FROM_HTML_MODE_COMPACT)
        }
    }
}
