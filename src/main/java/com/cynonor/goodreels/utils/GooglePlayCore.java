/*
 * Tries the market scheme first, which the Play Store app handles, and on
 * ActivityNotFoundException tries the web address. The listener gets onFlowFailed when the
 * activity is null or finishing, or when neither intent has a handler. It gets onFlowComplete once
 * either page has been started.
 */
package com.cynonor.goodreels.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Sends the user to the app's Google Play page to rate it: the Play Store app when installed,
 * otherwise the Play web page.
 */
public class GooglePlayCore {

    public interface GooglePlayFlowListener {
        void onFlowComplete();

        void onFlowFailed();
    }

    public static void launchGooglePlay(Activity activity, GooglePlayFlowListener listener) {
        if (activity == null || activity.isFinishing()) {
            if (listener != null) listener.onFlowFailed();
            return;
        }
        String pkg = activity.getPackageName();
        try {
            open(activity, "market://details?id=" + pkg);
        } catch (ActivityNotFoundException e) {
            try {
                open(activity, "https://play.google.com/store/apps/details?id=" + pkg);
            } catch (ActivityNotFoundException e2) {
                if (listener != null) listener.onFlowFailed();
                return;
            }
        }
        // Complete means a store page was opened, not that the user rated the app.
        if (listener != null) listener.onFlowComplete();
    }

    private static void open(Activity activity, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
