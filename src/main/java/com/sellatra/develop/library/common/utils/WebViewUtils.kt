/*
 * Sets up web views: injectWebView builds an AgentWeb that fills the container and strips the
 * listed JavaScript interfaces from its WebView, initSetting must be called separately for the
 * common settings, and setWebViewHtml wraps rich text into a whole page.
 */
package com.sellatra.develop.library.common.utils

import android.app.Activity
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import com.just.agentweb.AgentWeb

/**
 * WebView 工具
 */
object WebViewUtils {

    /** 在容器中创建网页控件 */
    fun injectWebView(activity: Activity, container: ViewGroup): AgentWeb {
        // LayoutParams(-1, -1) is MATCH_PARENT in both directions, so the page fills the
        // container.
        val agentWeb = AgentWeb.with(activity)
            .setAgentWebParent(container, LinearLayout.LayoutParams(-1, -1))
            .useDefaultIndicator()
            .createAgentWeb()
            .ready()
            .go("")
        filterLeak(agentWeb.webCreator.webView)
        return agentWeb
    }

    /** 常用设置：脚本、本地存储、自适应屏幕 */
    fun initSetting(webView: WebView) {
        val settings = webView.settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        // Together with loadWithOverviewMode, pages are laid out by their viewport meta tag and
        // zoomed out to fit the view width.
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.defaultTextEncodingName = "utf-8"
        settings.cacheMode = WebSettings.LOAD_DEFAULT
    }

    /** 移除系统默认注入的 js 接口，避免被网页利用及泄漏 */
    fun filterLeak(webView: WebView) {
        webView.removeJavascriptInterface("searchBoxJavaBridge_")
        webView.removeJavascriptInterface("accessibility")
        webView.removeJavascriptInterface("accessibilityTraversal")
    }

    /** 富文本包成适配手机屏幕的网页，图片不超出屏幕宽度 */
    fun setWebViewHtml(content: String?): String {
        // content goes in without escaping, so its markup is kept; null gives an empty body, and
        // wider images are scaled down to the page width with their height following.
        return "<html><head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">" +
                "<style>body{margin:12px;word-wrap:break-word;} img{max-width:100%;height:auto;}</style>" +
                "</head><body>" + (content ?: "") + "</body></html>"
    }
}
