/*
 * Queued on the UI thread by ResumeTask; passes the resumed activity to the tracker's listener
 * through onActivityResumed.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

public final class ResumeNotifier extends Task2 {
    public ResumeTask owner;

    public ResumeNotifier(ResumeTask resumeTask) {
        this.owner = resumeTask;
    }

    @Override
    public final void run() {
        ActivityLifecycleTracker.getListener(this.owner.tracker).onActivityResumed(this.owner.activity);
    }
}
