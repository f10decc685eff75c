/*
 * Handles an activity destroy for ActivityLifecycleTracker. For a tracked activity, it queues
 * DestroyNotifier on the UI thread. It then tears the tracker down if the tracker has started and
 * is stopped, and the activity is finishing. Untracked activities are ignored.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.app.Activity;

public final class DestroyTask extends Task2 {
    public final Activity activity;
    public final ActivityLifecycleTracker tracker;

    public DestroyTask(ActivityLifecycleTracker activityLifecycleTracker, Activity activity2) {
        this.tracker = activityLifecycleTracker;
        this.activity = activity2;
    }

    @Override
    public final void run() {
        if (ActivityLifecycleTracker.isTrackedActivity(this.tracker, this.activity)) {
            TaskExecutor.executeOnUi(new DestroyNotifier(this));
            if (ActivityLifecycleTracker.isStarted(this.tracker) && ActivityLifecycleTracker.isStopped(this.tracker) && this.activity.isFinishing()) {
                this.tracker.tearDown(this.activity);
            }
        }
    }
}
