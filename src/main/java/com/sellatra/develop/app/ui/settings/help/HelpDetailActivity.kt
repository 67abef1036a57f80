/*
 * Displays one help topic as HTML inside an AgentWeb view. ARouter fills id from the launching
 * intent, initData requests that topic, and onModelRefresh loads the returned Help's content into
 * the web view once a "helpInfo" update arrives. The AgentWeb instance is created in initUI. The
 * pause, resume and destroy callbacks are forwarded to it so the page follows the activity's
 * lifecycle.
 */
package com.sellatra.develop.app.ui.settings.help

import android.webkit.WebView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebChromeClient
import com.sellatra.develop.app.R
import com.sellatra.develop.app.request.bean.Help
import com.sellatra.develop.app.ui.info.InfoViewModel
import com.sellatra.develop.library.common.base.BVMActivity
import com.sellatra.develop.library.common.base.BViewModel
import com.sellatra.develop.library.common.utils.WebViewUtils

import kotlinx.android.synthetic.main.activity_web_common.*

import org.koin.androidx.viewmodel.ext.android.getViewModel

@Route(path = "/App/HelpDetail")
class HelpDetailActivity : BVMActivity<InfoViewModel>() {

    // 使用ARouter自动生成注入辅助类, 执行ARouter.getInstance().inject(this)自动注入
    @Autowired
    lateinit var id: String

    private lateinit var mAgentWeb: AgentWeb
    private val chromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onReceivedTitle(view: WebView, title: String) {
            setTopTitle(title)
        }
    }

    override fun initData() {
        // 执行intent注入, 方便从intent中获取数据
        ARouter.getInstance().inject(this)

        // Must run after inject: id is lateinit, and reading it before injection throws
        // UninitializedPropertyAccessException.
        mViewModel.getHelpInfo(id)
    }

    override fun initUI() {
        super.initUI()

        setTopTitle(R.string.mine_help_detail)
        mAgentWeb = WebViewUtils.injectWebView(this, webContainer)
        WebViewUtils.initSetting(mAgentWeb.webCreator.webView)
    }

    override fun onModelRefresh(model: BViewModel.UIModel) {
        when (model.type) {
            "helpInfo" -> {
             val content= (model.data as Help).content
                // The content is wrapped by WebViewUtils.setWebViewHtml and loaded as an in-memory
                // document; with a null base URL, relative links in it resolve against
                // about:blank.
                mAgentWeb.urlLoader.loadDataWithBaseURL(null, WebViewUtils.setWebViewHtml(content), "text/html", "utf-8", null)
            }
        }
    }

    override fun initVM(): InfoViewModel {
        return getViewModel(InfoViewModel::class)
    }

    override fun layoutId(): Int {
        return R.layout.activity_web_common
    }

    override fun onPause() {
        // These three callbacks dereference mAgentWeb, which is only assigned in initUI.
        mAgentWeb.webLifeCycle.onPause()
        super.onPause()
    }

    override fun onResume() {
        mAgentWeb.webLifeCycle.onResume()
        super.onResume()
    }

    override fun onDestroy() {
        mAgentWeb.webLifeCycle.onDestroy()
        super.onDestroy()
    }

}
