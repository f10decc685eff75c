/*
 * On each delay notice, clears every pending callback and message on the tracker's handler, then
 * posts a single new ScheduleTask.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

public final class ScheduleListener implements DelayListener {
    public final ActivityTracker tracker;
    public boolean force;

    public ScheduleListener(ActivityTracker tracker, boolean force) {
        this.tracker = tracker;
        this.force = force;
    }

    @Override
    public final void onDelay(int delay) {
        ActivityTracker.getHandler(tracker).removeCallbacksAndMessages((Object)null);
        // The delay is 0 when isAvailable(tracker, delay) is true or force is set; otherwise it is
        // getDelay(tracker). Because | does not short-circuit, isAvailable is always called.
        ActivityTracker.getHandler(tracker).postDelayed(new ScheduleTask(this), ActivityTracker.isAvailable(tracker, delay) | force ? 0L : ActivityTracker.getDelay(tracker));
    }
}
