/*
 * Notifies the tracker through onClassLoaded once ClassLoadTask has resolved and stored the
 * tracker's class.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

public final class ClassLoadCallback extends Task2 {
    public ClassLoadTask owner;

    public ClassLoadCallback(ClassLoadTask classLoadTask) {
        this.owner = classLoadTask;
    }

    @Override
    public final void run() {
        this.owner.tracker.onClassLoaded();
    }
}
