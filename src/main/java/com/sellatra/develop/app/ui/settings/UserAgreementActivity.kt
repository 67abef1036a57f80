/*
 * Shows the user agreement inside an AgentWeb view. initUI builds the view, initData asks
 * InfoViewModel for the agreement, and onModelRefresh loads the returned HTML into the view when
 * the "userAgreement" result arrives. The activity's pause, resume and destroy callbacks are
 * passed on to the web view.
 */
package com.sellatra.develop.app.ui.settings

import android.webkit.WebView
import android.widget.LinearLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebChromeClient
import com.sellatra.develop.app.R
import com.sellatra.develop.app.request.bean.Agreement
import com.sellatra.develop.app.ui.info.InfoViewModel
import com.sellatra.develop.library.common.base.BVMActivity
import com.sellatra.develop.library.common.base.BViewModel
import com.sellatra.develop.library.common.utils.WebViewUtils
import kotlinx.android.synthetic.main.activity_web_common.*
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 描述：用户协议界面
 */
@Route(path = "/App/UserAgreement")
class UserAgreementActivity : BVMActivity<InfoViewModel>() {

    /**
     * Assigned only in initUI; onModelRefresh and the lifecycle callbacks all use it, so any call
     * before initUI throws UninitializedPropertyAccessException.
     */
    private lateinit var mAgentWeb: AgentWeb

    override fun initVM() = getViewModel(InfoViewModel::class)

    override fun layoutId() = R.layout.activity_web_common

    override fun initData() {
        // 获取用户协议
        mViewModel.getUserAgreement()
    }

    override fun initUI() {
        super.initUI()
        setTopTitle(R.string.sign_user_policy)

        // -1 is MATCH_PARENT, so the web view fills webContainer in both directions.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(webContainer, LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go("")
        val webView = mAgentWeb.webCreator.webView
        // 解决 WebView 内存可能泄露的问题
        WebViewUtils.filterLeak(webView)
    }

    override fun onModelRefresh(model: BViewModel.UIModel) {
        // 获取用户协议结果
        if (model.type == "userAgreement") {
            // The cast throws if data is null or not an Agreement; the content is loaded as an
            // HTML string, not as a URL.
            val result = model.data as Agreement
            mAgentWeb.urlLoader.loadData(result.content, "text/html; charset=UTF-8", "")
        }
    }

    override fun onPause() {
        // The web view is paused before the activity's own onPause runs.
        mAgentWeb.webLifeCycle.onPause()
        super.onPause()
    }

    override fun onResume() {
        mAgentWeb.webLifeCycle.onResume()
        super.onResume()
    }

    override fun onDestroy() {
        // The web view is released before the activity's own onDestroy runs.
        mAgentWeb.webLifeCycle.onDestroy()
        super.onDestroy()
    }

    private val chromeClient = object : WebChromeClient() {
        override fun onReceivedTitle(view: WebView, title: String) {
            // 重写标题回调，设置 webView 标题
            setTopTitle(title)
        }
    }
}
