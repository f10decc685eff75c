/*
 * Holds a context and a WebView and changes that WebView's settings in place when configure is
 * called, so call it before loading the page.
 */
package com.nr;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Settings a payment page needs: JavaScript, DOM storage, mixed content and zoom fitted to the
 * screen.
 */
public class WebViewConfigurator {
    private final Context context;
    private final WebView webView;

    public WebViewConfigurator(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void configure() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Appends a space and the app's package name to the default user agent, so the page's
        // server can see which app opened it; calling configure twice appends the name twice.
        settings.setUserAgentString(settings.getUserAgentString() + " " + context.getPackageName());
    }
}
