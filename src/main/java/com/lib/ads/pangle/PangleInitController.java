/*
 * Initializes the Pangle PAGM SDK once and hands the outcome to every caller that asked while that
 * init was running. init returns success at once when already initialized; otherwise it queues the
 * callback under the pendingCallbacks lock and only the caller that sets initializing starts
 * PAGMSdk.init. notifySuccess and notifyFailure take the queue under the lock and call the
 * callbacks outside it. After a failure initialized stays false, so the next init call starts a
 * new attempt.
 */
package com.lib.ads.pangle;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.api.PAGMInitSuccessModel;
import com.bytedance.sdk.openadsdk.api.init.PAGMConfig;
import com.bytedance.sdk.openadsdk.api.init.PAGMSdk;
import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel;
import com.lib.ads.utils.AdInitFailureReporter;
import com.lib.ads.utils.AdLog;

import java.util.ArrayList;

public final class PangleInitController {

    public static volatile PangleInitController instance;

    /**
     * Callbacks waiting for the running init; its monitor also guards the changes to initialized
     * and initializing.
     */
    public final ArrayList<InitCallback> pendingCallbacks = new ArrayList<>();
    public volatile boolean initialized;
    public volatile boolean initializing;

    public static PangleInitController getInstance() {
        if (instance == null) {
            synchronized (PangleInitController.class) {
                if (instance == null) {
                    instance = new PangleInitController();
                }
            }
        }
        return instance;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * The callback is invoked directly on every path, so it must not be null.
     */
    public void init(Context context, InitCallback callback) {
        if (isInitialized()) {
            initialized = true;
            callback.onSuccess();
            return;
        }

        String appId = "YOUR_PANGLE_APP_ID";
        // An empty app id is reported and fails this callback with -1 before any SDK call; the
        // callback is not queued.
        if (TextUtils.isEmpty(appId)) {
            String message = "muccc_Pangle App ID is missing";
            AdInitFailureReporter.report("pangle", message);
            callback.onFailure(-1, message);
            return;
        }

        if(AdLog.isDebuggable()){
            AdLog.e("muccc_Pangle init start");
        }

        // Callbacks queue up while a single SDK init is in flight
        synchronized (pendingCallbacks) {
            // Checked again under the lock because a running init may have finished between the
            // first check and this point.
            if (isInitialized()) {
                initialized = true;
                callback.onSuccess();
                return;
            }
            pendingCallbacks.add(callback);
            // Another caller already started the SDK init; this callback is served when it
            // finishes.
            if (initializing) {
                return;
            }
            initializing = true;
        }

        PAGMConfig config = new PAGMConfig.Builder()
                .appId(appId)
                .build();

        PAGMSdk.init(context, config, new PAGMSdk.PAGMInitCallback() {
            @Override
            public void success(PAGMInitSuccessModel model) {
                if (AdLog.isDebuggable()) {
                    AdLog.e("muccc_Pangle init success");
                }
                notifySuccess();
            }

            @Override
            public void fail(PAGErrorModel errorModel) {
                if (AdLog.isDebuggable()) {
                    AdLog.e("muccc_Pangle init fail");
                }
                // A null error model yields code -1 and a default message.
                int code = errorModel == null ? -1 : errorModel.getErrorCode();
                String message = errorModel == null
                        ? "PAGM init failed"
                        : errorModel.getErrorMessage();
                AdInitFailureReporter.report("pangle", message);
                notifyFailure(code, message);
            }
        });
    }

    public final void notifySuccess() {
        ArrayList<InitCallback> callbacks;
        synchronized (pendingCallbacks) {
            initialized = true;
            initializing = false;
            // The queue is copied and cleared under the lock, then callbacks run without holding
            // it; a caller arriving after this sees initialized true and succeeds immediately.
            callbacks = new ArrayList<>(pendingCallbacks);
            pendingCallbacks.clear();
        }

        for (InitCallback callback : callbacks) {
            callback.onSuccess();
        }
    }

    public final void notifyFailure(int code, String message) {
        ArrayList<InitCallback> callbacks;
        synchronized (pendingCallbacks) {
            // initialized is left false, so a later init call starts a fresh attempt.
            initializing = false;
            callbacks = new ArrayList<>(pendingCallbacks);
            pendingCallbacks.clear();
        }

        for (InitCallback callback : callbacks) {
            callback.onFailure(code, message);
        }
    }

    /**
     * Receives the result of init: onSuccess, or onFailure with the SDK error code or -1.
     */
    public interface InitCallback {
        void onSuccess();

        void onFailure(int code, String message);
    }
}
