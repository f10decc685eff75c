/*
 * Static checks on an activity's state, on email text, and a fixed feature switch.
 */
package com.cynonor.goodreels.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Patterns;

public class CheckUtils {

    /**
     * True when the activity is gone, finishing or destroyed, so callers skip UI work on it.
     */
    public static boolean activityIsDestroy(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public static boolean isEmail(String email) {
        // Null or empty text is rejected before the pattern runs, and the platform's EMAIL_ADDRESS
        // pattern must match the whole string.
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * The genres tab is part of the main tabs in this build.
     */
    public static boolean isSupportGenres() {
        return true;
    }
}
