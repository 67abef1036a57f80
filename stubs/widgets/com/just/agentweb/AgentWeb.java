// Stand-in for AgentWeb (com.just.agentweb, not served here): the builder chain the app calls, over a
// real android.webkit.WebView put in the given parent. Written from the app's callers.
package com.just.agentweb;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

public class AgentWeb {

    private final WebCreator webCreator;
    private final IUrlLoader urlLoader;
    private final WebLifeCycle webLifeCycle;

    private AgentWeb(WebView webView) {
        webCreator = new WebCreator(webView);
        urlLoader = new IUrlLoader(webView);
        webLifeCycle = new WebLifeCycle(webView);
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public WebCreator getWebCreator() {
        return webCreator;
    }

    public IUrlLoader getUrlLoader() {
        return urlLoader;
    }

    public WebLifeCycle getWebLifeCycle() {
        return webLifeCycle;
    }

    public static class AgentBuilder {
        final Activity activity;
        ViewGroup parent;
        ViewGroup.LayoutParams layoutParams;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return new IndicatorBuilder(this);
        }
    }

    public static class IndicatorBuilder {
        private final AgentBuilder agentBuilder;

        IndicatorBuilder(AgentBuilder agentBuilder) {
            this.agentBuilder = agentBuilder;
        }

        /** A thin progress bar above the page. */
        public CommonBuilder useDefaultIndicator() {
            return new CommonBuilder(agentBuilder, true);
        }

        public CommonBuilder closeIndicator() {
            return new CommonBuilder(agentBuilder, false);
        }
    }

    public static class CommonBuilder {
        private final AgentBuilder agentBuilder;
        private final boolean indicator;
        private android.webkit.WebChromeClient webChromeClient;
        private WebViewClient webViewClient;

        CommonBuilder(AgentBuilder agentBuilder, boolean indicator) {
            this.agentBuilder = agentBuilder;
            this.indicator = indicator;
        }

        public CommonBuilder setWebChromeClient(android.webkit.WebChromeClient client) {
            webChromeClient = client;
            return this;
        }

        public CommonBuilder setWebViewClient(WebViewClient client) {
            webViewClient = client;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            Activity activity = agentBuilder.activity;
            WebView webView = new WebView(activity);
            webView.setWebViewClient(webViewClient != null ? webViewClient : new WebViewClient());
            ProgressBar progressBar = indicator
                    ? new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal) : null;
            final android.webkit.WebChromeClient chrome = webChromeClient;
            // Only progress changes and the page title reach the app's WebChromeClient through
            // this wrapper. AgentWeb passes every callback on to the app's client, so here file
            // choosers and JavaScript dialogs overridden there go unused.
            webView.setWebChromeClient(new android.webkit.WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    if (progressBar != null) {
                        progressBar.setProgress(newProgress);
                        progressBar.setVisibility(newProgress >= 100 ? ProgressBar.GONE : ProgressBar.VISIBLE);
                    }
                    if (chrome != null) chrome.onProgressChanged(view, newProgress);
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    if (chrome != null) chrome.onReceivedTitle(view, title);
                }
            });
            ViewGroup parent = agentBuilder.parent;
            if (parent != null) {
                ViewGroup.LayoutParams lp = agentBuilder.layoutParams != null ? agentBuilder.layoutParams
                        : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                if (progressBar != null) {
                    progressBar.setMax(100);
                    progressBar.setVisibility(ProgressBar.GONE);
                    parent.addView(progressBar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                parent.addView(webView, lp);
            }
            return new PreAgentWeb(new AgentWeb(webView));
        }
    }

    public static class PreAgentWeb {
        private final AgentWeb agentWeb;
        private boolean ready;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        public PreAgentWeb ready() {
            if (!ready) {
                agentWeb.webCreator.getWebView().getSettings().setJavaScriptEnabled(true);
                agentWeb.webCreator.getWebView().getSettings().setDomStorageEnabled(true);
                ready = true;
            }
            return this;
        }

        /** Loads {@code url} (nothing for an empty one) and hands back the AgentWeb. */
        public AgentWeb go(String url) {
            ready();
            if (url != null && !url.isEmpty()) agentWeb.urlLoader.loadUrl(url);
            return agentWeb;
        }
    }
}
