/*
 * Hosts an AgentWeb view in webContainer and requests the privacy agreement. When the
 * "privateAgreement" answer arrives, it loads the agreement's content, wrapped by
 * WebViewUtils.setWebViewHtml, as an HTML string.
 */
package com.sellatra.develop.app.ui.settings

import com.alibaba.android.arouter.facade.annotation.Route
import com.just.agentweb.AgentWeb
import com.sellatra.develop.app.R
import com.sellatra.develop.app.request.bean.Agreement
import com.sellatra.develop.app.ui.info.InfoViewModel
import com.sellatra.develop.library.common.base.BVMActivity
import com.sellatra.develop.library.common.base.BViewModel
import com.sellatra.develop.library.common.utils.WebViewUtils
import kotlinx.android.synthetic.main.activity_web_common.*
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 描述：隐私政策界面
 */
@Route(path = "/App/PrivateAgreement")
class PrivateAgreementActivity : BVMActivity<InfoViewModel>() {

    /**
     * Set in initUI; onModelRefresh and onDestroy both use it.
     */
    private lateinit var mAgentWeb: AgentWeb

    override fun initVM() = getViewModel(InfoViewModel::class)

    override fun layoutId() = R.layout.activity_web_common

    override fun initData() {
        mViewModel.getPrivateAgreement()
    }

    override fun initUI() {
        super.initUI()
        setTopTitle("隐私政策")
        mAgentWeb = WebViewUtils.injectWebView(this, webContainer)
    }

    override fun onModelRefresh(model: BViewModel.UIModel) {
        if (model.type == "privateAgreement") {
            val result = model.data as Agreement
            mAgentWeb.urlLoader.loadData(WebViewUtils.setWebViewHtml(result.content), "text/html; charset=UTF-8", "")
        }
    }

    override fun onDestroy() {
        // The web view's lifecycle is torn down before the activity's own onDestroy runs.
        mAgentWeb.webLifeCycle.onDestroy()
        super.onDestroy()
    }
}
