/*
 * Keeps the time of the last accepted check and a one-shot launchPending flag in static state
 * shared by all callers. The state is synchronized, so checks from several threads run one at a
 * time.
 */
package com.cynonor.goodreels.utils;

import android.os.SystemClock;

/**
 * Guards click handlers: a click within the interval (500 ms unless given) after the last accepted
 * one counts as a double click. A check at the same moment passes, so a guarded helper may call
 * another guarded helper; and the first later check within the interval passes once, so a click
 * that passed reaches its launch when the launch comes after background work.
 */
public class CheckDoubleClick {

    private static long lastClickTime;
    private static boolean launchPending;

    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(500);
    }

    public static synchronized boolean isFastDoubleClick(long intervalMillis) {
        long now = SystemClock.elapsedRealtime();
        // Example with 500 ms: a pass at 1000 sets launchPending; a check at 1200 clears it and
        // passes; a check at 1300 is reported as a double click.
        if (lastClickTime > 0 && now >= lastClickTime && now - lastClickTime < intervalMillis) {
            if (now > lastClickTime && !launchPending) {
                return true;
            }
            launchPending = false;
        } else {
            launchPending = true;
        }
        lastClickTime = now;
        return false;
    }
}
