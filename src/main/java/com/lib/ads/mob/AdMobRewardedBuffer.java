/*
 * Serves rewarded ads keyed by ad unit id through RewardedAdPreloader. loadAd and showAd register
 * the caller's listener and reach requestAd, either directly or after SDK initialisation in
 * initAndLoad. requestAd starts preloading with custom targeting. Its callback records each ad's
 * value in a per-id queue, tells the listener, and shows the ad at once when a show was pending
 * and no other ad is on screen. showAd polls a ready ad, binds the content and paid callbacks, and
 * shows it. Per-id maps hold the listener, shown, loading and pending-show flags, while fromCache,
 * rewarded and the revenue fields are single values that every id shares.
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
import com.google.android.gms.ads.preload.PreloadCallbackV2;
import com.google.android.gms.ads.preload.PreloadConfiguration;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdPreloader;
import com.lib.ads.core.InterstitialMob;
import com.lib.ads.core.RewardedMob;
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
import java.util.concurrent.ConcurrentMap;

import adqueue.QueueHelper;

import org.jetbrains.annotations.NotNull;

// 使用 RewardedAdPreloader 统一管理激励广告
public class AdMobRewardedBuffer {
    /**
     * Lazily created singleton using double-checked locking; the volatile write makes the built
     * instance visible to other threads that skip the lock.
     */
    public static volatile AdMobRewardedBuffer instance;
    public String logTag = "AdMobRewardedBuffer - adlog  ";
    /**
     * Held weakly so the buffer does not keep a finished screen alive; loadAd and showAd replace
     * it, and getActivity reads it.
     */
    public WeakReference<Activity> activityRef;
    /**
     * One listener per ad id, and the last registration wins. Every callback looks it up at the
     * moment the event fires rather than capturing it.
     */
    public final ConcurrentMap<String, AdMobListener> listeners = new ConcurrentHashMap<>();
    /**
     * Set to true when an ad starts showing and to false when it is dismissed or fails to show.
     * isAnyAdShown scans it.
     */
    public final ConcurrentMap<String, Boolean> shownStates = new ConcurrentHashMap<>();
    /**
     * Gates the auto-show in the preload callback; showAd always sets it back to true.
     */
    public boolean autoShowEnabled = true;

    public static AdMobRewardedBuffer getInstance() {
        if (instance == null) {
            synchronized (AdMobRewardedBuffer.class) {
                if (instance == null) {
                    instance = new AdMobRewardedBuffer();
                }
            }
        }
        return instance;
    }

    /**
     * Shared by all ids: true only after showAd serves a polled ad, and false whenever a request
     * is made. Each callback reports whatever value it holds at that moment.
     */
    public boolean fromCache;
    /**
     * Cleared when an ad starts showing and set by the reward callback, then passed to onAdClosed.
     */
    public boolean rewarded;

    /**
     * True from the start of requestAd until the preload succeeds or fails; loadAd skips a new
     * request while it is true.
     */
    public final ConcurrentMap<String, Boolean> loading = new ConcurrentHashMap<>();
    /**
     * Marks ids that were asked to show before an ad was ready, so the next successful preload
     * shows one.
     */
    public final ConcurrentMap<String, Boolean> pendingShow = new ConcurrentHashMap<>();

    /**
     * Per-id queues of loaded values in micros, one entry per preloaded ad that reported a
     * positive value.
     */
    public final Map<String, Queue<Long>> valueQueues = new ConcurrentHashMap<>();

    /**
     * Ignores an empty id and values of zero or less. The second lookup under the lock keeps two
     * threads from each creating a queue for the same id, where one queue and its offered value
     * would be lost.
     */
    public final void addValue(String adId, long value) {
        if (TextUtils.isEmpty(adId) || value <= 0) return;
        Queue<Long> q = valueQueues.get(adId);
        if (q == null) {
            synchronized (valueQueues) {
                q = valueQueues.get(adId);
                if (q == null) {
                    q = new ConcurrentLinkedQueue<>();
                    valueQueues.put(adId, q);
                }
            }
        }
        q.offer(value);
    }

    /**
     * Attaches content and paid callbacks to a polled ad. adSourceName and adSourceId are fixed at
     * bind time, while the listener is read fresh in each callback.
     */
    public final void bindAdCallbacks(@NonNull RewardedAd ad, String adId, String adSourceName, String adSourceId) {
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                AdMobListener adMobListener = listeners.get(adId);
                if (AdLog.isDebuggable()) {
                    AdLog.e(logTag + "onAdClicked.  adId = " + adId + "  adSourceName = " + adSourceName + "  adMobListener = " + adMobListener);
                }
                if (adMobListener != null) {
                    adMobListener.onAdClicked(fromCache, adId, adSourceName, adSourceId);
                }
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // The flag is cleared before the listener runs, so a listener that checks
                // isAdShown or isAnyAdShown from onAdClosed already sees false.
                setAdShown(adId, false);
                AdMobListener adMobListener = listeners.get(adId);
                if (AdLog.isDebuggable()) {
                    AdLog.e(logTag + "5-onAdDismissedFullScreenContent.  adId = " + adId + "  adSourceName = " + adSourceName + "  adMobListener = " + adMobListener);
                }
                if (adMobListener != null) {
                    // rewarded is true here only if the reward callback ran after this ad started
                    // showing.
                    adMobListener.onAdClosed(fromCache, rewarded, adId, adSourceName, adSourceId);
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                setAdShown(adId, false);
                AdMobListener adMobListener = listeners.get(adId);
                if (AdLog.isDebuggable()) {
                    AdLog.e(logTag + "onAdFailedToShowFullScreenContent.  adId = " + adId + "  adSourceName = " + adSourceName + "  adMobListener = " + adMobListener);
                }
                if (adMobListener != null) {
                    adMobListener.onAdShowFailed(fromCache, adError.getCode(), adId, adSourceName, adSourceId, adError.getMessage());
                }
            }

            @Override
            public void onAdImpression() {
                AdMobListener adMobListener = listeners.get(adId);
                if (AdLog.isDebuggable()) {
                    AdLog.e(logTag + "2-onAdImpression.  adId = " + adId + "  adSourceName = " + adSourceName + "  adMobListener = " + adMobListener);
                }
                if (adMobListener != null) {
                    // The SDK impression event is forwarded as onAdHidden; the listener's
                    // onAdImpression is called from onUserEarnedReward instead.
                    adMobListener.onAdHidden(fromCache, adId, adSourceName, adSourceId);
                }
            }

            @Override
            public void onAdShowedFullScreenContent() {
                setAdShown(adId, true);
                // The log prefixes number the expected order: showed 1, impression 2, paid 3,
                // reward 4, dismissed 5. rewarded is cleared here and set again only by the
                // reward step.
                rewarded = false;
                AdMobListener adMobListener = listeners.get(adId);
                if (AdLog.isDebuggable()) {
                    AdLog.e(logTag + "1-onAdShowedFullScreenContent.  adId = " + adId + "  adSourceName = " + adSourceName + "  adMobListener = " + adMobListener);
                }
                if (adMobListener != null) {
                    adMobListener.onAdShowed(fromCache, adId, adSourceName, adSourceId);
                }
            }
        });

        ad.setOnPaidEventListener(new OnPaidEventListener() {
            @Override
            public void onPaidEvent(@NonNull AdValue adValue) {
                int precisionTypeInt = adValue.getPrecisionType();
                String currencyCode = adValue.getCurrencyCode();
                long valueMicros = adValue.getValueMicros();
                // Converts micros to thousandths, for example 2500 micros becomes 2.5. Both fields
                // keep their values until onUserEarnedReward reports them and resets them.
                revenueMillis = valueMicros / 1000d;
                revenueMicros = valueMicros;

                AdMobListener adMobListener = listeners.get(adId);
                if (adMobListener != null) {
                    // Passes the ad's own unit id rather than the adId key, with the raw micros
                    // and precision type.
                    adMobListener.onAdPaid(fromCache, ad.getAdUnitId(), valueMicros, adSourceName, adSourceId, precisionTypeInt);
                }
                if (AdLog.isDebuggable()) {
                    AdLog.e(logTag + "3-onPaidEvent precisionType = " + precisionTypeInt + "   currencyCode = " + currencyCode + "  valueMicros = " + valueMicros + "  adId = " + adId + "  adSourceName = " + adSourceName);
                }
                if (AdLog.isDebuggable()) {
                    AdLog.e(logTag + "onPaidEvent.  adId = " + adId + "  adMobListener = " + adMobListener);
                }
            }
        });
    }

    /**
     * True if any id is flagged as showing; ids never shown or already closed count as not shown.
     */
    public boolean isAnyAdShown() {
        for (Boolean shown : shownStates.values()) {
            if (Boolean.TRUE.equals(shown)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Called once for each polled ad, matching the one addValue per preloaded ad. The map entry is
     * dropped once the queue is empty, so getQueuedValue then sees no queue.
     */
    public final void trimValues(String adId) {
        if (TextUtils.isEmpty(adId)) return;
        Queue<Long> q = valueQueues.get(adId);
        if (q != null) {
            QueueHelper.consume(q);
            if (q.isEmpty()) {
                valueQueues.remove(adId);
            }
        }
    }

    /**
     * Stops the preloader for the id and drops its value queue. Listener, shown, loading and
     * pending flags are left as they are.
     */
    public void destroyAd(@NotNull String adId) {
        if (AdLog.isDebuggable()) {
            AdLog.e(logTag + "destroyAd   adId = " + adId);
        }
        if (TextUtils.isEmpty(adId)) return;
        RewardedAdPreloader.destroy(adId);
        valueQueues.remove(adId);
    }

    /**
     * Returns null when no activity was ever set, when it has been collected, or when it is
     * destroyed. Callers treat null as a reason to skip work.
     */
    public final Activity getActivity() {
        if (activityRef == null) return null;
        Activity activity = activityRef.get();
        if (activity == null || activity.isDestroyed()) return null;
        return activity;
    }

    /**
     * Ready means the preloader holds at least one ad for the id.
     */
    public boolean isAdReady(String adId) {
        if (TextUtils.isEmpty(adId)) return false;
        return RewardedAdPreloader.isAdAvailable(adId);
    }

    public boolean isAdShown(String adId) {
        if (TextUtils.isEmpty(adId)) return false;
        Boolean shown = shownStates.get(adId);
        return shown != null && shown;
    }

    /**
     * Returns 0 for an empty id. Otherwise it hands QueueHelper the queue, which is null when no
     * value has been recorded for the id.
     */
    public long getQueuedValue(String adId) {
        if (TextUtils.isEmpty(adId)) return 0;
        return QueueHelper.currentValue(valueQueues.get(adId));
    }

    /**
     * Does nothing when an ad is already buffered, and in that case does not register the
     * listener. Otherwise the listener is stored before the loading check, so a repeat call during
     * a load still swaps in the listener that will get the result.
     */
    public void loadAd(Activity activity, String adId, int bufferSize, HashMap<String, List<String>> keyValue, AdMobListener adMobListener) {
        if (activity == null || TextUtils.isEmpty(adId)) return;
        if (isAdReady(adId)) {
            return;
        }
        activityRef = new WeakReference<>(activity);
        if (AdLog.isDebuggable()) {
            AdLog.e(logTag + "adsListener load adMobListener = " + adMobListener);
        }
        if (adMobListener != null) {
            listeners.put(adId, adMobListener);
        }
        if (loading.get(adId) == Boolean.TRUE) {
            return;
        }
        // Both branches mark the load as fresh. An uninitialised SDK goes through initAndLoad,
        // which requests only after initialisation succeeds.
        if (AdMobApi.getInstance().isInitialized()) {
            fromCache = false;
            requestAd(activity, adId, bufferSize, keyValue);
        } else {
            fromCache = false;
            initAndLoad(adId, bufferSize, keyValue);
        }
    }

    public void setAutoShowEnabled(boolean enabled) {
        this.autoShowEnabled = enabled;
    }

    public void setAdShown(String adId, boolean shown) {
        if (TextUtils.isEmpty(adId)) return;
        shownStates.put(adId, shown);
    }

    /**
     * Captures the listener registered at call time. After initialisation it requests only if that
     * same listener is still registered; a different one registered in between stops the request,
     * and two nulls count as unchanged.
     */
    public final void initAndLoad(String adId, int bufferSize, HashMap<String, List<String>> keyValue) {
        if (getActivity() == null) return;
        final AdMobListener registered = listeners.get(adId);
        AdMobApi.getInstance().initialize(getActivity(), new AdMobApi.ADInitListener() {
            @Override
            public void onInitSuccess() {
                AdMobListener current = listeners.get(adId);
                if (current != registered) return;
                if (getActivity() == null) return;
                requestAd(getActivity(), adId, bufferSize, keyValue);
            }

            @Override
            public void onInitFailed(String errMsg) {
                if (registered != null) {
                    AdMobListener current = listeners.get(adId);
                    if (current == registered) {
                        // Init failure is reported with code -1003, and only to a non-null
                        // listener that is still the registered one.
                        registered.onAdLoadFailed(false, -1003, adId, errMsg);
                    }
                }
            }
        });
    }

    /**
     * Returns without requesting when an ad is already buffered, so the listener gets no
     * onAdRequest either.
     */
    public void requestAd(Activity activity, String adId, int bufferSize, HashMap<String, List<String>> keyValue) {
        if (activity == null || activity.isDestroyed() || TextUtils.isEmpty(adId)) return;
        if (isAdReady(adId)) return; // 已有可用缓存时不进行请求

        final AdMobListener registered = listeners.get(adId);
        if (registered != null) {
            // The first argument is 1 when a show is waiting on this load and 0 otherwise.
            registered.onAdRequest(Boolean.TRUE.equals(pendingShow.get(adId)) ? 1 : 0, adId);
            if (AdLog.isDebuggable()) {
                AdLog.e(logTag + "requestAd   adId = " + adId + "  bufferSize = " + bufferSize + "  adMobListener = " + registered);
            }
        }

        // Marked before the preloader starts, so a loadAd during the start sees the load in
        // progress.
        loading.put(adId, Boolean.TRUE);
        PreloadConfiguration.Builder builder = new PreloadConfiguration.Builder(adId);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        if (keyValue != null) {
            for (Map.Entry<String, List<String>> entry : keyValue.entrySet()) {
                if (AdLog.isDebuggable()) {
                    AdLog.e(logTag + "requestAdKeyValue   adId = " + adId + "  key = " + entry.getKey() + "  value = " + entry.getValue());
                }
                if (entry.getValue() != null) {
                    // A one-item list uses the single-value overload and any other size uses the
                    // list overload; entries with a null list are skipped.
                    if (entry.getValue().size() == 1) {
                        adRequestBuilder.addCustomTargeting(entry.getKey(), entry.getValue().get(0));
                    } else {
                        adRequestBuilder.addCustomTargeting(entry.getKey(), entry.getValue());
                    }
                }
            }
        }
        AdRequest adRequest = adRequestBuilder.build();
        builder.setAdRequest(adRequest);
        // bufferSize sets how many ads the preloader keeps ready for this id; the callbacks below
        // run for each preload event.
        RewardedAdPreloader.start(adId, builder.setBufferSize(bufferSize).build(),
                new PreloadCallbackV2() {
                    @Override
                    public void onAdPreloaded(@NonNull String preloadId, @Nullable ResponseInfo responseInfo) {
                        if (AdLog.isDebuggable()) {
                            AdLog.e(logTag + "onAdPreloaded   preloadId = " + preloadId);
                        }
                        // Clearing the flag first lets a loadAd from inside the listener start
                        // another request.
                        loading.put(adId, Boolean.FALSE);
                        long loadedValueMicros = 0;
                        String adSourceName = "";
                        String adSourceId = "";
                        if (responseInfo != null) {
                            // Read only when response info is present. addValue drops a value of
                            // 0, so preloads without a positive value add nothing to the queue.
                            loadedValueMicros = QueueHelper.loadedValueMicros(responseInfo);
                            // each loaded ad stored separately in queue
                            addValue(adId, loadedValueMicros);
                            AdapterResponseInfo adaptersResponseInfo = responseInfo.getLoadedAdapterResponseInfo();
                            if (adaptersResponseInfo != null) {
                                String name = adaptersResponseInfo.getAdSourceName();
                                String id = adaptersResponseInfo.getAdSourceId();
                                adSourceName = AdMobAdSourceFormatter.formatName(name, id);
                                adSourceId = id;
                            }
                            if (AdLog.isDebuggable()) {
                                AdLog.e(logTag + "onAdPreloaded   adSourceName = " + adSourceName + "  loadedValueMicros = " + loadedValueMicros + "  ResponseExtras = " + responseInfo.getResponseExtras().get("mediation_group_name"));
                            }
                        }

                        // The listener is read again here, so one registered after the request
                        // started receives onAdLoaded. The log line prints the listener captured
                        // at request time.
                        AdMobListener adMobListener = listeners.get(adId);
                        if (AdLog.isDebuggable()) {
                            AdLog.e(logTag + "onAdPreloaded   adMobListener = " + registered);
                        }
                        if (adMobListener != null) {
                            adMobListener.onAdLoaded(fromCache, adId, adSourceName, adSourceId, loadedValueMicros);
                        }
                        // Auto-show needs a pending show, a live activity, auto-show enabled, a
                        // non-null listener, and no ad showing in this buffer, RewardedMob,
                        // InterstitialMob or AdMobInterstitialBuffer. If any check fails, the
                        // pending show is dropped below.
                        if (Boolean.TRUE.equals(pendingShow.get(adId)) && getActivity() != null && autoShowEnabled
                                && !isAnyAdShown() && !RewardedMob.getInstance().isAnyAdShown() && adMobListener != null
                                && !InterstitialMob.getInstance().isAnyAdShown()
                                && !AdMobInterstitialBuffer.getInstance().isAnyAdShowing()) {
                            showAd(getActivity(), adId, bufferSize, null, adMobListener);
                        }
                        // Cleared whether or not a show happened, so one preload serves at most
                        // one pending request.
                        pendingShow.put(adId, Boolean.FALSE);
                    }

                    @Override
                    public void onAdFailedToPreload(@NonNull String preloadId, @NonNull AdError adError) {
                        AdMobListener adMobListener = listeners.get(adId);
                        if (AdLog.isDebuggable()) {
                            AdLog.e(logTag + "onAdFailedToPreload preloadId = " + preloadId + "  msg = " + adError.getMessage() + "  adMobListener = " + registered);
                        }
                        if (adMobListener != null) {
                            adMobListener.onAdLoadFailed(fromCache, adError.getCode(), adId, adError.getMessage());
                        }
                        // Set after the listener is notified, so a loadAd from inside
                        // onAdLoadFailed still sees the load in progress and returns.
                        loading.put(adId, Boolean.FALSE);
                    }

                    @Override
                    public void onAdsExhausted(@NonNull String preloadId) {
                        if (AdLog.isDebuggable()) {
                            AdLog.e(logTag + "onAdsExhausted preloadId = " + preloadId);
                        }
                    }
                });
    }

    /**
     * A null listener removes any stored one, so events for this id then go nowhere. Each path
     * sets fromCache before any callback can read it.
     */
    public void showAd(Activity activity, String adId, int bufferSize, HashMap<String, List<String>> keyValue, AdMobListener adMobListener) {
        if (activity == null || activity.isDestroyed() || TextUtils.isEmpty(adId)) return;
        activityRef = new WeakReference<>(activity);
        if (AdLog.isDebuggable()) {
            AdLog.e(logTag + "adsListener show adMobListener = " + adMobListener);
        }
        boolean initialized = AdMobApi.getInstance().isInitialized();
        if (adMobListener != null) {
            listeners.put(adId, adMobListener);
        } else {
            listeners.remove(adId);
        }
        setAutoShowEnabled(true);
        // Before initialisation the show is queued; the preload callback will show the ad once it
        // loads.
        if (!initialized) {
            fromCache = false;
            pendingShow.put(adId, Boolean.TRUE);
            initAndLoad(adId, bufferSize, keyValue);
            return;
        }
        if (isAdReady(adId)) {
            fromCache = true;
            // If the poll yields no ad despite the ready check, the method returns without
            // notifying anyone.
            RewardedAd ad = RewardedAdPreloader.pollAd(adId);
            if (ad == null) {
                return;
            }
            trimValues(adId);

            String adSourceName = "";
            String adSourceId = "";
            // The source name is formatted from the adapter's name and id. Both stay empty strings
            // when no adapter info is present.
            AdapterResponseInfo adaptersResponseInfo = ad.getResponseInfo().getLoadedAdapterResponseInfo();
            if (adaptersResponseInfo != null) {
                String name = adaptersResponseInfo.getAdSourceName();
                String id = adaptersResponseInfo.getAdSourceId();
                adSourceName = AdMobAdSourceFormatter.formatName(name, id);
                adSourceId = id;
            }
            bindAdCallbacks(ad, adId, adSourceName, adSourceId);

            String finalAdSourceName = adSourceName;
            String finalAdSourceId = adSourceId;
            // The reward callback receives the source fields captured at bind time, which is why
            // they are copied into effectively final locals.
            ad.show(activity, item -> onUserEarnedReward(adId, finalAdSourceName, finalAdSourceId, item));
        } else {
            fromCache = false;
            // No ad is ready, so the show is marked pending and a request is made. The preload
            // callback will then show the ad if the auto-show checks pass.
            pendingShow.put(adId, Boolean.TRUE);
            requestAd(activity, adId, bufferSize, keyValue);
        }
    }

    /**
     * Reports the revenue the paid event stored to the listener's onAdImpression, then resets it
     * so a later reward does not report it twice. If the paid event has not fired yet, 0 is
     * reported.
     */
    public final void onUserEarnedReward(String adId, String adSourceName, String adSourceId, RewardItem item) {
        if (AdLog.isDebuggable()) {
            AdLog.e(logTag + "4-onUserEarnedReward." + item.getAmount() + "  adId = " + adId + "  adSourceName = " + adSourceName);
        }
        rewarded = true;
        AdMobListener adMobListener = listeners.get(adId);
        if (adMobListener != null) {
            adMobListener.onAdImpression(fromCache, adId, adSourceName, adSourceId, revenueMillis, revenueMicros);
        }
        revenueMillis = 0;
        revenueMicros = 0;
    }

    /**
     * Written by the paid callback and read and reset in onUserEarnedReward; there is one pair for
     * all ids.
     */
    public double revenueMillis = 0;
    public double revenueMicros = 0;
}
