package com.cynonor.goodreels.utils;

import android.os.SystemClock;

/**
 * Guards click handlers: a click within the interval (500 ms unless given) of the last accepted
 * one counts as a double click.
 */
public class CheckDoubleClick {

    private static long lastClickTime;

    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(500);
    }

    public static synchronized boolean isFastDoubleClick(long intervalMillis) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime > 0 && now - lastClickTime < intervalMillis) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
