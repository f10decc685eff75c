/*
 * Queued on the UI thread by DestroyTask; passes the destroyed activity to the tracker's listener
 * through onActivityDestroyed.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

public final class DestroyNotifier extends Task2 {
    public DestroyTask owner;

    public DestroyNotifier(DestroyTask destroyTask) {
        this.owner = destroyTask;
    }

    @Override
    public final void run() {
        ActivityLifecycleTracker.getListener(this.owner.tracker).onActivityDestroyed(this.owner.activity);
    }
}
