/*
 * Debug logger under one tag that prints nothing until the public debuggable flag is set to true.
 */
package com.lib.recharge.utils;

import android.util.Log;

public final class PayLog {
    private static final String TAG = "RechargeLib";
    public static boolean debuggable = false;

    private PayLog() {
    }

    public static boolean isDebuggable() {
        return debuggable;
    }

    public static void d(String msg) {
        if (debuggable) Log.d(TAG, msg);
    }
}
