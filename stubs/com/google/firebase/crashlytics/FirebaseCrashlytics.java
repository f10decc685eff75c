// Stand-in for Firebase Crashlytics (firebase-crashlytics, not served): keeps the user id and
// custom keys in memory; nothing is reported.
package com.google.firebase.crashlytics;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    private final Map<String, String> keys = new HashMap<>();
    private String userId;

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public synchronized void setUserId(String id) {
        userId = id;
    }

    /**
     * Keeps any number of keys, while Crashlytics caps custom keys at 64.
     */
    public synchronized void setCustomKey(String key, String value) {
        keys.put(key, value);
    }
}
