/*
 * Manages Pangle interstitial ads per ad id through a shared instance from getInstance. It loads
 * ads with PAGInterstitialAd.loadAd, caches them, shows them on an Activity and relays each event
 * to a MainAdsListener. All per-id state sits in concurrent maps keyed by ad id: the cached ad, a
 * revenue estimate, the listener, loading and showing flags, an activity waiting for a show, and
 * the latest request number. showInterstitial shows a ready cached ad at once; otherwise it
 * records the activity and calls requestLoad, which initializes the SDK if needed and then calls
 * startAdLoad. Request numbers from one counter let callbacks of superseded requests be dropped.
 */
package com.lib.ads.pangle;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest;
import com.lib.ads.utils.AdLog;
import com.lib.ads.utils.MainAdsListener;

import java.util.concurrent.ConcurrentHashMap;

import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import revenue.AdRevenueInfo;

public final class PangleInterstitialAdController {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed object.
     */
    public static volatile PangleInterstitialAdController instance;
    /**
     * An ad is removed from this map before it is shown, so it cannot be shown twice, and it is
     * put back when showing stops before ad.show is reached.
     */
    public final Map<String, PAGInterstitialAd> loadedAds;
    /**
     * Revenue estimate taken at load time; it is cleared on show, discard or show exception, and
     * getRevenue then returns 0.0.
     */
    public final Map<String, Double> revenues;
    public final Map<String, MainAdsListener> listeners;
    public final Map<String, Boolean> loading;
    public final Map<String, Boolean> showing;
    /**
     * Activity whose show request is waiting on a load; its presence makes onAdLoaded show the ad
     * at once and makes a load failure also report a show failure.
     */
    public final Map<String, Activity> pendingActivities;
    /**
     * Latest request number per id, compared by isCurrentRequest.
     */
    public final Map<String, Integer> requestIds;
    public final AtomicInteger requestCounter;

    public PangleInterstitialAdController() {
        this.loadedAds = new ConcurrentHashMap();
        this.revenues = new ConcurrentHashMap();
        this.listeners = new ConcurrentHashMap();
        this.loading = new ConcurrentHashMap();
        this.showing = new ConcurrentHashMap();
        this.pendingActivities = new ConcurrentHashMap();
        this.requestIds = new ConcurrentHashMap();
        this.requestCounter = new AtomicInteger();
    }

    /**
     * Background load: no activity is recorded, so a finished load only caches the ad.
     */
    public void loadAd(Context context, String id, MainAdsListener mainAdsListener) {
        this.requestLoad(context, id, mainAdsListener, false);
    }

    public void showInterstitial(Activity activity, String id, MainAdsListener mainAdsListener) {
        if (!this.isActivityValid(activity) || TextUtils.isEmpty(id)) {
            this.notifyShowError(mainAdsListener, id, "Pangle interstitial activity or ad id is invalid");
            return;
        }
        if (Boolean.TRUE.equals(this.showing.get(id))) {
            this.notifyShowError(mainAdsListener, id, "Pangle interstitial is already showing");
            return;
        }
        // A null listener removes the previous one, so an earlier caller gets no events from this
        // show.
        if (mainAdsListener != null) this.listeners.put(id, mainAdsListener);
        else this.listeners.remove(id);
        PAGInterstitialAd ad = (PAGInterstitialAd) this.loadedAds.get(id);
        if (ad != null) {
            if (ad.isReady()) {
                // Taken out of the cache before showing, so hasAd is false while it is on screen.
                this.loadedAds.remove(id);
                this.showAd(activity, id, ad, mainAdsListener, true);
                return;
            }
            // A cached ad that is no longer ready is dropped with onAdExpired, then the code falls
            // through to a fresh load.
            this.discardAd(ad, mainAdsListener, id);
        }
        this.pendingActivities.put(id, activity);
        this.requestLoad(activity, id, mainAdsListener, true);
    }

    /**
     * Clears the loading flag and any pending activity even when there is no listener, so a failed
     * load never leaves a stale show waiting. For example, a background load failing while a show
     * is pending reports both onAdLoadFailed and onAdShowFailed.
     */
    public final void notifyLoadError(MainAdsListener mainAdsListener, boolean isUserAction, String adId, int code, String message) {
        if (AdLog.isDebuggable()) {
            AdLog.e("muccc_PangleInterstitial show notifyLoadError adId = " + adId + "  message = " + message);
        }
        if (adId != null) {
            this.loading.put(adId, Boolean.FALSE);
        }
        boolean wasPending = adId != null && this.pendingActivities.remove(adId) != null;
        if (mainAdsListener == null) {
            return;
        }
        mainAdsListener.onAdLoadFailed(!isUserAction, code, adId, message);
        if (isUserAction || wasPending) {
            mainAdsListener.onAdShowFailed(false, code, "pangle", "", adId, message);
        }
    }

    public final void startAdLoad(Context context, String adId, boolean isUserAction) {
        // Fails with code -2 without touching requestIds, so an earlier request for this id stays
        // current.
        if (!PangleInitController.getInstance().isInitialized()) {
            this.notifyLoadError(this.listeners.get(adId), isUserAction, adId, -2, "Pangle interstitial SDK is not initialized");
            return;
        }
        // A load is already in flight, so no callback is sent; that request's result serves this
        // call.
        if (Boolean.TRUE.equals(this.loading.get(adId))) {
            return;
        }
        // A new number makes every older outstanding callback stale: with the counter at 4 this
        // request gets 5, and a late callback carrying 4 is ignored.
        int reqId = this.requestCounter.incrementAndGet();
        this.requestIds.put(adId, reqId);
        this.loading.put(adId, Boolean.TRUE);
        MainAdsListener mainAdsListener = this.listeners.get(adId);
        if (mainAdsListener != null) {
            mainAdsListener.onAdLoadStarted(isUserAction ? 1 : 0, adId);
        }
        PAGInterstitialAd.loadAd(adId, new PAGInterstitialRequest(), new PAGInterstitialAdLoadListener() {
            @Override
            public void onAdLoaded(PAGInterstitialAd ad) {
                if (!isCurrentRequest(adId, reqId)) return;
                loading.put(adId, Boolean.FALSE);
                loadedAds.put(adId, ad);
                MainAdsListener mainAdsListener = listeners.get(adId);
                AdRevenueInfo revenueInfo = AdRevenueInfo.fromLoadedAd(ad);
                revenues.put(adId, revenueInfo.revenue);
                Activity activity = pendingActivities.remove(adId);
                // True when a user asked for the ad or an activity waits for it; the listener
                // receives the negation as its first argument.
                boolean inRecall = isUserAction || activity != null;
                if (mainAdsListener != null) {
                    mainAdsListener.onAdLoaded(inRecall ^ true, "pangle", "", adId, revenueInfo.revenue);
                }
                if (activity != null) {
                    // Removed before showing so the same ad is not left cached while on screen.
                    PAGInterstitialAd pagAd = loadedAds.remove(adId);
                    if (pagAd != null) showAd(activity, adId, pagAd, mainAdsListener, false);
                }
                if (AdLog.isDebuggable()) {
                    AdLog.e("muccc_PangleInterstitial load onAdLoaded adId = " + adId + "  revenue = " + revenueInfo.revenue);
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                if (AdLog.isDebuggable()) {
                    AdLog.e("muccc_PangleInterstitial load onError adId = " + adId + "  message = " + errorMessage);
                }
                // Checked after logging, so errors of superseded requests are still logged but
                // change no state.
                if (!isCurrentRequest(adId, reqId)) return;
                loading.put(adId, Boolean.FALSE);
                notifyLoadError(listeners.get(adId), isUserAction, adId, errorCode, errorMessage);
            }
        });
    }

    public final boolean isActivityValid(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    // Callbacks of superseded load requests are ignored.
    public final boolean isCurrentRequest(String adId, int reqId) {
        // reqId is boxed, so equals is false when removeAd has deleted the entry, and callbacks
        // arriving after removeAd are dropped as well.
        return Integer.valueOf(reqId).equals(this.requestIds.get(adId));
    }

    public double getRevenue(String adId) {
        Double revenue = this.revenues.get(adId);
        if (revenue == null) revenue = 0.0;
        return revenue;
    }

    public final void showAd(Activity activity, String adId, PAGInterstitialAd ad, MainAdsListener mainAdsListener, boolean isUserAction) {
        // A stale ad is discarded and a user-action load is started; because the context is an
        // Activity, requestLoad records it as pending and the new ad shows when loaded.
        if (!ad.isReady()) {
            this.discardAd(ad, mainAdsListener, adId);
            this.requestLoad(activity, adId, mainAdsListener, true);
            return;
        }
        if (!PangleInitController.getInstance().isInitialized()) {
            // The ad goes back into the cache so a later call can still show it.
            this.loadedAds.put(adId, ad);
            this.notifyShowError(mainAdsListener, adId, "Pangle interstitial SDK is not initialized");
            return;
        }
        if (!this.isActivityValid(activity)) {
            this.loadedAds.put(adId, ad);
            this.notifyShowError(mainAdsListener, adId, "Pangle interstitial activity is invalid");
            return;
        }
        // Set before show so showInterstitial rejects a second show of this id until onAdDismissed
        // or an exception clears it.
        this.showing.put(adId, Boolean.TRUE);
        ad.setAdInteractionListener(new PAGInterstitialAdInteractionListener() {
            @Override
            public void onAdClicked() {
                if (AdLog.isDebuggable()) AdLog.e("muccc_PangleInterstitial show onAdClicked adId = " + adId);
                // The listener is looked up when the event fires, so a listener replaced after
                // show still receives clicks and closes.
                MainAdsListener l = listeners.get(adId);
                if (l != null) l.onAdClicked(isUserAction, "pangle", "", adId);
            }

            @Override
            public void onAdDismissed() {
                if (AdLog.isDebuggable()) AdLog.e("muccc_PangleInterstitial show onAdDismissed adId = " + adId);
                showing.put(adId, Boolean.FALSE);
                MainAdsListener l = listeners.get(adId);
                if (l != null) l.onAdClosed(isUserAction, true, "pangle", "", adId, 0.0);
            }

            @Override
            public void onAdShowed() {
                if (AdLog.isDebuggable()) AdLog.e("muccc_PangleInterstitial show onAdShowed adId = " + adId);
                // The load-time estimate is cleared once shown; the revenue sent to the listener
                // comes from AdRevenueInfo.fromShownAd instead.
                revenues.remove(adId);
                MainAdsListener l = listeners.get(adId);
                if (l != null) {
                    l.onAdShown(isUserAction, "pangle", "", adId);
                    AdRevenueInfo revenueInfo = AdRevenueInfo.fromShownAd(ad);
                    l.onAdRevenue(isUserAction, "pangle", "", adId, revenueInfo.revenue, revenueInfo.currency, revenueInfo.precision, revenueInfo.placement);
                    if (AdLog.isDebuggable()) AdLog.e("muccc_PangleInterstitial show onAdShowed adId = " + adId + "  rev = " + revenueInfo.revenue);
                }
            }
        });
        try {
            ad.show(activity);
        } catch (Exception e) {
            this.showing.put(adId, Boolean.FALSE);
            this.revenues.remove(adId);
            this.notifyShowError(mainAdsListener, adId, "Pangle interstitial failed to show");
        }
    }

    public boolean hasAd(String adId) {
        return !TextUtils.isEmpty(adId) && this.loadedAds.containsKey(adId);
    }

    public final void discardAd(PAGInterstitialAd ad, MainAdsListener mainAdsListener, String adId) {
        // The cache entry is removed only if it is this same instance, so a newer ad stored under
        // the id survives; onAdExpired is sent either way.
        if (ad != null && ad == this.loadedAds.get(adId)) this.loadedAds.remove(adId);
        this.revenues.remove(adId);
        if (mainAdsListener != null) mainAdsListener.onAdExpired(true, "pangle", "", adId);
    }

    public final void notifyShowError(MainAdsListener mainAdsListener, String adId, String message) {
        if (mainAdsListener != null) {
            // Show failures from this class always use code -1 and false as the first argument.
            mainAdsListener.onAdShowFailed(false, -1, "pangle", "", adId, message);
        }
    }

    public synchronized void cancelPendingShows() {
        // Iterates a copy of the keys; a null from remove means another thread, such as
        // onAdLoaded, already took the activity, so no cancel is reported for it.
        for (String adId : new HashSet<>(this.pendingActivities.keySet())) {
            if (this.pendingActivities.remove(adId) == null) {
                continue;
            }
            // The listener is removed as well, so a load that finishes later sends this caller no
            // events.
            MainAdsListener mainAdsListener = this.listeners.remove(adId);
            if (mainAdsListener == null) continue;
            mainAdsListener.pendingShowCancelled(adId);
        }
    }

    public boolean isShowing(String adId) {
        return !TextUtils.isEmpty(adId) && Boolean.TRUE.equals(this.showing.get(adId));
    }

    public boolean isLoading(String adId) {
        return !TextUtils.isEmpty(adId) && Boolean.TRUE.equals(this.loading.get(adId));
    }

    /**
     * Besides answering, this discards a cached ad that is no longer ready and fires onAdExpired
     * on the stored listener.
     */
    public boolean checkAdReady(String adId) {
        if (TextUtils.isEmpty(adId)) return false;
        PAGInterstitialAd ad = this.loadedAds.get(adId);
        if (ad == null) return false;
        if (ad.isReady()) return true;
        this.discardAd(ad, this.listeners.get(adId), adId);
        return false;
    }

    public boolean isAnyShowing() {
        // Scans every id, so an ad still on screen under any id counts.
        return this.showing.containsValue(Boolean.TRUE);
    }

    public void removeAd(String adId) {
        if (TextUtils.isEmpty(adId)) return;
        this.loadedAds.remove(adId);
        this.revenues.remove(adId);
        this.listeners.remove(adId);
        this.loading.remove(adId);
        // The showing flag survives while an ad is on screen, so isAnyShowing stays true until
        // onAdDismissed.
        if (!Boolean.TRUE.equals(this.showing.get(adId))) this.showing.remove(adId);
        this.pendingActivities.remove(adId);
        // Removing the request number turns every outstanding load or init callback for this id
        // into a no-op.
        this.requestIds.remove(adId);
    }

    /**
     * Shared path for background loads and user show requests; isUserAction decides whether a
     * ready or newly loaded ad is shown on the context.
     */
    public final void requestLoad(Context context, String adId, MainAdsListener mainAdsListener, boolean isUserAction) {
        if (AdLog.isDebuggable()) AdLog.e("muccc_PangleInterstitial startLoad adId = " + adId);
        if (context == null || TextUtils.isEmpty(adId)) {
            this.notifyLoadError(mainAdsListener, isUserAction, adId, -1, "Pangle interstitial context or ad id is invalid");
            return;
        }
        // A background load does not replace the listener of a pending user show.
        if (isUserAction || !this.pendingActivities.containsKey(adId)) {
            if (mainAdsListener != null) this.listeners.put(adId, mainAdsListener);
            else this.listeners.remove(adId);
        }
        if (isUserAction && context instanceof Activity) {
            this.pendingActivities.put(adId, (Activity) context);
        }
        if (this.checkAdReady(adId)) {
            // A background request for an id that already has a ready ad has nothing left to do.
            if (!isUserAction || !(context instanceof Activity)) return;
            PAGInterstitialAd ad = this.loadedAds.remove(adId);
            if (ad != null && ad.isReady()) {
                this.showAd((Activity) context, adId, ad, mainAdsListener, true);
                return;
            }
            this.discardAd(ad, mainAdsListener, adId);
        }
        // A load is in flight; any activity recorded above will be shown when it completes.
        if (Boolean.TRUE.equals(this.loading.get(adId))) return;
        PangleInitController pangleInitializer = PangleInitController.getInstance();
        if (!pangleInitializer.isInitialized()) {
            // The number is reserved before init, and the loading flag is not set, so a later call
            // during init takes over and only the latest init callback continues to a load.
            int reqId = this.requestCounter.incrementAndGet();
            this.requestIds.put(adId, reqId);
            pangleInitializer.init(context, new PangleInitController.InitCallback() {
                @Override
                public void onSuccess() {
                    if (isCurrentRequest(adId, reqId)) startAdLoad(context, adId, isUserAction);
                }

                @Override
                public void onFailure(int errorCode, String errorMessage) {
                    if (isCurrentRequest(adId, reqId)) notifyLoadError(listeners.get(adId), isUserAction, adId, errorCode, errorMessage);
                }
            });
            return;
        }
        this.startAdLoad(context, adId, isUserAction);
    }

    /**
     * Lazily creates the shared instance, with the second null check inside the lock so concurrent
     * first calls create only one.
     */
    public static PangleInterstitialAdController getInstance() {
        if (instance == null) {
            synchronized (PangleInterstitialAdController.class) {
                if (instance == null) instance = new PangleInterstitialAdController();
            }
        }
        return instance;
    }
}
