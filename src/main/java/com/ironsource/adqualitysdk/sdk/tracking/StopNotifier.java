/*
 * Queued on the UI thread by StopTask; passes the stopped activity to the tracker's listener
 * through onActivityStopped.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

public final class StopNotifier extends Task2 {
    public StopTask owner;

    public StopNotifier(StopTask stopTask) {
        this.owner = stopTask;
    }

    @Override
    public final void run() {
        ActivityLifecycleTracker.getListener(this.owner.tracker).onActivityStopped(this.owner.activity);
    }
}
