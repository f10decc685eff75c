/*
 * Runs the delayed half of ViewCollectTask's async path: it passes the copied view list to
 * ViewTracker2.notifyViews for the owning task's tracker.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.view.View;

import java.util.List;

public final class ViewListCallback extends Task2 {
    public ViewCollectTask owner;
    public List<View> views;

    public ViewListCallback(ViewCollectTask viewCollectTask, List<View> list) {
        this.owner = viewCollectTask;
        this.views = list;
    }

    @Override
    public final void run() {
        ViewTracker2.notifyViews(this.owner.tracker, this.views);
    }
}
