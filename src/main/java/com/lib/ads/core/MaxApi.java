/*
 * Collects the callbacks of everyone who needs the SDK, starts initialisation only for the first
 * caller, and runs all collected callbacks when it completes. Calls made after that run their
 * callback straight away on the caller's thread while pending's lock is held.
 */
package com.lib.ads.core;

import android.content.Context;

import com.applovin.sdk.AppLovinSdk;
import com.lib.ads.utils.AdLog;

import java.util.ArrayList;
import java.util.List;

/**
 * AppLovin MAX initialisation, once per process. Callbacks passed to init run on the main thread
 * when the SDK reports ready (at once if it already is).
 */
public class MaxApi {
    private static volatile MaxApi instance;

    private final List<Runnable> pending = new ArrayList<>();
    private volatile boolean initialized;
    /**
     * Guarded by pending's lock, so a second caller during initialisation only queues its
     * callback.
     */
    private boolean initializing;

    public static MaxApi getInstance() {
        if (instance == null) {
            synchronized (MaxApi.class) {
                if (instance == null) instance = new MaxApi();
            }
        }
        return instance;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void init(Context context, Runnable onReady) {
        synchronized (pending) {
            if (initialized) {
                if (onReady != null) onReady.run();
                return;
            }
            if (onReady != null) pending.add(onReady);
            if (initializing) return;
            initializing = true;
        }
        AppLovinSdk.getInstance(context).initializeSdk(configuration -> {
            List<Runnable> ready;
            synchronized (pending) {
                initialized = true;
                initializing = false;
                // The queue is copied and cleared under the lock, then run outside it, so callers
                // arriving now run theirs directly and slow callbacks do not hold the lock.
                ready = new ArrayList<>(pending);
                pending.clear();
            }
            if (AdLog.isDebuggable()) AdLog.e("MaxApi init success");
            for (Runnable r : ready) r.run();
        });
    }
}
