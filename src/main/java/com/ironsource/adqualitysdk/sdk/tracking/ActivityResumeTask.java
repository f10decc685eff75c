/*
 * Does the work for one activity resume: it sends a decoded event name to the tracker's web view,
 * then records a tracking entry built from ActivityLifecycleListener.activityData for the activity
 * captured when onResume ran. decode uses its own block routine keyed by the four static key
 * chars.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

public final class ActivityResumeTask extends Task2 {
    public ActivityLifecycleListener listener;
    public Activity activity;

    public ActivityResumeTask(ActivityLifecycleListener listener, Activity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        branchIndex = (branchSeed + 95) % 128;
        // The web view event goes out before the tracking entry; keep this order if either call is
        // moved.
        ActivityTracker.getWebView(listener.tracker).sendEvent(decode("", 10 - View.resolveSize(0, 0)).intern());
        listener.tracker.track(decode("", 10 + TextUtils.getTrimmedLength("")).intern(), ActivityLifecycleListener.activityData(activity));
        int seed = branchSeed + 43;
        branchIndex = seed % 128;
        if (seed % 2 != 0) {
            throw null;
        }
    }

    // Decodes an obfuscated string constant block by block in 16 rounds.
    public static String decode(String data, int length) {
        char[] encoded = data == null ? null : data.toCharArray();
        synchronized (DecodeStateC.lock) {
            char[] decoded = new char[encoded.length];
            DecodeStateC.index = 0;
            char[] block = new char[2];

            while (DecodeStateC.index < encoded.length) {
                block[0] = encoded[DecodeStateC.index];
                block[1] = encoded[DecodeStateC.index + 1];
                int sum = 58224;

                for (int round = 0; round < 16; round++) {
                    char right = block[1];
                    char left = block[0];
                    char newRight = (char) (right - (left + sum ^ (left << 4) + key3 ^ (left >>> 5) + key4));
                    block[1] = newRight;
                    int mixed = newRight + sum ^ (newRight << 4) + key1;
                    block[0] = (char) (left - ((newRight >>> 5) + key2 ^ mixed));
                    sum -= 40503;
                }

                decoded[DecodeStateC.index] = block[0];
                decoded[DecodeStateC.index + 1] = block[1];
                DecodeStateC.index += 2;
            }

            return new String(decoded, 0, length);
        }
    }

    /**
     * key1 and key2 adjust the first char of each pair; key3 and key4 adjust the second.
     */
    public static char key1 = '\u59df';
    public static char key2 = '\u09a8';
    public static char key3 = '\uf27a';
    public static char key4 = '\ua014';
    public static int branchIndex;
    public static int branchSeed = 1;
}
