/*
 * Tracks which activities of an Android application are currently started and which one was seen
 * last, and passes lifecycle events on to registered listeners. A lazily created singleton
 * registers itself with the Application in start, and the platform then drives the onActivity*
 * callbacks. onActivityStarted and onActivityStopped maintain a weak map of started activities.
 * Going from zero to one started activity sends a foreground notification, and going back to zero
 * sends a background notification; both are suppressed while a configuration change is in
 * progress. Listeners are kept in a set guarded by the instance monitor, and every dispatch
 * iterates over a snapshot copy of that set.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class ActivityTracker2 {
    /**
     * A HashSet, so registering the same callback twice keeps a single entry. Access goes through
     * the synchronized methods below, which lock this object.
     */
    public Set<ActivityLifecycleListener.Callbacks> listeners = new HashSet<>();
    /**
     * Set from the most recently stopped activity's isChangingConfigurations. While it is true,
     * the start and stop transitions send no foreground or background notification, so a rotation
     * that stops and restarts an activity is not reported as leaving the app.
     */
    public boolean changingConfigurations = false;
    public static ActivityTracker2 instance;

    /**
     * Class-level synchronization means two threads racing on first use cannot create two separate
     * ActivityTrackerImpl instances.
     */
    public static synchronized ActivityTracker2 getInstance() {
        if (instance == null) {
            instance = new ActivityTrackerImpl();
        }
        return instance;
    }

    /**
     * Returns a copy, so callers can iterate while listeners are added or removed. A listener can
     * also unregister itself during a callback without causing a ConcurrentModificationException.
     */
    public final synchronized List<ActivityLifecycleListener.Callbacks> getListeners() {
        return new ArrayList<>(listeners);
    }

    public final synchronized void removeListener(ActivityLifecycleListener.Callbacks listener) {
        listeners.remove(listener);
    }

    public final synchronized void addListener(ActivityLifecycleListener.Callbacks listener) {
        listeners.add(listener);
    }

    public abstract void start(Application application, Activity activity);

    public abstract boolean hasActivities();

    public abstract Activity getActivity();

    @TargetApi(14)
    public static final class ActivityTrackerImpl extends ActivityTracker2 implements Application.ActivityLifecycleCallbacks {
        // Counters updated on each call; their parity selects between code paths.
        public static int stateCounter;
        public static int stateIndex = 1;
        /**
         * Holds activities that have been started and not yet stopped. The WeakHashMap keys let
         * finished activities be collected even if their stop callback is never processed. The
         * map's size is the count that drives the foreground and background transitions.
         */
        public Map<Activity, Boolean> startedActivities = new WeakHashMap<>();
        /**
         * Stays null until start runs. It is the guard that makes start register for lifecycle
         * callbacks only once.
         */
        public WeakReference<Application> appRef;
        /**
         * The current activity, held weakly so the tracker never keeps a finished activity alive.
         */
        public WeakReference<Activity> activityRef;
        public static long decodeKey = -94023936668216804L;


        @Override
        public final void start(Application application, Activity initialActivity) {
            synchronized(this) {
                if (appRef == null) {
                    appRef = new WeakReference<Application>(application);
                    if (initialActivity != null) {
                        setActivity(initialActivity);
                        synchronized (this) {
                            startedActivities.put(initialActivity, true);
                        }
                    }
                    application.registerActivityLifecycleCallbacks(this);
                }
            }
        }

        @Override
        public final synchronized boolean hasActivities() {
            stateIndex = (stateCounter + 71) % 128;
            if (startedActivities.size() > 0) {
                int y = stateCounter + 1;
                stateIndex = y % 128;
                if (y % 2 != 0) {
                    return true;
                } else {
                    throw null;
                }
            }
            return false;
        }

        /**
         * Called from onActivityStarted while the instance lock is held, so each listener's
         * onForeground runs under that lock.
         */
        public final void notifyForeground(Activity activity) {
            stateIndex = (stateCounter + 119) % 128;
            Iterator<ActivityLifecycleListener.Callbacks> iterator = getListeners().iterator();
            while (iterator.hasNext()) {
                stateCounter = (stateIndex + 73) % 128;
                int i = stateCounter;
                if (i % 2 != 0) {
                    iterator.next().onForeground(activity);
                    throw null;
                } else {
                    iterator.next().onForeground(activity);
                }
            }
        }

        /**
         * Called from onActivityStopped after the lock has been released, once the last tracked
         * activity has stopped.
         */
        public final void notifyBackground(Activity activity) {
            Iterator<ActivityLifecycleListener.Callbacks> iterator = getListeners().iterator();
            stateIndex = (stateCounter + 51) % 128;
            while (iterator.hasNext()) {
                stateCounter = (stateIndex + 105) % 128;
                iterator.next().onBackground(activity);
            }
        }

        /**
         * Replaces the current-activity reference and passes the activity to TaskExecutor inside
         * an ActivityTask. ActivityUtils.trackActivity therefore runs through the executor instead
         * of inside this lifecycle callback.
         */
        public final void setActivity(Activity activity) {
            activityRef = new WeakReference<Activity>(activity);
            TaskExecutor.execute(new ActivityTask(activity));
            stateIndex = (stateCounter + 49) % 128;
        }

        @Override
        public final Activity getActivity() {
            Activity activity;
            stateCounter = (stateIndex + 99) % 128;
            if (activityRef != null) {
                activity = activityRef.get();
            } else {
                stateCounter = (stateIndex + 63) % 128;
                activity = null;
            }
            return activity;
        }

        @Override
        public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            try {
                synchronized (ActivityTracker2.class) {
                    if (activityRef == null) {
                        setActivity(activity);
                        ActivityTracker2.class.notifyAll();
                    }
                }
                for (ActivityLifecycleListener.Callbacks listener : getListeners()) {
                    listener.onActivityCreated(activity, savedInstanceState);
                }
            } catch (Exception e) {
                ErrorReporter2.report(decodeString("", ViewConfiguration.getTapTimeout() >> 16).intern(),
                        decodeString("", -1 - ImageFormat.getBitsPerPixel(0)).intern(), e, false);
            }
        }

        // Decodes an obfuscated string literal.
        public static String decodeString(String str, int i) {
            char[] chars;
            if (str != null) {
                chars = str.toCharArray();
            } else {
                chars = null;
            }
            synchronized (StringDecoder.lock) {
                char[] decode = StringDecoder.decode(decodeKey, chars, i);
                StringDecoder.position = 4;
                while (StringDecoder.position < decode.length) {
                    StringDecoder.offset = StringDecoder.position - 4;
                    decode[StringDecoder.position] = (char) (decode[StringDecoder.position] ^ (decode[StringDecoder.position % 4] ^ (((long) StringDecoder.offset) * decodeKey)));
                    StringDecoder.position++;
                }
                return new String(decode, 4, decode.length - 4);
            }
        }


        @Override
        public final void onActivityStarted(Activity activity) {
            try {
                if (activityRef == null) {
                    setActivity(activity);
                }
                synchronized (this) {
                    startedActivities.put(activity, true);
                }
                for (ActivityLifecycleListener.Callbacks listener : getListeners()) {
                    listener.onActivityStarted(activity);
                }
                if (!activity.getLocalClassName().equals(decodeString("", TextUtils.indexOf("", "")).intern())) {
                    synchronized (this) {
                        // The size check and the notification run under the same lock as the map
                        // update, so no concurrent start or stop can change the count between the
                        // check and the notification.
                        if (startedActivities.size() == 1 && !changingConfigurations) {
                            notifyForeground(activity);
                        }
                    }
                }
            } catch (Exception e) {
                ErrorReporter2.report(decodeString("", ViewConfiguration.getKeyRepeatTimeout() >> 16).intern(),
                        decodeString("", ViewConfiguration.getMaximumFlingVelocity() >> 16).intern(), e, false);
            }
        }

        @Override
        public final void onActivityResumed(Activity activity) {
            int i = stateIndex + 121;
            stateCounter = i % 128;
            Iterator<ActivityLifecycleListener.Callbacks> iterator;
            try {
                if (i % 2 == 0) {
                    setActivity(activity);
                    iterator = getListeners().iterator();
                } else {
                    setActivity(activity);
                    iterator = getListeners().iterator();
                    throw null;
                }
                while (iterator.hasNext()) {
                    int next = stateIndex + 103;
                    stateCounter = next % 128;
                    if (next % 2 == 0) {
                        iterator.next().onActivityResumed(activity);
                    } else {
                        iterator.next().onActivityResumed(activity);
                        throw null;
                    }
                }
            } catch (Exception e) {
                ErrorReporter2.report(decodeString("", ExpandableListView.getPackedPositionGroup(0)).intern(),
                        decodeString("", Color.alpha(0)).intern(), e, false);
                return;
            }
            int last = stateIndex + 113;
            stateCounter = last % 128;
            if (last % 2 != 0) {
                throw null;
            }
        }

        @Override
        public final void onActivityPaused(Activity activity) {
            stateCounter = (stateIndex + 101) % 128;
            try {
                Iterator<ActivityLifecycleListener.Callbacks> iterator = getListeners().iterator();
                while (iterator.hasNext()) {
                    stateIndex = (stateCounter + 15) % 128;
                    if (stateIndex % 2 != 0) {
                        iterator.next().onActivityPaused(activity);
                    } else {
                        iterator.next().onActivityPaused(activity);
                        int d = 38 / 0;
                    }
                }
            } catch (Exception e) {
                ErrorReporter2.report(decodeString("", ViewConfiguration.getMinimumFlingVelocity() >> 16).intern(),
                        decodeString("", View.combineMeasuredStates(0, 0)).intern(), e, false);
            }
        }

        @Override
        public final void onActivityStopped(Activity activity) {
            try {
                for (ActivityLifecycleListener.Callbacks listener : getListeners()) {
                    listener.onActivityStopped(activity);
                }
                // Read before the removal, so a stop caused by a configuration change sends no
                // background notification. For example, on rotation the flag is true and the size
                // drops to 0, so no background event is sent. The new instance then starts at size
                // 1 with the flag still true, so no foreground event is sent either.
                changingConfigurations = activity.isChangingConfigurations();
                // Stays -1 when the activity was not tracked or its local class name matches the
                // excluded value, which prevents any background notification for that stop.
                int activitiesCount = -1;
                synchronized (this) {
                    if (startedActivities.containsKey(activity) && !activity.getLocalClassName().equals(decodeString("", KeyEvent.getMaxKeyCode() >> 16).intern())) {
                        startedActivities.remove(activity);
                        activitiesCount = startedActivities.size();
                    }
                }
                if (activitiesCount >= 0 && activitiesCount == 0 && !changingConfigurations) {
                    notifyBackground(activity);
                }
            } catch (Exception e) {
                ErrorReporter2.report(decodeString("", TextUtils.indexOf("", "")).intern(),
                        decodeString("", Color.green(0)).intern(), e, false);
            }
        }

        @Override
        public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            stateIndex = (stateCounter + 15) % 128;
            try {
                Iterator<ActivityLifecycleListener.Callbacks> iterator = getListeners().iterator();
                while (iterator.hasNext()) {
                    stateIndex = (stateCounter + 77) % 128;
                    iterator.next().onActivitySaveInstanceState(activity, outState);
                }
            } catch (Exception e) {
                float minVolume = AudioTrack.getMinVolume();
                ErrorReporter2.report(decodeString("", minVolume > 0 ? 1 : minVolume == 0 ? 0 : -1).intern(),
                        decodeString("", ViewConfiguration.getMinimumFlingVelocity() >> 16).intern(), e, false);
            }
        }

        @Override
        public final void onActivityDestroyed(Activity activity) {
            stateCounter = (stateIndex + 55) % 128;
            try {
                Iterator<ActivityLifecycleListener.Callbacks> iterator = getListeners().iterator();
                while (iterator.hasNext()) {
                    stateIndex = (stateCounter + 95) % 128;
                    int i = stateIndex;
                    if (i % 2 != 0) {
                        iterator.next().onActivityDestroyed(activity);
                    } else {
                        iterator.next().onActivityDestroyed(activity);
                        throw null;
                    }
                }
            } catch (Exception e) {
                float minVolume = AudioTrack.getMinVolume();
                ErrorReporter2.report(decodeString("", minVolume > 0 ? 1 : minVolume == 0 ? 0 : -1).intern(),
                        decodeString("", TextUtils.indexOf("", '0') + 1).intern(), e, false);
            }
        }

        /**
         * Carries one activity to ActivityUtils.trackActivity when the executor runs the task, and
         * holds a strong reference to it until then.
         */
        public static final class ActivityTask extends Task2 {
            public Activity activity;

            public ActivityTask(Activity activity) {
                this.activity = activity;
            }

            @Override
            public final void execute() throws Exception {
                ActivityUtils.trackActivity(this.activity);
            }
        }
    }
}
