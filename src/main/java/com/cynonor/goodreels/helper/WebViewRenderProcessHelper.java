/*
 * Reacts to a WebView losing its renderer, from any WebViewClient. handleRenderProcessGone logs
 * where it happened and whether it crashed, detaches and destroys the view, and reports the loss
 * as handled. createRenderGoneOnlyClient wraps that in a client that overrides nothing else.
 */
package com.cynonor.goodreels.helper;

import android.util.Log;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * When a WebView's renderer process dies, the WebView can no longer be used: it is taken out of
 * its parent and destroyed, and the loss is reported as handled so the app keeps running.
 */
public class WebViewRenderProcessHelper {

    private static final String TAG = "WebViewRender";

    public static boolean handleRenderProcessGone(String where, WebView view, RenderProcessGoneDetail detail) {
        // A null detail, or didCrash false, is logged as "killed".
        Log.e(TAG, "render process gone in " + where + (detail != null && detail.didCrash() ? " (crash)" : " (killed)"));
        if (view != null) {
            ViewParent parent = view.getParent();
            // The view is removed from its parent before destroy, so a destroyed view is not left
            // in the layout.
            if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(view);
            view.destroy();
        }
        // Always true. A false return would let the framework end the app's process.
        return true;
    }

    /**
     * A client for a WebView being released: it only handles the renderer's death.
     */
    public static WebViewClient createRenderGoneOnlyClient(String where) {
        return new WebViewClient() {
            @Override
            public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
                return handleRenderProcessGone(where, view, detail);
            }
        };
    }
}
