// Stand-in for AgentWeb's WebChromeClient (com.just.agentweb, not served here): the app subclasses it
// to take the page title; it is the platform WebChromeClient.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
