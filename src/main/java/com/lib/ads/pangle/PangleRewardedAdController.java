/*
 * Loads, caches and shows Pangle rewarded ads through one process-wide instance that keeps each ad
 * id's state in concurrent maps: the loaded ad, its load revenue, listener, loading and showing
 * flags, the activity waiting to show it, and its latest request number. A load runs startLoad,
 * then SDK init if needed, then requestAd, then the SDK load callback, which caches the ad or,
 * when a show is pending, passes it straight to showLoadedAd. showAd shows a ready cached ad at
 * once; otherwise it registers the activity as pending and starts a load, so the show happens when
 * the load completes. Each init or load attempt gets a new request number, and callbacks whose
 * number no longer matches requestIds are dropped. Interaction callbacks always notify whichever
 * listener is mapped to the ad id when they fire.
 */
package com.lib.ads.pangle;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest;
import com.lib.ads.utils.AdLog;
import com.lib.ads.utils.MainAdsListener;

import java.util.concurrent.ConcurrentHashMap;

import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import lc.RevenueInfo;

public final class PangleRewardedAdController {
    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    public static volatile PangleRewardedAdController instance;

    /**
     * Ready ads waiting to be shown. An ad is removed from here when it is passed to showLoadedAd,
     * and put back if that show cannot start.
     */
    public final Map<String, PAGRewardedAd> rewardedAds = new ConcurrentHashMap<>();
    /**
     * Revenue read from the ad at load time, returned by getRevenue and cleared when the ad shows
     * or is discarded.
     */
    public final Map<String, Double> revenues = new ConcurrentHashMap<>();
    /**
     * Latest listener per ad id. Callbacks look it up when they fire, so replacing the entry
     * redirects later events for an ad that is already loading or showing.
     */
    public final ConcurrentHashMap<String, MainAdsListener> listeners = new ConcurrentHashMap<>();
    public final Map<String, Boolean> loading = new ConcurrentHashMap<>();
    /**
     * Set to TRUE just before ad.show and to FALSE on dismissal or when show throws; entries stay
     * as FALSE rather than being removed.
     */
    public final Map<String, Boolean> showing = new ConcurrentHashMap<>();
    /**
     * Activity that will display the ad once it loads. registerPendingShow allows at most one per
     * id.
     */
    public final Map<String, Activity> pendingActivities = new ConcurrentHashMap<>();
    /**
     * Latest request number per id, compared by isCurrentRequest to reject callbacks from earlier
     * requests.
     */
    public final Map<String, Integer> requestIds = new ConcurrentHashMap<>();
    /**
     * Marks that a show is waiting for this id. showAd sets it before registering the activity, so
     * it can be set while pendingActivities has no entry.
     */
    public final Map<String, Boolean> pendingShows = new ConcurrentHashMap<>();
    /**
     * Shared by all ids, so a newer request for any id always gets a larger number than older
     * ones.
     */
    public final AtomicInteger requestCounter = new AtomicInteger();

    public static PangleRewardedAdController getInstance() {
        if (instance == null) {
            synchronized (PangleRewardedAdController.class) {
                if (instance == null) {
                    instance = new PangleRewardedAdController();
                }
            }
        }
        return instance;
    }

    /**
     * Iterates over a copy of the keys because entries are removed inside the loop. For each
     * pending activity it drops the listener and the pending flag, then tells that listener the
     * show was cancelled. Loading flags and request numbers are left alone, so an in-flight load
     * still finishes and caches its ad without showing it.
     */
    public synchronized void cancelPendingShows() {
        for (String adId : new HashSet<>(pendingActivities.keySet())) {
            Activity activity = pendingActivities.remove(adId);
            if (activity != null) {
                MainAdsListener listener = listeners.remove(adId);
                setPendingShow(adId, false);
                if (listener != null) {
                    listener.pendingShowCancelled(adId);
                }
            }
        }
    }

    /**
     * Removing the requestIds entry makes any in-flight init or load callback for this id fail
     * isCurrentRequest. The showing flag is kept only while TRUE, so isAnyShowing still counts an
     * ad that is on screen.
     */
    public void removeAd(String adId) {
        if (adId == null || adId.isEmpty()) {
            return;
        }
        rewardedAds.remove(adId);
        revenues.remove(adId);
        listeners.remove(adId);
        loading.remove(adId);
        if (!Boolean.TRUE.equals(showing.get(adId))) {
            showing.remove(adId);
        }
        pendingActivities.remove(adId);
        setPendingShow(adId, false);
        requestIds.remove(adId);
    }

    /**
     * Unlike removeAd, this also clears TRUE showing flags. Because requestIds is emptied, every
     * in-flight callback becomes stale.
     */
    public synchronized void clearAll() {
        rewardedAds.clear();
        revenues.clear();
        listeners.clear();
        loading.clear();
        showing.clear();
        pendingActivities.clear();
        pendingShows.clear();
        requestIds.clear();
    }

    /**
     * A cached ad that is no longer ready is discarded here. This removes it and its revenue and
     * reports the invalidation to the current listener, so a readiness check can trigger listener
     * callbacks.
     */
    public boolean checkAdReady(String adId) {
        if (TextUtils.isEmpty(adId)) {
            return false;
        }
        PAGRewardedAd ad = rewardedAds.get(adId);
        if (ad == null) {
            return false;
        }
        if (ad.isReady()) {
            return true;
        }
        discardAd(ad, listeners.get(adId), adId);
        return false;
    }

    public double getRevenue(String adId) {
        Double revenue = revenues.get(adId);
        // An id with no stored revenue reads as 0, whether it never loaded or its ad has already
        // shown.
        return revenue == null ? 0 : revenue;
    }

    public boolean hasAd(String adId) {
        return !TextUtils.isEmpty(adId) && rewardedAds.containsKey(adId);
    }

    public boolean isAnyShowing() {
        // True if any id is currently flagged TRUE, no matter which ad id is asked about.
        return showing.containsValue(Boolean.TRUE);
    }

    public boolean isLoading(String adId) {
        return !TextUtils.isEmpty(adId) && Boolean.TRUE.equals(loading.get(adId));
    }

    public boolean isShowing(String adId) {
        return !TextUtils.isEmpty(adId) && Boolean.TRUE.equals(showing.get(adId));
    }

    public void loadAd(Context context, String adId, MainAdsListener listener) {
        startLoad(context, adId, listener);
    }

    public void setPendingShow(String adId, boolean pending) {
        if (adId == null || adId.isEmpty()) {
            return;
        }
        if (pending) {
            pendingShows.put(adId, Boolean.TRUE);
        } else {
            pendingShows.remove(adId);
        }
    }

    public void showAd(Activity activity, String adId, MainAdsListener listener) {
        if (!isActivityValid(activity) || TextUtils.isEmpty(adId)) {
            logShowFailure(adId, "Pangle rewarded activity or ad id is invalid");
            return;
        }
        if (Boolean.TRUE.equals(showing.get(adId))) {
            logShowFailure(adId, "Pangle rewarded ad is already showing");
            return;
        }
        // The flag tells startLoad and the load callback that this load should end in a show. It
        // is cleared at once if a ready cached ad is used.
        setPendingShow(adId, true);

        PAGRewardedAd ad = rewardedAds.get(adId);
        if (ad != null) {
            if (ad.isReady()) {
                // The ad leaves the cache so it cannot be shown twice. showLoadedAd puts it back
                // if the SDK is not initialised or the activity is invalid.
                rewardedAds.remove(adId);
                setPendingShow(adId, false);
                if (listener != null) listeners.put(adId, listener);
                else listeners.remove(adId);
                showLoadedAd(activity, adId, ad, listener, true);
                return;
            }
            // A cached ad that is no longer ready is dropped, and the call falls through to a
            // fresh load.
            discardAd(ad, listener, adId);
        }

        // Only one pending show per id is allowed. A second call while one is pending is logged
        // and refused, and the first activity keeps its place.
        if (!registerPendingShow(activity, adId, listener)) {
            logShowFailure(adId, "Pangle rewarded show is already pending");
            return;
        }
        startLoad(activity, adId, listener);
    }

    /**
     * userInitiated is passed to every listener callback: true for a direct show, false when the
     * show follows a load that finished with a show pending. If the ad went stale, it is discarded
     * and the show is queued again behind a new load.
     */
    public final void showLoadedAd(Activity activity, String adId, PAGRewardedAd ad, MainAdsListener listener, boolean userInitiated) {
        if (!ad.isReady()) {
            discardAd(ad, listener, adId);
            if (!registerPendingShow(activity, adId, listener)) {
                logShowFailure(adId, "Pangle rewarded show is already pending");
                return;
            }
            setPendingShow(adId, true);
            startLoad(activity, adId, listener);
            return;
        }
        if (!PangleInitController.getInstance().isInitialized()) {
            // In both failure branches the ad goes back into the cache so a later showAd can still
            // use it. failShow removes the listener only if it is still the mapped one.
            rewardedAds.put(adId, ad);
            failShow(listener, adId, "Pangle rewarded SDK is not initialized");
            return;
        }
        if (!isActivityValid(activity)) {
            rewardedAds.put(adId, ad);
            failShow(listener, adId, "Pangle rewarded activity is invalid");
            return;
        }
        // Set before show so that showAd and isShowing reject a second show while this one is on
        // screen.
        showing.put(adId, Boolean.TRUE);
        ad.setAdInteractionListener(new PAGRewardedAdInteractionListener() {
            // Per-show reward state passed to onAdClosed. It becomes true on onUserEarnedReward
            // and false again on a reward failure.
            private boolean earned;

            @Override
            public void onAdClicked() {
                if (AdLog.isDebuggable()) {
                    AdLog.e("devlog_PangleReward show onAdClicked adId = " + adId);
                }
                MainAdsListener currentListener = listeners.get(adId);
                if (currentListener != null) {
                    currentListener.onAdClicked(userInitiated, "pangle", "", adId);
                }
            }

            @Override
            public void onAdDismissed() {
                if (AdLog.isDebuggable()) {
                    AdLog.e("devlog_PangleReward show onAdDismissed adId = " + adId);
                }
                showing.put(adId, Boolean.FALSE);
                MainAdsListener currentListener = listeners.get(adId);
                if (currentListener != null) {
                    currentListener.onAdClosed(userInitiated, earned, "pangle", "", adId, 0);
                }
            }

            @Override
            public void onAdShowed() {
                // The load-time revenue is dropped at impression, and the revenue reported to the
                // listener is computed from the shown ad instead.
                revenues.remove(adId);
                MainAdsListener currentListener = listeners.get(adId);
                if (currentListener != null) {
                    currentListener.onAdShowed(userInitiated, "pangle", "", adId);
                    RevenueInfo revenue = RevenueInfo.fromShownAd(ad);
                    currentListener.onAdRevenue(userInitiated, "pangle", "", adId, revenue.revenue, revenue.currency, revenue.precision, revenue.placement);
                    if (AdLog.isDebuggable()) {
                        AdLog.e("devlog_PangleReward show onAdShowed adId = " + adId + "  rev = " + revenue.revenue);
                    }
                }
            }

            @Override
            public void onUserEarnedReward(PAGRewardItem rewardItem) {
                if (AdLog.isDebuggable()) {
                    AdLog.e("devlog_PangleReward show onUserEarnedReward adId = " + adId);
                }
                earned = true;
                MainAdsListener currentListener = listeners.get(adId);
                if (currentListener != null) {
                    currentListener.onUserRewarded(userInitiated, "pangle", "", adId, 0, 0);
                }
            }

            @Override
            public void onUserEarnedRewardFail(int errorCode, String errorMsg) {
                if (AdLog.isDebuggable()) {
                    AdLog.e("devlog_PangleReward show onUserEarnedRewardFail adId = " + adId + "  message = " + errorMsg);
                }
                earned = false;
                MainAdsListener currentListener = listeners.get(adId);
                if (currentListener != null) {
                    currentListener.onRewardFailed(userInitiated, errorCode, "pangle", "", adId, errorMsg);
                }
            }
        });

        try {
            ad.show(activity);
        } catch (Exception e) {
            showing.put(adId, Boolean.FALSE);
            revenues.remove(adId);
            failShow(listener, adId, "Pangle rewarded ad failed to show");
        }
    }

    public final void startLoad(Context context, String adId, MainAdsListener listener) {
        if (AdLog.isDebuggable()) {
            AdLog.e("devlog_PangleReward startLoad adId = " + adId);
        }
        if (context == null || TextUtils.isEmpty(adId)) {
            // An invalid context or id only clears the loading flag and drops any pending
            // activity; no listener is notified.
            cancelLoad(adId, "Pangle rewarded context or ad id is invalid");
            return;
        }
        // The listener replaces the mapped one unless an activity is pending without the pending
        // flag. In that case the listener already registered with that activity is kept.
        if (isPendingShow(adId) || !pendingActivities.containsKey(adId)) {
            if (listener != null) listeners.put(adId, listener);
            else listeners.remove(adId);
        }
        // A ready cached ad ends a plain load here. It is used only when a show is pending and the
        // context is an Activity, and the registered pending activity is preferred over the
        // context.
        if (checkAdReady(adId)) {
            if (!isPendingShow(adId) || !(context instanceof Activity)) {
                return;
            }
            PAGRewardedAd ad = rewardedAds.remove(adId);
            if (ad != null && ad.isReady()) {
                Activity pendingActivity = takePendingActivity(adId);
                setPendingShow(adId, false);
                showLoadedAd(pendingActivity == null ? (Activity) context : pendingActivity, adId, ad, listener, true);
                return;
            }
            discardAd(ad, listener, adId);
        }
        // A load already in flight for this id absorbs the call. Its callback reads the pending
        // state as it stands when the load finishes.
        if (Boolean.TRUE.equals(loading.get(adId))) {
            return;
        }

        PangleInitController initController = PangleInitController.getInstance();
        if (!initController.isInitialized()) {
            // Init callbacks carry a request number, so a later request for the same id makes this
            // callback stale. The pending-show state is read when the callback fires, not now.
            final int requestId = requestCounter.incrementAndGet();
            requestIds.put(adId, requestId);
            initController.init(context, new PangleInitController.InitCallback() {
                @Override
                public void onFailure(int code, String message) {
                    if (!isCurrentRequest(adId, requestId)) {
                        return;
                    }
                    notifyLoadError(isPendingShow(adId), adId, code, message);
                }

                @Override
                public void onSuccess() {
                    if (!isCurrentRequest(adId, requestId)) {
                        return;
                    }
                    requestAd(adId, isPendingShow(adId));
                }
            });
            return;
        }

        requestAd(adId, isPendingShow(adId));
    }

    public final void requestAd(String adId, boolean pendingShow) {
        if (!PangleInitController.getInstance().isInitialized()) {
            finishLoad(listeners.get(adId), adId, "Pangle rewarded SDK is not initialized");
            return;
        }
        if (Boolean.TRUE.equals(loading.get(adId))) {
            return;
        }

        // Each call bumps the request number, so callbacks from any earlier init or load for this
        // id are ignored. The pendingShow argument is reported to onLoadStarted as 1 or 0 and
        // reused on error.
        final int requestId = requestCounter.incrementAndGet();
        requestIds.put(adId, requestId);
        loading.put(adId, Boolean.TRUE);

        MainAdsListener currentListener = listeners.get(adId);
        if (currentListener != null) {
            currentListener.onLoadStarted(pendingShow ? 1 : 0, adId);
        }

        PAGRewardedAd.loadAd(adId, new PAGRewardedRequest(), new PAGRewardedAdLoadListener() {
            @Override
            public void onAdLoaded(PAGRewardedAd loadedAd) {
                if (!isCurrentRequest(adId, requestId)) {
                    return;
                }
                loading.put(adId, Boolean.FALSE);
                rewardedAds.put(adId, loadedAd);
                RevenueInfo revenue = RevenueInfo.fromLoadedAd(loadedAd);
                revenues.put(adId, revenue.revenue);
                Activity pendingActivity = takePendingActivity(adId);
                // The ad is shown right away only when both a pending activity and the pending
                // flag exist. Example: showAd on an uncached id registers both, so the flag here
                // is false; the ad is taken back out of the cache and shown with userInitiated
                // false. A plain loadAd leaves the flag true and the ad stays cached.
                boolean finishBackendLoad = pendingActivity == null || !isPendingShow(adId);
                setPendingShow(adId, false);
                MainAdsListener currentListener = listeners.get(adId);
                if (currentListener != null) {
                    currentListener.onAdLoaded(finishBackendLoad, "pangle", "", adId, revenue.revenue);
                }
                // A show was requested while loading, so show the fresh ad right away
                if (!finishBackendLoad) {
                    PAGRewardedAd ad = rewardedAds.remove(adId);
                    if (ad != null) {
                        showLoadedAd(pendingActivity, adId, ad, currentListener, false);
                    }
                }
                if (AdLog.isDebuggable()) {
                    AdLog.e("devlog_PangleReward load onAdLoaded adId = " + adId + "  revenue = " + revenue.revenue);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (AdLog.isDebuggable()) {
                    AdLog.e("devlog_PangleReward load onError adId = " + adId + "  message = " + errorMsg);
                }
                if (!isCurrentRequest(adId, requestId)) {
                    return;
                }
                // Uses the pending-show value captured when the request was made, whereas the init
                // path reads it when its callback fires.
                notifyLoadError(pendingShow, adId, errorCode, errorMsg);
            }
        });
    }

    /**
     * Acts only if the given listener is still the mapped one, with two nulls also counting as a
     * match, so a stale caller cannot clear state set up by a newer one.
     */
    public final synchronized void finishLoad(MainAdsListener listener, String adId, String message) {
        if (AdLog.isDebuggable()) {
            AdLog.e("devlog_PangleReward finishLocalLoad adId = " + adId + "  message = " + message);
        }
        if (adId != null && !adId.isEmpty() && listeners.get(adId) == listener) {
            loading.put(adId, Boolean.FALSE);
            pendingActivities.remove(adId);
            setPendingShow(adId, false);
            if (listener != null) {
                listeners.remove(adId, listener);
            }
        }
    }

    /**
     * State is reset under the lock and the listener is called outside it. The first argument to
     * onAdLoadFailed is false when the load was tied to a show, either through the pending flag or
     * a registered activity, and true for a plain load. The listener is removed, so later
     * callbacks for this id find none.
     */
    public final void notifyLoadError(boolean pendingShow, String adId, int errorCode, String message) {
        boolean showShowErrorToast;
        MainAdsListener currentListener;
        synchronized (this) {
            if (adId == null || adId.isEmpty()) {
                return;
            }
            loading.put(adId, Boolean.FALSE);
            boolean hadLocalLoad = pendingActivities.remove(adId) != null;
            showShowErrorToast = pendingShow || hadLocalLoad;
            setPendingShow(adId, false);
            currentListener = listeners.remove(adId);
        }
        if (AdLog.isDebuggable()) {
            AdLog.e("devlog_PangleReward show notifyLoadError adId = " + adId + "  message = " + message);
        }
        if (currentListener != null) {
            currentListener.onAdLoadFailed(!showShowErrorToast, errorCode, adId, message);
        }
    }

    /**
     * Returns whether a pending activity was dropped; startLoad ignores the result.
     */
    public final boolean cancelLoad(String adId, String message) {
        if (AdLog.isDebuggable()) {
            AdLog.e("devlog_PangleReward show notifyLoadError adId = " + adId + "  message = " + message);
        }
        if (adId == null || adId.isEmpty()) {
            return false;
        }
        loading.put(adId, Boolean.FALSE);
        Activity pendingActivity = takePendingActivity(adId);
        return pendingActivity != null;
    }

    public final void discardAd(PAGRewardedAd ad, MainAdsListener listener, String adId) {
        // The cache entry is removed only if it still holds this exact ad, so a newer ad under the
        // same id survives. Revenue is removed either way, and invalidation is reported to the
        // given listener.
        if (ad != null && ad == rewardedAds.get(adId)) {
            rewardedAds.remove(adId);
        }
        revenues.remove(adId);
        if (listener != null) {
            listener.onAdInvalidated(true, "pangle", "", adId);
        }
    }

    /**
     * Synchronized together with takePendingActivity and cancelPendingShows, so the check and the
     * put cannot interleave with them. A null listener leaves any existing mapping in place.
     */
    public final synchronized boolean registerPendingShow(Activity activity, String adId, MainAdsListener listener) {
        if (pendingActivities.containsKey(adId)) {
            return false;
        }
        pendingActivities.put(adId, activity);
        if (listener != null) {
            listeners.put(adId, listener);
        }
        return true;
    }

    public final synchronized Activity takePendingActivity(String adId) {
        return pendingActivities.remove(adId);
    }

    public final void failShow(MainAdsListener listener, String adId, String message) {
        logShowFailure(adId, message);
        setPendingShow(adId, false);
        if (adId != null && !adId.isEmpty() && listener != null) {
            // The two-argument remove drops the mapping only if it still points to this listener,
            // so a newer listener stays registered.
            listeners.remove(adId, listener);
        }
    }

    public final boolean isActivityValid(Activity activity) {
        // An activity that is finishing or destroyed cannot host the ad, so both showAd and
        // showLoadedAd reject it.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    // Callbacks from superseded requests are ignored
    public final boolean isCurrentRequest(String adId, int requestId) {
        // Boxing and then equals also covers the case where no number is stored: a null entry
        // never matches, so the callback is treated as stale.
        return Integer.valueOf(requestId).equals(requestIds.get(adId));
    }

    public final boolean isPendingShow(String adId) {
        // A missing entry counts as not pending.
        return Boolean.TRUE.equals(pendingShows.get(adId));
    }

    public final void logShowFailure(String adId, String message) {
        if (AdLog.isDebuggable()) {
            AdLog.e("devlog_PangleReward failToShow adId = " + adId + "  message = " + message);
        }
    }
}
