/*
 * Polls the list of current views on each FrameScheduler tick and reports views that appeared or
 * disappeared to registered ViewListener instances. A single shared instance keeps visibleViews as
 * the last known state. addListener registers the tick callback with the scheduler and replays the
 * already visible views to the new listener through executeOnMain. Removing the last listener
 * unregisters the callback. The notify methods are annotated @MainThread.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.view.View;

import androidx.annotation.MainThread;

import java.util.ArrayList;
import java.util.List;

public final class ViewTracker {
    public static ViewTracker instance;

    /**
     * Views that have been reported as added and not yet reported as removed.
     */
    public List<View> visibleViews = new ArrayList<>();
    public List<ViewListener> listeners = new ArrayList<>();
    /**
     * A scratch list reused on every tick. It starts as a copy of visibleViews, each current view
     * is struck off, and whatever remains has vanished.
     */
    public List<View> pendingViews = new ArrayList<>();
    public TaskListener callback = new TaskListener() {
        // Compares the current views with the known ones and reports additions and removals.
        @Override
        public final void onTick() {
            List<View> currentViews = ViewCollector.getCurrentViews();
            ViewTracker.this.pendingViews.clear();
            ViewTracker.this.pendingViews.addAll(ViewTracker.this.visibleViews);
            int j = 0;
            for (int i = 0; i < currentViews.size(); i++) {
                View view = (View) currentViews.get(i);
                ViewTracker.this.pendingViews.remove(view);
                if (!ViewTracker.this.visibleViews.contains(view)) {
                    ViewTracker.this.visibleViews.add(view);
                    ViewTracker.this.notifyViewAdded(view);
                }
            }
            while (j < ViewTracker.this.pendingViews.size()) {
                View view = (View) ViewTracker.this.pendingViews.get(j);
                ViewTracker.this.visibleViews.remove(view);
                ViewTracker.this.notifyViewRemoved(view);
                j++;
            }
            ViewTracker.this.pendingViews.clear();
        }
    };

    public static synchronized ViewTracker getInstance() {
        ViewTracker viewTracker;
        synchronized (ViewTracker.class) {
            if (instance == null) {
                instance = new ViewTracker();
            }
            viewTracker = instance;
        }
        return viewTracker;
    }

    public final void addListener(final ViewListener listener) {
        synchronized (this) {
            this.listeners.add(listener);
        }
        // Submits the registration on every call, including when the callback is already
        // registered.
        TaskExecutor.submit(new FrameScheduler.AddListenerTask(FrameScheduler.getInstance(), this.callback));
        // Replays the current views so the new listener starts from the same state as the existing
        // listeners.
        TaskExecutor.executeOnMain(new Task2() {
            @Override
            public final void execute() {
                for (View view : ViewTracker.this.visibleViews) {
                    listener.onViewAdded(view);
                }
            }
        });
    }

    public final void removeListener(ViewListener listener) {
        synchronized (this) {
            this.listeners.remove(listener);
            // The tick callback is unregistered only once no listeners remain.
            if (this.listeners.size() == 0) {
                TaskExecutor.submit(new FrameScheduler.RemoveListenerTask(FrameScheduler.getInstance(), this.callback));
            }
        }
    }

    @MainThread
    public final synchronized void notifyViewAdded(View view) {
        for (ViewListener listener : this.listeners) {
            listener.onViewAdded(view);
        }
    }

    @MainThread
    public final synchronized void notifyViewRemoved(View view) {
        for (ViewListener listener : this.listeners) {
            listener.onViewRemoved(view);
        }
    }
}
