/*
 * Handles an activity stop for ActivityLifecycleTracker. For a tracked activity, it queues
 * StopNotifier on the UI thread. It then tears the tracker down if the tracker has started, the
 * activity is finishing, and the tracker is not changing configurations, so a stop during a
 * configuration change keeps the tracker.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.app.Activity;

public final class StopTask extends Task2 {
    public final Activity activity;
    public final ActivityLifecycleTracker tracker;

    public StopTask(ActivityLifecycleTracker activityLifecycleTracker, Activity activity2) {
        this.tracker = activityLifecycleTracker;
        this.activity = activity2;
    }

    @Override
    public final void run() {
        if (ActivityLifecycleTracker.isTrackedActivity(this.tracker, this.activity)) {
            TaskExecutor.executeOnUi(new StopNotifier(this));
            if (ActivityLifecycleTracker.isStarted(this.tracker) && !ActivityLifecycleTracker.isChangingConfigurations(this.tracker) && this.activity.isFinishing()) {
                this.tracker.tearDown(this.activity);
            }
        }
    }
}
