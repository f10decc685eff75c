/*
 * Takes activity resume and pause callbacks and hands each one to TaskExecutor as a task that
 * holds this listener and the activity. The task then reaches the ActivityTracker through the
 * tracker field. buildActivityData puts the activity's class name into a JSONObject under a
 * decoded key, and activityData is the entry point that ActivityResumeTask calls. The nested
 * Callbacks interface extends the platform's activity lifecycle callbacks with foreground and
 * background events.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.app.Activity;
import android.app.Application;
import android.graphics.ImageFormat;
import android.view.ViewConfiguration;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActivityLifecycleListener implements LifecycleListener {
    /**
     * Shared with the posted tasks, which read it as listener.tracker to send events and tracking
     * entries.
     */
    public final ActivityTracker tracker;
    /**
     * Used twice in decode: once as the key for StringDecoder.decrypt and once as the multiplier
     * in the per-character XOR mask.
     */
    public static long key = 799436707019204526L;
    public static int branchIndex;
    public static int branchSeed = 1;

    public ActivityLifecycleListener(ActivityTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onResume(Activity activity) {
        // Only queues the work here; the event and tracking call happen later, when
        // ActivityResumeTask.execute runs.
        TaskExecutor.post(new ActivityResumeTask(this, activity));
        branchSeed = (branchIndex + 29) % 128;
    }

    // Decodes an obfuscated string constant.
    public static String decode(String data, int length) {
        char[] encrypted = data == null ? null : data.toCharArray();

        synchronized (StringDecoder.lock) {
            char[] decrypted = StringDecoder.decrypt(key, encrypted, length);

            for (StringDecoder.index = 4; StringDecoder.index < decrypted.length; StringDecoder.index++) {
                StringDecoder.offset = StringDecoder.index - 4;
                decrypted[StringDecoder.index] = (char)((int)(decrypted[StringDecoder.index] ^ decrypted[StringDecoder.index % 4] ^ StringDecoder.offset * key));
            }

            return new String(decrypted, 4, decrypted.length - 4);
        }
    }

    public static JSONObject activityData(Activity activity) {
        int seed = branchSeed + 23;
        branchIndex = seed % 128;
        if (seed % 2 != 0) {
            buildActivityData(activity);
            throw null;
        }
        return buildActivityData(activity);
    }

    @Override
    public final void onPause(Activity activity) {
        TaskExecutor.post(new ActivityPauseTask(this, activity));
        branchSeed = (branchIndex + 63) % 128;
    }

    /**
     * If put throws JSONException, it logs a warning and returns the object empty, so callers
     * always get a non-null JSONObject.
     */
    public static JSONObject buildActivityData(Activity activity) {
        JSONObject activityData = new JSONObject();

        try {
            activityData.put(decode("", -1 - ImageFormat.getBitsPerPixel(0)).intern(), activity.getClass().getName());
        } catch (JSONException e) {
            long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            String tag = decode("", 1 - (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1)).intern();
            float scrollFriction = ViewConfiguration.getScrollFriction();
            String message = decode("", (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1).intern();
            Logger2.logWarning(tag, message);

            return activityData;
        }

        branchSeed = (branchIndex + 111) % 128;
        return activityData;
    }

    /**
     * The listener type that ActivityTracker2 keeps and calls with the application's activity
     * lifecycle callbacks and when the app comes to the foreground or goes to the background
     * (held before in ActivityLifecycleListener.2.java under this class's name).
     */
    public interface Callbacks extends Application.ActivityLifecycleCallbacks {
        void onForeground(Activity activity);

        void onBackground(Activity activity);
    }
}
