/*
 * Turns a function name and arguments into a JavaScript call string, then runs it through one
 * guarded helper that skips null views, empty names and destroyed activities.
 */
package com.cynonor.goodreels.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Calls JavaScript functions of the loaded H5 page, on the main thread.
 */
public class WebUtils {

    /**
     * Calls method(arg1, arg2, ...) with each argument as a JavaScript string.
     */
    public static void callWebByJs(Activity activity, WebView webView, String method, String... args) {
        StringBuilder params = new StringBuilder();
        if (args != null) {
            for (String arg : args) {
                if (params.length() > 0) params.append(',');
                // JSONObject.quote returns a quoted, escaped string literal, so quotes or line
                // breaks in an argument cannot end the call early; null arguments are sent as "".
                params.append(JSONObject.quote(arg == null ? "" : arg));
            }
        }
        evaluate(activity, webView, method, params.toString());
    }

    /**
     * Calls method(payload) with the payload given as JSON text, passed on as a value.
     */
    public static void callWebByJsPrivonor(Activity activity, WebView webView, String method, String jsonPayload) {
        // The payload goes into the script unquoted, so it must be valid JavaScript on its own; an
        // empty payload makes a call with no arguments.
        evaluate(activity, webView, method, TextUtils.isEmpty(jsonPayload) ? "" : jsonPayload);
    }

    private static void evaluate(Activity activity, WebView webView, String method, String params) {
        // A null activity skips only the destroyed check.
        if (webView == null || TextUtils.isEmpty(method) || (activity != null && CheckUtils.activityIsDestroy(activity))) {
            return;
        }
        String script = "javascript:" + method + "(" + params + ")";
        // Posting to the view runs the script on its UI thread, which evaluateJavascript needs;
        // the script's result is discarded.
        webView.post(() -> webView.evaluateJavascript(script, null));
    }
}
