/*
 * Manages app-open ads per ad unit id through the SDK's AppOpenAdPreloader, keeping per-id state
 * in concurrent maps: listener, loading, pending-show, showing, paid flag, last paid value and a
 * queue of values recorded at preload. preload and showAd both remember the Activity weakly and
 * store the listener. They then call requestAd directly or, while AdMobApi is not yet initialized,
 * go through initAndRequest, which requests only after init succeeds. requestAd builds a
 * PreloadConfiguration with custom targeting and starts the preloader, whose callbacks record the
 * loaded value and notify the listener. showAd polls a ready ad and hands it to showLoadedAd,
 * which turns SDK paid and full-screen events into listener calls and keeps the showing flag
 * current.
 */
package com.lib.ads.mob;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.appopen.AppOpenAdPreloader;
import com.google.android.gms.ads.preload.PreloadCallbackV2;
import com.google.android.gms.ads.preload.PreloadConfiguration;
import com.lib.ads.utils.AdLog;
import com.lib.ads.utils.AdMobAdSourceFormatter;
import com.lib.ads.utils.AdMobListener;

import java.util.concurrent.ConcurrentHashMap;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import adqueue.QueueHelper;

public class AdMobAppOpenBuffer {

    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built instance.
     */
    public static volatile AdMobAppOpenBuffer instance;
    /**
     * One listener per ad id, replaced by each preload or showAd. Callbacks look it up when the
     * event fires, so the most recently registered listener receives it.
     */
    public final Map<String, AdMobListener> listeners = new ConcurrentHashMap<String, AdMobListener>();
    /**
     * True from showLoadedAd until dismissal or show failure; read by isShowing and isAnyShown.
     */
    public final Map<String, Boolean> shown = new ConcurrentHashMap<String, Boolean>();
    /**
     * Reset to false by showAd and set true by the paid event; dismissal reads it to decide
     * whether to emit onAdImpression.
     */
    public final Map<String, Boolean> paid = new ConcurrentHashMap<String, Boolean>();
    /**
     * Set before a preloader start and cleared by either preload callback or by destroy; preload
     * returns early while it is true.
     */
    public final Map<String, Boolean> loading = new ConcurrentHashMap<String, Boolean>();
    public final Map<String, Boolean> pendingShow = new ConcurrentHashMap<String, Boolean>();
    /**
     * Read on dismissal: when true and the remembered Activity is alive, it triggers one
     * background request with no targeting and is then reset.
     */
    public final Map<String, Boolean> reloadPending = new ConcurrentHashMap<String, Boolean>();

    /**
     * Weak, so a finished Activity can be collected; read only through getActivity.
     */
    public WeakReference<Activity> activityRef;


    public boolean autoLoadEnabled = true;

    /**
     * Last paid value per ad id in micros, overwritten by each paid event and read when the ad is
     * dismissed.
     */
    public final Map<String, Long> valueMicros = new ConcurrentHashMap<String, Long>();
    /**
     * Values recorded at each successful preload, keyed by ad id.
     */
    public final Map<String, Queue<Long>> valueQueues = new ConcurrentHashMap<String, Queue<Long>>();

    public static AdMobAppOpenBuffer getInstance() {
        if (instance == null) {
            synchronized (AdMobAppOpenBuffer.class) {
                if (instance == null) {
                    instance = new AdMobAppOpenBuffer();
                }
            }
        }
        return instance;
    }


    /**
     * Ignores empty ids and non-positive values, so a preload that yields 0 micros records
     * nothing. The queue is created under a lock with a second lookup, so two threads cannot each
     * install a queue and lose one thread's offered value.
     */
    public final void recordValue(String adId, long value) {
        if (TextUtils.isEmpty(adId) || value <= 0) {
            return;
        }

        Queue<Long> queue = valueQueues.get(adId);
        if (queue == null) {
            synchronized (valueQueues) {
                queue = valueQueues.get(adId);
                if (queue == null) {
                    queue = new ConcurrentLinkedQueue<Long>();
                    valueQueues.put(adId, queue);
                }
            }
        }
        queue.offer(Long.valueOf(value));

    }

    /**
     * True if any ad id is currently flagged as showing.
     */
    public boolean isAnyShown() {
        for (Boolean value : shown.values()) {
            if (Boolean.TRUE.equals(value)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Called right after an ad is polled for showing. The map entry is removed only if the queue
     * is empty once QueueHelper.consume has run on it.
     */
    public final void clearValues(String adId) {
        if (TextUtils.isEmpty(adId)) {
            return;
        }

        Queue<Long> queue = valueQueues.get(adId);
        if (queue != null) {
            QueueHelper.consume(queue);
            if (queue.isEmpty()) {
                valueQueues.remove(adId);
            }
        }
    }


    /**
     * Stops the preloader for this id, drops its value queue and resets the loading, pending-show
     * and showing flags to false; the listener and paid entries are kept.
     */
    public void destroy(String adId) {
        if (TextUtils.isEmpty(adId)) {
            return;
        }

        AppOpenAdPreloader.destroy(adId);
        valueQueues.remove(adId);


        loading.put(adId, false);
        pendingShow.put(adId, false);
        shown.put(adId, false);
    }


    /**
     * Returns null when no Activity was remembered, it has been collected, or it is destroyed, so
     * delayed callbacks never request with a dead Activity.
     */
    public final Activity getActivity() {
        if (activityRef == null) {
            return null;
        }

        Activity activity = activityRef.get();
        if (activity == null || activity.isDestroyed()) {
            return null;
        }

        return activity;
    }

    public boolean isAdAvailable(String adId) {
        if (TextUtils.isEmpty(adId)) {
            return false;
        }

        return AppOpenAdPreloader.isAdAvailable(adId);
    }

    public boolean isShowing(String adId) {
        if (TextUtils.isEmpty(adId)) {
            return false;
        }

        return Boolean.TRUE.equals(shown.get(adId));
    }

    /**
     * Returns 0 for an empty id; otherwise defers to QueueHelper, which may receive null when no
     * value was ever recorded for this id.
     */
    public long getPreloadValue(String adId) {
        if (TextUtils.isEmpty(adId)) {
            return 0L;
        }

        return QueueHelper.currentValue(valueQueues.get(adId));
    }

    /**
     * Returns without changes for an empty id, a dead Activity, an ad already available, or a load
     * in flight, so repeated calls are no-ops. Only after those checks are the Activity and
     * listener replaced.
     */
    public void preload(Activity activity, String adId, HashMap<String, List<String>> targeting, int bufferSize, AdMobListener l) {
        if (TextUtils.isEmpty(adId)) {
            return;
        }

        if (activity == null || activity.isDestroyed()) {
            return;
        }

        if (isAdAvailable(adId)) {
            return;
        }

        if (Boolean.TRUE.equals(loading.get(adId))) {
            return;
        }

        activityRef = new WeakReference<>(activity);
        listeners.put(adId, l);

        if (AdMobApi.getInstance().isInitialized()) {
            requestAd(activity, adId, false, bufferSize, targeting);
        } else {
            initAndRequest(activity, adId, false, bufferSize, targeting);
        }
    }


    /**
     * Captures the listener at call time. On success it proceeds only if that listener is still
     * registered, because a later preload or showAd for the same id supersedes it. It uses
     * getActivity rather than the parameter, since init may finish after that Activity is gone. On
     * failure it reports code -1003, again only to a still-current listener.
     */
    public final void initAndRequest(Activity activity, final String adId, final boolean forShow, final int bufferSize, final HashMap<String, List<String>> targeting) {
        final AdMobListener current = listeners.get(adId);
        AdMobApi.getInstance().initialize(activity, new AdMobApi.ADInitListener() {
            @Override
            public void onInitSuccess() {
                if (listeners.get(adId) != current) {
                    return;
                }
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                requestAd(activity, adId, forShow, bufferSize, targeting);
            }

            @Override
            public void onInitFailed(String errmgsg) {
                if (current != null && listeners.get(adId) == current) {
                    current.onAdLoadFailed(false, -1003, adId, errmgsg);
                }
            }
        });
    }

    // ======================== 内部：真正发请求 ========================

    public final void requestAd(final Activity activity, final String adId, final boolean forShow, final int bufferSize, HashMap<String, List<String>> targeting) {
        // Sends one preloader start for the id; forShow only changes the request code passed to
        // the listener.
        if (activity == null || activity.isDestroyed()) {
            return;
        }


        AdMobListener l = listeners.get(adId);
        if (l != null) {
            // 1 marks a request made on behalf of showAd, 0 one made by preload or a reload.
            int requestCode = forShow ? 1 : 0;
            l.onAdRequest(requestCode, adId);
            if (com.lib.ads.utils.AdLog.isDebuggable()) {
                com.lib.ads.utils.AdLog.e("AdMobAppOpenBuffer - muccc  requestAd   adId = " + adId + "  requestCode = " + requestCode);
            }
        }


        // Set before the start call so a concurrent preload for the same id returns early.
        loading.put(adId, true);

        final PreloadConfiguration.Builder builder = new PreloadConfiguration.Builder(adId);

        // 请求参数
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        if (targeting != null) {

            for (java.util.Map.Entry<String, List<String>> entry : targeting.entrySet()) {
                if (com.lib.ads.utils.AdLog.isDebuggable()) {
                    com.lib.ads.utils.AdLog.e("AdMobAppOpenBuffer - muccc  requestAdKeyValue   adId = " + adId + "  key = " + entry.getKey() + "  value = " + entry.getValue());
                }
                if (entry.getValue() != null) {
                    // A one-element list uses the single-string overload, any other size the list
                    // overload, and null lists are skipped. For example {"k": ["a"]} adds "k"="a",
                    // while {"k": ["a","b"]} adds both values under "k".
                    if (entry.getValue().size() == 1) {

                        adRequestBuilder.addCustomTargeting(entry.getKey(), entry.getValue().get(0));
                    } else {
                        adRequestBuilder.addCustomTargeting(entry.getKey(), entry.getValue());
                    }
                }

            }
        }

        // The caller's bufferSize goes straight into the preload configuration.
        PreloadConfiguration configuration =
                builder
                        .setAdRequest(adRequestBuilder.build())
                        .setBufferSize(bufferSize)
                        .build();

        AppOpenAdPreloader.start(adId, configuration, new PreloadCallbackV2() {
            @Override
            public void onAdPreloaded(@NonNull String preloadId, @Nullable ResponseInfo responseInfo) {
                // Cleared first so a preload issued from within the listener callback is not
                // blocked.
                loading.put(adId, false);

                // Defaults reported to the listener when responseInfo is null: zero value and
                // empty source name and id.
                long loadedValueMicros = 0L;
                String adSourceName = "";
                String adSourceId = "";


                if (responseInfo != null) {
                    loadedValueMicros = QueueHelper.loadedValueMicros(responseInfo);
                    recordValue(adId, loadedValueMicros);
                    if (com.lib.ads.utils.AdLog.isDebuggable()) {
                        com.lib.ads.utils.AdLog.e("AdMobAppOpenBuffer - muccc  onAdPreloaded   preloadId = " + preloadId + "  loadedValueMicros = " + loadedValueMicros);
                    }
                    AdapterResponseInfo adapterResponseInfo = responseInfo.getLoadedAdapterResponseInfo();
                    if (adapterResponseInfo != null) {
                        String name = adapterResponseInfo.getAdSourceName();
                        adSourceId = adapterResponseInfo.getAdSourceId();
                        adSourceName = AdMobAdSourceFormatter.formatName(name, adSourceId);
                    }
                    if (com.lib.ads.utils.AdLog.isDebuggable()) {
                        com.lib.ads.utils.AdLog.e("AdMobAppOpenBuffer - muccc  onAdPreloaded   adSourceName = " + adSourceName + "  ResponseExtras = " + responseInfo.getResponseExtras().get("mediation_group_name"));
                    }
                    if (com.lib.ads.utils.AdLog.isDebuggable()) {
                        com.lib.ads.utils.AdLog.e("AdMobAppOpenBuffer - muccc  onAdPreloaded   ResponseId = " + responseInfo.getResponseId());
                    }
                }

                AdMobListener adMobListener = listeners.get(adId);
                if (adMobListener != null) {
                    adMobListener.onAdLoaded(false, adId, adSourceName, adSourceId, loadedValueMicros);
                }

                // Clears the pending-show flag; the loaded ad is not shown here, and showing it
                // requires a later showAd.
                pendingShow.put(adId, false);
            }

            @Override
            public void onAdFailedToPreload(@NonNull String preloadId, @NonNull AdError adError) {
                if (com.lib.ads.utils.AdLog.isDebuggable()) {
                    com.lib.ads.utils.AdLog.e("AdMobAppOpenBuffer - muccc  onAdFailedToPreload preloadId = " + preloadId + "  msg = " + adError.getMessage());
                }

                AdMobListener adMobListener = listeners.get(adId);
                if (adMobListener != null) {
                    adMobListener.onAdLoadFailed(false, adError.getCode(), adId, adError.getMessage());
                }

                // Cleared only after the listener has been notified, so a preload started inside
                // onAdLoadFailed still sees loading as true and returns.
                loading.put(adId, false);
            }


            @Override
            public void onAdsExhausted(@NonNull String preloadId) {
                if (com.lib.ads.utils.AdLog.isDebuggable()) {
                    com.lib.ads.utils.AdLog.e("AdMobAppOpenBuffer - muccc  onAdsExhausted preloadId = " + preloadId);
                }
            }
        });
    }

    public void setShowing(String adId, boolean status) {
        if (TextUtils.isEmpty(adId)) {
            return;
        }

        shown.put(adId, status);
    }

    public void setAutoLoadEnabled(boolean autoLoadEnabled) {
        this.autoLoadEnabled = autoLoadEnabled;
    }

    /**
     * Disables auto-load and resets the paid flag before branching. When not initialized, it marks
     * a pending show and requests through init. When an ad is available, it polls it, returns
     * silently if the poll yields null, and otherwise clears the value queue and shows it. In any
     * other case it marks a pending show and requests with the show request code.
     */
    public void showAd(Activity activity, String adId, HashMap<String, List<String>> targeting, int bufferSize, AdMobListener l) {
        if (TextUtils.isEmpty(adId)) {
            return;
        }

        if (activity == null || activity.isDestroyed()) {
            return;
        }

        if (com.lib.ads.utils.AdLog.isDebuggable()) {
            com.lib.ads.utils.AdLog.e("AdMobAppOpenBuffer - muccc   showAdMob adId = " + adId);
        }

        activityRef = new WeakReference<>(activity);
        listeners.put(adId, l);

        setAutoLoadEnabled(false);
        paid.put(adId, false);

        if (!AdMobApi.getInstance().isInitialized()) {
            pendingShow.put(adId, true);
            initAndRequest(activity, adId, true, bufferSize, targeting);
            return;
        }

        if (isAdAvailable(adId)) {
            AppOpenAd ad = AppOpenAdPreloader.pollAd(adId);
            if (ad == null) {
                return;
            }

            clearValues(adId);
            showLoadedAd(activity, adId, bufferSize, ad);
            return;
        }

        pendingShow.put(adId, true);

        requestAd(activity, adId, true, bufferSize, targeting);


    }

    /**
     * Marks the id as showing before the SDK does, so isShowing and isAnyShown are true at once.
     * The source name and id default to empty strings when the response carries no adapter info.
     */
    public final void showLoadedAd(final Activity activity, final String adId, final int bufferSize, AppOpenAd ad) {
        if (activity == null || activity.isDestroyed() || ad == null) {
            return;
        }

        setShowing(adId, true);


        AdapterResponseInfo adapterResponseInfo = ad.getResponseInfo() != null
                ? ad.getResponseInfo().getLoadedAdapterResponseInfo() : null;

        String t = adapterResponseInfo != null ? adapterResponseInfo.getAdSourceName() : "";
        String adSourceName = "";
        String adSourceId = "";
        if (adapterResponseInfo != null) {
            adSourceName = t;
            adSourceId = adapterResponseInfo.getAdSourceId();
        }

        // Always formatted, even when both name and id are empty.
        adSourceName = AdMobAdSourceFormatter.formatName(adSourceName, adSourceId);

        final String finalAdSourceName = adSourceName;
        final String finalAdSourceId = adSourceId;
        ad.setOnPaidEventListener(new OnPaidEventListener() {
            @Override
            public void onPaidEvent(@NonNull AdValue adValue) {
                paid.put(adId, true);
                // Stored so the dismissal callback can report the value after the ad closes.
                valueMicros.put(adId, Long.valueOf(adValue.getValueMicros()));

                if (com.lib.ads.utils.AdLog.isDebuggable()) {
                    com.lib.ads.utils.AdLog.e("AdMobAppOpenBuffer - muccc  onPaidEvent   ResponseId = " + ad.getResponseInfo().getResponseId());
                }
                if (com.lib.ads.utils.AdLog.isDebuggable()) {
                    com.lib.ads.utils.AdLog.e("AdMobAppOpenBuffer - muccc  onPaidEvent   valueMicros = " + adValue.getValueMicros() + "  adId = " + adId + "  adSourceName = " + finalAdSourceName);
                }
                AdMobListener adMobListener = listeners.get(adId);
                if (adMobListener != null) {
                    adMobListener.onAdPaid(true, adId, adValue.getValueMicros(), finalAdSourceName, finalAdSourceId, adValue.getPrecisionType());
                }

            }
        });
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                setShowing(adId, false);
                if (com.lib.ads.utils.AdLog.isDebuggable()) {
                    com.lib.ads.utils.AdLog.e("AdMobAppOpenBuffer - muccc  onAdDismissedFullScreenContent   adId = " + adId + "  adSourceName = " + finalAdSourceName);
                }


                AdMobListener adMobListener = listeners.get(adId);
                if (adMobListener != null) {
                    // An impression is emitted on dismissal only if a paid event arrived for this
                    // show. The value is passed both divided by 1000.0 and raw: 1,500,000 micros
                    // gives 1500.0 and 1500000.
                    Boolean aBoolean = paid.get(adId);
                    if (aBoolean != null && aBoolean) {
                        Long aLong = valueMicros.get(adId);
                        long valueMicrosTemp = 0;
                        if (aLong != null) {
                            valueMicrosTemp = aLong;
                        }
                        adMobListener.onAdImpression(true, adId, finalAdSourceName, finalAdSourceId, valueMicrosTemp / 1000.0, valueMicrosTemp);

                    }
                    // Sent whenever a listener is registered, after any impression call.
                    adMobListener.onAdClosed(true, true, adId, finalAdSourceName, finalAdSourceId);
                }

                if (Boolean.TRUE.equals(reloadPending.get(adId)) && getActivity() != null) {
                    reloadPending.put(adId, false);
                    requestAd(getActivity(), adId, false, bufferSize, null);
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                if (com.lib.ads.utils.AdLog.isDebuggable()) {
                    com.lib.ads.utils.AdLog.e("AdMobAppOpenBuffer - muccc  onAdFailedToShowFullScreenContent   adId = " + adId + "  adSourceName = " + finalAdSourceName + " errmsg = " + adError.getMessage());
                }
                // A failed show clears the showing flag and notifies the listener; no reload is
                // attempted.
                setShowing(adId, false);
                AdMobListener adMobListener = listeners.get(adId);
                if (adMobListener != null) {
                    adMobListener.onAdShowFailed(true, adError.getCode(), adId, finalAdSourceName, finalAdSourceId, adError.getMessage());
                }
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Reasserted on the SDK's confirmation, since showLoadedAd already set it
                // optimistically.
                setShowing(adId, true);
                if (com.lib.ads.utils.AdLog.isDebuggable()) {
                    com.lib.ads.utils.AdLog.e("AdMobAppOpenBuffer - muccc  onAdShowedFullScreenContent   adId = " + adId + "  adSourceName = " + finalAdSourceName);
                }

                AdMobListener adMobListener = listeners.get(adId);
                if (adMobListener != null) {
                    adMobListener.onAdShowed(true, adId, finalAdSourceName, finalAdSourceId);
                }
            }

            @Override
            public void onAdClicked() {
                if (com.lib.ads.utils.AdLog.isDebuggable()) {
                    com.lib.ads.utils.AdLog.e("AdMobAppOpenBuffer - muccc  onAdClicked   adId = " + adId + "  adSourceName = " + finalAdSourceName);
                }
                AdMobListener adMobListener = listeners.get(adId);
                if (adMobListener != null) {
                    adMobListener.onAdClicked(true, adId, finalAdSourceName, finalAdSourceId);
                }
            }

            @Override
            public void onAdImpression() {
                if (com.lib.ads.utils.AdLog.isDebuggable()) {
                    com.lib.ads.utils.AdLog.e("AdMobAppOpenBuffer - muccc  onAdImpression   adId = " + adId + "  adSourceName = " + finalAdSourceName);
                }
                AdMobListener adMobListener = listeners.get(adId);
                if (adMobListener != null) {
                    // The SDK impression callback is forwarded as the listener's onAdHidden; the
                    // listener's onAdImpression comes only from dismissal.
                    adMobListener.onAdHidden(true, adId, finalAdSourceName, finalAdSourceId);
                }
            }
        });
        // Called after both listeners are attached, so no paid or full-screen event is missed.
        ad.show(activity);
    }
}
