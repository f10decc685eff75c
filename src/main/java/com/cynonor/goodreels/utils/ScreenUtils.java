/*
 * Reads sizes in pixels. The screen getters take the real display metrics of an activity's window,
 * and the bar getters look up the platform's own dimension resources by name, returning 0 when the
 * platform defines none.
 */
package com.cynonor.goodreels.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen and system bar sizes in pixels.
 */
public class ScreenUtils {

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        // getRealMetrics includes the system bar areas, so the size is the whole physical display,
        // not the app's usable area.
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        return dm.widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        return dm.heightPixels;
    }

    public static int getStatusBarHeight() {
        return systemDimen("status_bar_height");
    }

    public static int getNavigationBarHeight() {
        return systemDimen("navigation_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return getNavigationBarHeight();
    }

    @SuppressLint({"DiscouragedApi", "InternalInsetResource"})
    private static int systemDimen(String name) {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier(name, "dimen", "android");
        // getIdentifier returns 0 for a missing name, so a device without that resource reports a
        // height of 0 instead of throwing.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
