/*
 * Thin wrappers over android.util.Log at error level, with a fixed tag or a given one.
 * String.valueOf turns a null message into the text "null".
 */
package com.cynonor.goodreels.utils;

import android.util.Log;

public class ALog {

    private static final String TAG = "GoodReels";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void printStackTrace(Throwable e) {
        if (e != null) Log.e(TAG, e.getMessage(), e);
    }
}
