/*
 * Shows one announcement's rich text in an AgentWeb view inside webContainer. The id arrives
 * through ARouter injection and is sent to MsgViewModel. The reply comes back in onModelRefresh as
 * an "announcementDetail" model, whose text is wrapped into HTML and loaded into the web view. The
 * web view's pause, resume and destroy calls follow the activity's own lifecycle.
 */
package com.sellatra.develop.app.ui.main.msg.announcement

import android.webkit.WebView
import android.widget.LinearLayout

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebChromeClient
import com.sellatra.develop.app.R
import com.sellatra.develop.app.request.bean.Announcement
import com.sellatra.develop.app.ui.main.msg.MsgViewModel
import com.sellatra.develop.library.common.base.BVMActivity
import com.sellatra.develop.library.common.base.BViewModel
import com.sellatra.develop.library.common.utils.WebViewUtils

import kotlinx.android.synthetic.main.activity_announcement_detail.*

import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Describe 消息通知详情页面
 */
@Route(path = "/App/AnnouncementDetail")
class AnnouncementDetailActivity : BVMActivity<MsgViewModel>() {
    // Web 容器
    private lateinit var mAgentWeb: AgentWeb

    @Autowired
    lateinit var id: String
    override fun layoutId(): Int {
        return R.layout.activity_announcement_detail
    }

    override fun initVM(): MsgViewModel = getViewModel()

    override fun initData() {
        // Injection must run before id is read on the next line; without it the lateinit id throws
        // on access.
        ARouter.getInstance().inject(this)
        mViewModel.loadAnnouncementDetail(id)
    }

    override fun initUI() {
        super.initUI()

        setTopTitle(R.string.msg_announcement_detail)
        // The view starts on an empty URL, and content is loaded later from a string in
        // onModelRefresh; -1 is MATCH_PARENT, so the view fills webContainer.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(webContainer, LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go("")

        // 避免 webView 内存泄露
        WebViewUtils.filterLeak(mAgentWeb.webCreator.webView)
    }

    private val chromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onReceivedTitle(view: WebView, title: String) {
            setTopTitle(title)
        }
    }

    override fun onDestroy() {
        mAgentWeb.webLifeCycle.onDestroy()
        super.onDestroy()
    }

    override fun onModelRefresh(model: BViewModel.UIModel) {
        if (model.type == "announcementDetail") {
            (model.data as Announcement).run {
                // data is cast straight to Announcement, so this model type must carry one;
                // richtext is wrapped into a full HTML page and loaded with null base and history
                // URLs.
                val html = WebViewUtils.setWebViewHtml(richtext)
                mAgentWeb.urlLoader.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
            }
        }
    }

    override fun onPause() {
        mAgentWeb.webLifeCycle.onPause()
        super.onPause()
    }

    override fun onResume() {
        mAgentWeb.webLifeCycle.onResume()
        super.onResume()
    }
}
