/*
 * Initializes the Audience Network SDK at most once at a time and hands the single outcome to
 * every caller that asked while it was running. Callers enter through initialize2: an already
 * initialized SDK answers at once, otherwise the callback joins a shared queue under the lock and
 * only the caller that finds no initialization in progress starts it. The SDK's init listener, or
 * a synchronous exception, leads to notifyInitResult, which records the outcome, clears the
 * in-progress flag, empties the queue and calls each queued callback after leaving the lock. A
 * failed attempt leaves the controller uninitialized, so a later initialize2 starts a new attempt.
 */
package com.lib.ads.meta;

import android.content.Context;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.BidderTokenProvider;
import com.lib.ads.utils.AdInitFailureReporter;
import com.lib.ads.utils.AdLog;

import java.util.ArrayList;
import java.util.List;

public final class MetaInitController {

    public interface InitCallback {
        void onSuccess();

        void onFailure(int code, String message);
    }

    /**
     * Volatile so the unsynchronized first check in getInstance sees a fully built instance.
     */
    public static volatile MetaInitController instance;

    public static MetaInitController getInstance() {
        if (instance == null) {
            synchronized (MetaInitController.class) {
                if (instance == null) {
                    instance = new MetaInitController();
                }
            }
        }
        return instance;
    }

    /**
     * Guards callbacks and initializing, and the check-and-set of initialized inside initialize2.
     */
    public final Object lock = new Object();
    public final List<InitCallback> callbacks = new ArrayList<>();

    /**
     * Volatile because the fast path in initialize2 and isInitialized read it without the lock.
     */
    public volatile boolean initialized;
    public boolean initializing;

    /**
     * Returns an empty string, never null, when the context is null, the SDK returns null or the
     * SDK throws a RuntimeException.
     */
    public String fetchBidderToken(Context context) {
        if (context == null) {
            return "";
        }
        try {
            String token = BidderTokenProvider.getBidderToken(context);
            return token == null ? "" : token;
        } catch (RuntimeException ignored) {
            return "";
        }
    }

    public void initialize2(Context context, InitCallback callback) {
        if (AdLog.isDebuggable()) {
            AdLog.e("muccc_Meta init start");
        }
        if (context == null) {
            AdInitFailureReporter.report("meta", "Meta init context is null");
            if (callback != null) {
                callback.onFailure(-1, "Meta init context is null");
            }
            return;
        }
        Context appContext = context.getApplicationContext();
        // Falls back to the given context when getApplicationContext returns null.
        Context safeContext = appContext != null ? appContext : context;
        if (AdLog.isDebuggable()) {
            AdSettings.setTestMode(true);
        }
        // Unlocked fast path; the SDK's own flag also counts, so an SDK set up elsewhere is
        // adopted here.
        if (initialized || AudienceNetworkAds.isInitialized(safeContext)) {
            initialized = true;
            if (callback != null) {
                callback.onSuccess();
            }
            return;
        }

        // Only the first caller starts the SDK; later callers wait for the shared result.
        boolean start;
        boolean notifyInitialized = false;
        synchronized (lock) {
            // Re-checked under the lock because another thread may have finished initialization
            // since the unlocked check.
            if (initialized || AudienceNetworkAds.isInitialized(safeContext)) {
                initialized = true;
                start = false;
                notifyInitialized = true;
            } else {
                // A null callback is not queued, but the call can still be the one that starts
                // initialization.
                if (callback != null) {
                    callbacks.add(callback);
                }
                // start is true only for the caller that flips initializing from false; later
                // callers just wait in the queue.
                start = !initializing;
                initializing = true;
            }
        }

        if (notifyInitialized) {
            if (callback != null) {
                callback.onSuccess();
            }
            return;
        }
        if (!start) {
            return;
        }

        try {
            AudienceNetworkAds.buildInitSettings(safeContext)
                    .withInitListener(this::onInitResult)
                    .initialize();
        } catch (RuntimeException e) {
            // A synchronous exception goes through the same path as an SDK failure, so queued
            // callbacks, this caller's included, get onFailure and initializing is cleared.
            notifyInitResult(false, "Meta SDK initialization failed");
        }
    }

    public boolean isInitialized() {
        return initialized;
    }

    public final void onInitResult(AudienceNetworkAds.InitResult result) {
        notifyInitResult(result.isSuccess(), result.getMessage());
    }

    public final void notifyInitResult(boolean success, String message) {
        if (!success) {
            AdInitFailureReporter.report("meta", message);
        }
        List<InitCallback> pending;
        synchronized (lock) {
            if (AdLog.isDebuggable()) {
                AdLog.e("muccc_Meta init success  msg = " + message);
            }
            // On failure initialized becomes false, which lets the next initialize2 call start
            // again.
            initialized = success;
            initializing = false;
            // The queue is copied and cleared under the lock and the callbacks run after it is
            // released, so a callback that calls initialize2 queues for a new attempt instead of
            // joining this list.
            pending = new ArrayList<>(callbacks);
            callbacks.clear();
        }
        for (InitCallback pendingCallback : pending) {
            if (success) {
                pendingCallback.onSuccess();
            } else {
                // A null SDK message is replaced with a fixed text; the code is always -1 here.
                pendingCallback.onFailure(-1,
                        message == null ? "Meta SDK initialization failed" : message);
            }
        }
    }
}
