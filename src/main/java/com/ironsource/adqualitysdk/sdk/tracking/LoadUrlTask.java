/*
 * UI-thread step of a URL load: it captures the WebView's original URL and a fresh session object,
 * then passes both to a ReportTask on a background thread.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.webkit.WebView;

public final class LoadUrlTask extends Task2 {
    public final String url;
    public final WebView webView;
    public final boolean flag;
    public final JsBridgeHandler handler;

    public LoadUrlTask(JsBridgeHandler jsBridgeHandlerProto, WebView webView, String url, boolean flag) {
        super();
        this.handler = jsBridgeHandlerProto;
        this.webView = webView;
        this.url = url;
        this.flag = flag;
    }

    @Override
    public final void execute() {
        // Read here because this task runs on the UI thread; the JSON is built later in the
        // background.
        String originalUrl = this.webView.getOriginalUrl();
        Object session = this.handler.observer.createSession(this.webView);
        TaskExecutor.runInBackground(new ReportTask(this, originalUrl, session));
    }
}
