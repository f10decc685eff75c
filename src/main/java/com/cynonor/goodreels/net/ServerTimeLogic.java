/*
 * Each setServerTime call overwrites both fields of the single shared instance, so only the latest
 * reported time is kept.
 */
package com.cynonor.goodreels.net;

import android.os.SystemClock;

/**
 * The server clock as last reported in a reply, kept against the device's elapsed time.
 */
public final class ServerTimeLogic {
    public static final ServerTimeLogic INSTANCE = new ServerTimeLogic();

    private volatile long serverTime;
    private volatile long elapsedAtSet;

    private ServerTimeLogic() {
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
        // elapsedRealtime is not moved by wall-clock changes, so the stored pair still holds if
        // the user resets the device time.
        this.elapsedAtSet = SystemClock.elapsedRealtime();
    }
}
