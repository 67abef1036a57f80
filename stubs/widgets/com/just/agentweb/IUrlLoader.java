// Stand-in for AgentWeb's URL loader (com.just.agentweb, not served here): loads into the WebView.
package com.just.agentweb;

import android.webkit.WebView;

public class IUrlLoader {

    private final WebView webView;

    IUrlLoader(WebView webView) {
        this.webView = webView;
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public void loadData(String data, String mimeType, String encoding) {
        webView.loadData(data, mimeType, encoding);
    }

    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }
}
