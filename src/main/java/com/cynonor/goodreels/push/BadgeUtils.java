/*
 * setBadgeCount finds the app's launcher activity and broadcasts the count with that activity's
 * package and class; clearBadgeCount just sends 0.
 */
package com.cynonor.goodreels.push;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Sets the number on the launcher icon through the badge broadcast that launchers supporting it
 * listen to; other launchers ignore it.
 */
public class BadgeUtils {

    public static void setBadgeCount(Context context, int count) {
        if (context == null) return;
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName component = launch == null ? null : launch.getComponent();
        // Without a launch intent or its component there is no launcher icon to badge, so nothing
        // is sent.
        if (component == null) return;
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        // Negative counts are clamped, so -3 is sent as 0.
        intent.putExtra("badge_count", Math.max(0, count));
        intent.putExtra("badge_count_package_name", component.getPackageName());
        intent.putExtra("badge_count_class_name", component.getClassName());
        context.sendBroadcast(intent);
    }

    public static void clearBadgeCount(Context context) {
        setBadgeCount(context, 0);
    }
}
