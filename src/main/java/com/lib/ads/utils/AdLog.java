/*
 * Writes library logs under one fixed tag, at DEBUG or ERROR level.
 */
package com.lib.ads.utils;

import android.util.Log;

/**
 * Logging for the ad library. Callers guard costly messages with isDebuggable(), which is on when
 * the "AdLog" tag is loggable at DEBUG (adb shell setprop log.tag.AdLog DEBUG).
 */
public final class AdLog {
    private static final String TAG = "AdLog";

    private AdLog() {
    }

    public static boolean isDebuggable() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    public static void d(String msg) {
        // String.valueOf turns a null message into "null", because android.util.Log does not
        // accept a null message.
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
