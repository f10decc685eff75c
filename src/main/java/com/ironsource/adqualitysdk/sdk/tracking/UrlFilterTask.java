/*
 * Background check that lets a URL load through only while the observer is active and the URL
 * starts with one of its allowed prefixes; a null or empty prefix list allows every URL.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.webkit.WebView;

import java.util.List;

public final class UrlFilterTask extends Task2 {
    public WebView webView;
    public String url;
    public JsBridgeHandler parent;
    public boolean flag;

    public UrlFilterTask(JsBridgeHandler parent, WebView webView, String url, boolean flag) {
        super();
        this.parent = parent;
        this.webView = webView;
        this.url = url;
        this.flag = flag;
    }

    @Override
    public final void execute() {
        if (WebViewObserver.isActive(this.parent.observer)) {
            // No prefix list means no filtering, so the load goes ahead straight away.
            if (WebViewObserver.getAllowedPrefixes(this.parent.observer) == null || WebViewObserver.getAllowedPrefixes(
                    this.parent.observer).isEmpty()) {
                JsBridgeHandler.delegateLoad(this.parent, this.webView, this.url, this.flag);
                return;
            }
            // The first matching prefix triggers one load. With prefixes ["abc"], "abcdef" loads
            // and "xabc" does not; a URL that matches no prefix is dropped without any report.
            for (String startsWith : (List<String>) WebViewObserver.getAllowedPrefixes(this.parent.observer)) {
                if (this.url.startsWith(startsWith)) {
                    JsBridgeHandler.delegateLoad(this.parent, this.webView, this.url, this.flag);
                    return;
                }
            }
        }
    }
}
