// Stand-in for AgentWeb 4.x (com.just.agentweb), which the registry does not serve; the progress indicator is not drawn.
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * The default web settings: JavaScript and DOM storage on.
 */
public class AgentWebSettingsImpl {

    public static AgentWebSettingsImpl getInstance() {
        return new AgentWebSettingsImpl();
    }

    void toSetting(WebView webView) {
        WebSettings settings = webView.getSettings();
        // Only these two; AgentWeb's default settings also set zoom, cache and more.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }
}
