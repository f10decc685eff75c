package com.cynonor.goodreels.utils;

import android.os.SystemClock;

/**
 * Guards click handlers: a click within the interval (500 ms unless given) after the last accepted
 * one counts as a double click. A check at the same moment passes, so a guarded helper may call
 * another guarded helper.
 */
public class CheckDoubleClick {

    private static long lastClickTime;

    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(500);
    }

    public static synchronized boolean isFastDoubleClick(long intervalMillis) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime > 0 && now > lastClickTime && now - lastClickTime < intervalMillis) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
