/*
 * Answers one yes-or-no question from the system's low-RAM flag and a RAM figure the caller passes
 * in.
 */
package com.cynonor.goodreels.utils.device;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Decides whether the device should skip heavy work (such as preloading a WebView).
 */
public class LowEndDeviceUtils {

    /** Devices with less than this much RAM count as low-end. */
    private static final long LOW_END_RAM_BYTES = 3L * 1024 * 1024 * 1024;

    /**
     * Low-end when the system says it is a low-RAM device or the measured RAM (bytes; -1 or 0 when
     * not measured yet) is under 3 GB.
     */
    public static boolean isLowEndRuntime(Context context, long ramBytes) {
        if (context != null) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null && am.isLowRamDevice()) return true;
        }
        // Unmeasured values (0 or -1) fail the first test, so without the system flag they count
        // as not low-end; 2 GB gives true and 4 GB gives false.
        return ramBytes > 0 && ramBytes < LOW_END_RAM_BYTES;
    }
}
