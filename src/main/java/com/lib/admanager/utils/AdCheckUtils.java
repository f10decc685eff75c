/*
 * Tells ad code to skip an activity that is null, finishing or already destroyed.
 */
package com.lib.admanager.utils;

import android.app.Activity;

/** Checks before an ad call touches an activity. */
public final class AdCheckUtils {
    private AdCheckUtils() {
    }

    public static boolean activityIsDestroy(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
