/*
 * Wraps one-time Google Mobile Ads SDK initialization in a lazily created singleton. initialize
 * passes the work to a caller-supplied executor, and that executor calls MobileAds.initialize. The
 * SDK's completion status is posted to the main thread, where onInitStatus reports a missing or
 * not-ready adapter, marks the instance initialized and calls the listener's success method. A
 * RuntimeException in either step becomes a failure report and an onInitFailed call, also
 * delivered on the main thread. setInitExecutor must be called before initialize, or every
 * initialize call fails at once.
 */
package com.lib.ads.mob;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.lib.ads.utils.AdInitFailureReporter;
import com.lib.ads.utils.AdLog;

import java.util.concurrent.Executor;

public class AdMobApi {

    /**
     * Bound to the main looper, so every listener callback, success or failure, runs on the UI
     * thread whatever thread the executor or SDK uses.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static AdMobApi instance;
    /**
     * Volatile so an executor set on one thread is seen by initialize running on another.
     */
    public volatile Executor initExecutor;

    public String logTag = "muccc_AdMobApi   ";

    /**
     * Rechecks inside the class lock, so concurrent first calls construct only one instance.
     */
    public static AdMobApi getInstance() {
        if (instance == null) {
            synchronized (AdMobApi.class) {
                if (instance == null) {
                    instance = new AdMobApi();
                }
            }
        }

        return instance;
    }


    /**
     * Set true in onInitStatus after any completed SDK status, even one reported as missing or not
     * ready; failure paths leave it unchanged.
     */
    public boolean initialized;

    public boolean isInitialized() {
        return initialized;
    }

    public interface ADInitListener {
        void onInitSuccess();

        void onInitFailed(String errmgsg);
    }

    /**
     * Only the application context is captured, so the queued task does not keep the caller's
     * Activity reachable. A missing executor throws here and is caught below, so the listener
     * still receives onInitFailed with that message.
     */
    public void initialize(Context context, ADInitListener listener) {
        if (com.lib.ads.utils.AdLog.isDebuggable()) {
            com.lib.ads.utils.AdLog.e(logTag + "adMob-init");
        }

        try {
            Executor executor = initExecutor;
            if (executor == null) {
                throw new IllegalStateException("AdMob initialization executor is not configured");
            }
            Context appContext = context.getApplicationContext();
            executor.execute(() -> initOnExecutor(appContext, listener));
        } catch (RuntimeException e) {
            notifyInitFailed(listener, e);
        }
    }

    /**
     * Runs on the executor thread; the SDK's completion callback is forwarded through
     * postInitStatus to reach the main thread.
     */
    public final void initMobileAds(Context context, ADInitListener listener) {
        try {
            MobileAds.initialize(context, initializationStatus ->
                    postInitStatus(listener, initializationStatus)
            );
        } catch (RuntimeException e) {
            notifyInitFailed(listener, e);
        }
    }

    public final void initOnExecutor(Context context, ADInitListener listener) {
        initMobileAds(context, listener);
    }

    /**
     * Looks up the adapter status keyed by the MobileAds class name; either problem case is only
     * reported, and success is still signalled afterwards.
     */
    public final void onInitStatus(InitializationStatus initializationStatus,
                              ADInitListener listener) {
        AdapterStatus status = initializationStatus.getAdapterStatusMap()
                .get(MobileAds.class.getName());
        if (status == null) {
            AdInitFailureReporter.report("admob",
                    "GMA adapter status is missing");
        } else if (status.getInitializationState() == AdapterStatus.State.NOT_READY) {
            AdInitFailureReporter.report("admob",
                    status.getDescription());
        }

        initialized = true;
        if (com.lib.ads.utils.AdLog.isDebuggable()) {
            com.lib.ads.utils.AdLog.e(logTag + "AdMob-init::: success");
            com.lib.ads.utils.AdLog.e(logTag + initializationStatus.getAdapterStatusMap());
        }

        if (listener != null) {
            listener.onInitSuccess();
        }
    }

    public final void postInitStatus(ADInitListener listener, InitializationStatus status) {
        mainHandler.post(() -> onInitStatus(status, listener));
    }

    /**
     * A null exception message is replaced by a fixed error string, so the report and the listener
     * never receive null.
     */
    public final void notifyInitFailed(ADInitListener listener, RuntimeException exception) {
        String errorMessage = exception.getMessage() == null
                ? "ERROR_INIT_FAILED" : exception.getMessage();
        mainHandler.post(() -> {
            AdInitFailureReporter.report("admob", errorMessage);
            if (listener != null) {
                listener.onInitFailed(errorMessage);
            }
        });
    }

    public void setInitExecutor(Executor initExecutor) {
        this.initExecutor = initExecutor;
    }
}
