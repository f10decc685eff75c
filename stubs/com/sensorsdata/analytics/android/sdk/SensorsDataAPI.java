// Stand-in for Sensors Analytics (SensorsAnalyticsSDK, not served): records events, super
// properties and profile values in memory and sends nothing; flush() drops what was recorded.
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class SensorsDataAPI {
    private static final String TAG = "SA.Stand-in";
    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();

    private final List<JSONObject> events = new ArrayList<>();
    private final JSONObject superProperties = new JSONObject();
    private final JSONObject profile = new JSONObject();
    private final Set<Class<?>> ignoredActivities = new HashSet<>();
    private final Set<Class<?>> autoTrackFragments = new HashSet<>();
    /**
     * A new random id each time the process starts, while the SDK keeps its anonymous id across
     * launches.
     */
    private final String anonymousId = UUID.randomUUID().toString();
    private String loginId;
    private SAConfigOptions options;
    private boolean logEnabled;

    public static SensorsDataAPI sharedInstance() {
        return INSTANCE;
    }

    public static void startWithConfigOptions(Context context, SAConfigOptions options) {
        synchronized (INSTANCE) {
            INSTANCE.options = options;
            INSTANCE.logEnabled = options != null && options.logEnabled;
        }
    }

    public synchronized void track(String eventName, JSONObject properties) {
        JSONObject event = new JSONObject();
        try {
            event.put("event", eventName);
            event.put("distinct_id", getDistinctId());
            JSONObject all = new JSONObject();
            merge(all, superProperties);
            merge(all, properties);
            event.put("properties", all);
        } catch (JSONException ignored) {
        }
        events.add(event);
        if (logEnabled) Log.d(TAG, event.toString());
        if (options != null && events.size() >= options.flushBulkSize) flush();
    }

    public synchronized void registerSuperProperties(JSONObject properties) {
        merge(superProperties, properties);
    }

    public synchronized void profileSet(JSONObject properties) {
        merge(profile, properties);
    }

    /**
     * Only switches the distinct id, while the SDK also tracks a $SignUp event that links the
     * anonymous id to the login id.
     */
    public synchronized void login(String id) {
        loginId = id;
    }

    public synchronized String getDistinctId() {
        return loginId != null && !loginId.isEmpty() ? loginId : anonymousId;
    }

    public String getAnonymousId() {
        return anonymousId;
    }

    /**
     * This does nothing, and the ignored activities and fragment classes below are only stored
     * without being read, so no page views come from them as they would in the SDK.
     */
    public void trackFragmentAppViewScreen() {
    }

    public synchronized void ignoreAutoTrackActivities(List<Class<?>> activities) {
        if (activities != null) ignoredActivities.addAll(activities);
    }

    public synchronized void enableAutoTrackFragment(Class<?> fragment) {
        autoTrackFragments.add(fragment);
    }

    public synchronized void enableLog(boolean enable) {
        logEnabled = enable;
    }

    public synchronized void flush() {
        if (logEnabled) Log.d(TAG, "flush " + events.size() + " events (not sent: stand-in)");
        events.clear();
    }

    private static void merge(JSONObject into, JSONObject from) {
        if (from == null) return;
        Iterator<String> keys = from.keys();
        while (keys.hasNext()) {
            String k = keys.next();
            try {
                into.put(k, from.opt(k));
            } catch (JSONException ignored) {
            }
        }
    }
}
