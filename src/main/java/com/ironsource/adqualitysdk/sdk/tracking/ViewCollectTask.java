/*
 * Gathers the views to report for one activity into the tracker's shared list, using the minimum
 * size, maximum depth and minimum visibility from the tracker's settings. It adds the given view
 * itself if ViewUtils2 finds it visible. It then hands a copy of the list to
 * ViewTracker2.notifyViews, either directly or through a delayed ViewListCallback when the
 * settings ask for async delivery.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;

public final class ViewCollectTask extends Task2 {
    public Activity activity;
    public View view;
    public final ViewTracker2 tracker;

    public ViewCollectTask(ViewTracker2 viewTracker2, Activity activity2, View view2) {
        this.tracker = viewTracker2;
        this.activity = activity2;
        this.view = view2;
    }

    @Override
    public final void run() {
        // The list is reused across runs, so it is cleared first; otherwise views from an earlier
        // pass would be reported again.
        ViewTracker2.getViews(this.tracker).clear();
        ViewTracker2.collectViews(this.activity, this.view, ViewTracker2.getRoot(this.tracker), ViewTracker2.config.getMinSize(ViewTracker2.getSettings(this.tracker)), ViewTracker2.config.getMaxDepth(ViewTracker2.getSettings(this.tracker)), ViewTracker2.config.getMinVisibility(ViewTracker2.getSettings(this.tracker)), ViewTracker2.getViews(this.tracker));
        if (ViewUtils2.isViewVisible(this.view, ViewTracker2.getRoot(this.tracker), null, ViewTracker2.config.getMaxDepth(ViewTracker2.getSettings(this.tracker)), ViewTracker2.config.getMinVisibility(ViewTracker2.getSettings(this.tracker)))) {
            ViewTracker2.getViews(this.tracker).add(this.view);
        }
        // A copy is delivered so that a later run clearing the shared list does not change what
        // the listener receives.
        ArrayList arrayList = new ArrayList(ViewTracker2.getViews(this.tracker));
        if (ViewTracker2.config.isAsync(ViewTracker2.getSettings(this.tracker))) {
            TaskExecutor.executeDelayed(new ViewListCallback(this, arrayList));
        } else {
            ViewTracker2.notifyViews(this.tracker, arrayList);
        }
    }
}
