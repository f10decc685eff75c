/*
 * Handles an activity resume for ActivityLifecycleTracker. For a tracked activity, it queues
 * ResumeNotifier on the UI thread, clears the resumed flag and marks the tracker started. It then
 * calls notifyActivity with the activity's key, if the tracker is not stopped or a resume is
 * pending, and the activity is not finishing.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.app.Activity;

public final class ResumeTask extends Task2 {
    public final Activity activity;
    public final ActivityLifecycleTracker tracker;

    public ResumeTask(ActivityLifecycleTracker activityLifecycleTracker, Activity activity2) {
        this.tracker = activityLifecycleTracker;
        this.activity = activity2;
    }

    @Override
    public final void run() {
        if (ActivityLifecycleTracker.isTrackedActivity(this.tracker, this.activity)) {
            TaskExecutor.executeOnUi(new ResumeNotifier(this));
            ActivityLifecycleTracker.setResumed(this.tracker, false);
            ActivityLifecycleTracker.setStarted(this.tracker, true);
            if ((!ActivityLifecycleTracker.isStopped(this.tracker) || ActivityLifecycleTracker.isPendingResume(this.tracker)) && !this.activity.isFinishing()) {
                ActivityLifecycleTracker activityLifecycleTracker = this.tracker;
                Activity activity2 = this.activity;
                activityLifecycleTracker.notifyActivity(activity2, ActivityLifecycleTracker.getActivityKey(activity2));
            }
            // The pending-resume flag is cleared whether or not notifyActivity ran, so it covers
            // one resume only.
            ActivityLifecycleTracker.setPendingResume(this.tracker, false);
        }
    }
}
