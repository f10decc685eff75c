/*
 * Wraps android.util.Log with two switches that must both allow output.
 */
package com.lib.http.utils;

import android.util.Log;

/**
 * Debug log of the http library; silent unless HttpGlobal turned it on and dev logs are not off.
 */
public final class HttpLog {
    private static final String TAG = "HttpLog";
    /**
     * Defaults to false, so nothing is logged until setEnabled(true).
     */
    private static volatile boolean enabled;
    private static volatile boolean devLogOff;

    public static void setEnabled(boolean on) {
        enabled = on;
    }

    public static void setDevLogOff(boolean off) {
        devLogOff = off;
    }

    public static void d(String msg) {
        if (enabled && !devLogOff) {
            // String.valueOf keeps a null message from reaching Log.d.
            Log.d(TAG, String.valueOf(msg));
        }
    }
}
