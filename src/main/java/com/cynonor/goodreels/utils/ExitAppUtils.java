/*
 * Exits through one shared instance whose exitApp calls finishAffinity, which finishes the given
 * activity and the activities below it in its task that share its affinity; a null activity is
 * ignored.
 */
package com.cynonor.goodreels.utils;

import android.app.Activity;

/**
 * Leaves the app: closes every activity of the task.
 */
public class ExitAppUtils {

    private static final ExitAppUtils INSTANCE = new ExitAppUtils();

    public static ExitAppUtils getInstance() {
        return INSTANCE;
    }

    public void exitApp(Activity activity) {
        if (activity != null) activity.finishAffinity();
    }
}
