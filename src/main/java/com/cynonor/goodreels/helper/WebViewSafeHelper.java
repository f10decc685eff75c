/*
 * Classifies throwables from WebView creation. isWebViewInitFailure walks the cause chain looking
 * for an exception class named like a missing WebView package, or any stack frame from
 * WebViewFactory. reportInitFailure logs the failure, and createFallbackView gives an empty
 * FrameLayout to show instead.
 */
package com.cynonor.goodreels.helper;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Creating a WebView fails on devices whose WebView package is missing, disabled or being
 * updated. Such failures are recognised here so pages can close or show an empty view instead
 * of crashing.
 */
public class WebViewSafeHelper {

    private static final String TAG = "WebViewSafeHelper";

    /**
     * True when the throwable (or one of its causes) was thrown while loading the WebView provider.
     */
    public static boolean isWebViewInitFailure(Throwable throwable) {
        // Stepping stops at a throwable that is its own cause, so a self-referencing chain ends
        // instead of looping.
        for (Throwable t = throwable; t != null; t = t.getCause() == t ? null : t.getCause()) {
            // The name is matched as text, so any class whose name contains it counts, whatever
            // its package.
            if (t.getClass().getName().contains("MissingWebViewPackageException")) return true;
            for (StackTraceElement frame : t.getStackTrace()) {
                // A WebViewFactory frame anywhere in the stack counts, so errors thrown deeper
                // down while the factory runs are recognised too.
                if (frame.getClassName().startsWith("android.webkit.WebViewFactory")) return true;
            }
        }
        return false;
    }

    public static void reportInitFailure(String where, Throwable throwable) {
        Log.e(TAG, "WebView init failed in " + where, throwable);
    }

    /**
     * An empty view to show in place of the WebView.
     */
    public static View createFallbackView(Context context) {
        return new FrameLayout(context);
    }
}
