/*
 * A single static timestamp, shared by all callers, decides whether an ad request comes too soon.
 */
package com.lib.admanager.utils;

import android.os.SystemClock;

/** Drops a second ad request made within 500 ms of the one before. */
public final class AdCheckDoubleClick {
    private static long lastClickTime;

    private AdCheckDoubleClick() {
    }

    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        // Dropped calls keep the old time: at 1000, 1400 and 1700 ms the answers are false, true,
        // false.
        if (lastClickTime > 0 && now - lastClickTime < 500) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
