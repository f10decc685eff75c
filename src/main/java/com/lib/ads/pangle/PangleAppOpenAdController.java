/*
 * Loads and shows Pangle app-open ads keyed by ad unit id, keeping per-id state in concurrent
 * maps: the loaded ad, its eCPM, the listener, loading and showing flags, an activity waiting to
 * show it, and the latest request number. loadAd preloads; show displays a ready cached ad or
 * records the activity and loads with showOnLoad. startLoad runs PangleInitController.init first
 * when needed, then requestLoad; each attempt takes a number from requestCounter, and
 * isCurrentRequest drops results from superseded attempts. handleLoadSuccess caches the ad and
 * shows it at once when an activity is pending. Ads that are no longer ready go through discardAd,
 * which reports onAdExpired.
 */
package com.lib.ads.pangle;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdLoadListener;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenRequest;
import com.lib.ads.utils.AdLog;
import com.lib.ads.utils.MainAdsListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import adinfo.AdRevenueInfo;

public final class PangleAppOpenAdController {

    public static volatile PangleAppOpenAdController instance;

    public final Map<String, PAGAppOpenAd> loadedAds = new ConcurrentHashMap<>();
    public final Map<String, Double> ecpms = new ConcurrentHashMap<>();
    public final Map<String, MainAdsListener> listeners = new ConcurrentHashMap<>();
    public final Map<String, Boolean> loading = new ConcurrentHashMap<>();
    public final Map<String, Boolean> showing = new ConcurrentHashMap<>();
    /**
     * Activity waiting for an in-flight load of this id; handleLoadSuccess removes it and shows
     * the ad there.
     */
    public final Map<String, Activity> pendingActivities = new ConcurrentHashMap<>();
    /**
     * Latest request number per id; the counter is shared by all ids, so numbers never repeat
     * across ids.
     */
    public final Map<String, Integer> requestIds = new ConcurrentHashMap<>();
    public final AtomicInteger requestCounter = new AtomicInteger();

    public static PangleAppOpenAdController getInstance() {
        if (instance == null) {
            synchronized (PangleAppOpenAdController.class) {
                if (instance == null) {
                    instance = new PangleAppOpenAdController();
                }
            }
        }
        return instance;
    }

    public boolean hasAd(String adId) {
        return !TextUtils.isEmpty(adId) && loadedAds.containsKey(adId);
    }

    public boolean isLoading(String adId) {
        return !TextUtils.isEmpty(adId) && Boolean.TRUE.equals(loading.get(adId));
    }

    public boolean isShowingAd(String adId) {
        return !TextUtils.isEmpty(adId) && Boolean.TRUE.equals(showing.get(adId));
    }

    public boolean isAnyShowing() {
        // Scans every id; dismissed ads keep a FALSE entry rather than being removed, so they do
        // not count.
        return showing.containsValue(Boolean.TRUE);
    }

    /**
     * Returns 0 when no eCPM is stored, which is also the case once the ad was shown or discarded.
     */
    public double getEcpm(String adId) {
        Double value = ecpms.get(adId);
        return value == null ? 0d : value;
    }

    /**
     * A TRUE showing flag is kept so an ad on screen still counts as showing. Removing requestIds
     * makes pending init and load callbacks for this id fail isCurrentRequest and report nothing.
     */
    public void clearAd(String adId) {
        if (TextUtils.isEmpty(adId)) {
            return;
        }
        loadedAds.remove(adId);
        ecpms.remove(adId);
        listeners.remove(adId);
        loading.remove(adId);
        if (!Boolean.TRUE.equals(showing.get(adId))) {
            showing.remove(adId);
        }
        pendingActivities.remove(adId);
        requestIds.remove(adId);
    }

    /**
     * Not a pure query: a cached ad that is no longer ready is discarded here and onAdExpired goes
     * to the stored listener.
     */
    public boolean isAdReady(String adId) {
        if (TextUtils.isEmpty(adId)) {
            return false;
        }

        PAGAppOpenAd ad = loadedAds.get(adId);
        if (ad == null) {
            return false;
        }
        if (ad.isReady()) {
            return true;
        }

        discardAd(ad, listeners.get(adId), adId);
        return false;
    }

    public void loadAd(Context context, String adId, MainAdsListener listener) {
        startLoad(context, adId, listener, false);
    }

    public void show(Activity activity, String adId, MainAdsListener listener) {
        if (!isActivityValid(activity) || TextUtils.isEmpty(adId)) {
            notifyError(listener, adId, "Pangle AppOpen activity or ad id is invalid");
            return;
        }

        // Stored so that later init and load callbacks, which read listeners.get(adId), report to
        // this caller; a null listener removes the previous one.
        if (listener != null) listeners.put(adId, listener);
        else listeners.remove(adId);

        if (Boolean.TRUE.equals(showing.get(adId))) {
            notifyError(listener, adId, "Pangle AppOpen is already showing");
            return;
        }

        PAGAppOpenAd ad = loadedAds.get(adId);
        if (ad != null) {
            if (ad.isReady()) {
                // Removed before showing so the same ad object cannot be shown twice; showAd puts
                // it back if it cannot show.
                loadedAds.remove(adId);
                showAd(activity, adId, ad, listener, true);
                return;
            }

            discardAd(ad, listener, adId);
        }

        // If a load is already in flight, startLoad returns early, and this entry makes
        // handleLoadSuccess show that load's ad here.
        pendingActivities.put(adId, activity);
        startLoad(activity, adId, listener, true);
    }

    public final void startLoad(Context context, String adId, MainAdsListener listener, boolean showOnLoad) {
        if(AdLog.isDebuggable()){
            AdLog.e("muccc_PangleAppOpen startLoad adId = " + adId);
        }
        if (context == null || TextUtils.isEmpty(adId)) {
            notifyLoadError(listener, showOnLoad, adId, -1, "Pangle AppOpen context or ad id is invalid");
            return;
        }

        // A plain preload does not replace the listener of a show that is waiting for its load.
        if (showOnLoad || !pendingActivities.containsKey(adId)) {
            if (listener != null) listeners.put(adId, listener);
            else listeners.remove(adId);
        }
        if (showOnLoad && context instanceof Activity) {
            pendingActivities.put(adId, (Activity) context);
        }

        if (isAdReady(adId)) {
            // A preload with a ready cached ad has nothing to do; a show request needs an Activity
            // to display on.
            if (!showOnLoad || !(context instanceof Activity)) {
                return;
            }
            PAGAppOpenAd ad = loadedAds.remove(adId);
            if (ad != null && ad.isReady()) {
                showAd((Activity) context, adId, ad, listener, true);
                return;
            }
            // The cached ad expired meanwhile: drop it and load a new one
            discardAd(ad, listener, adId);
        }

        // A load is already running; any pending activity is served when it finishes.
        if (Boolean.TRUE.equals(loading.get(adId))) {
            return;
        }

        PangleInitController initController = PangleInitController.getInstance();
        if (!initController.isInitialized()) {
            // Recorded before init so that a newer startLoad or clearAd for this id turns this
            // init callback into a no-op.
            int requestId = requestCounter.incrementAndGet();
            requestIds.put(adId, requestId);
            initController.init(context, new PangleInitController.InitCallback() {
                @Override
                public void onSuccess() {
                    if (isCurrentRequest(adId, requestId)) {
                        requestLoad(context, adId, showOnLoad);
                    }
                }

                @Override
                public void onFailure(int code, String message) {
                    if (isCurrentRequest(adId, requestId)) {
                        notifyLoadError(listeners.get(adId), showOnLoad, adId, code, message);
                    }
                }
            });
            return;
        }

        requestLoad(context, adId, showOnLoad);
    }

    /**
     * Sends the SDK load request; a second number is taken here, so only the newest load for the
     * id can cache its ad or report errors.
     */
    public final void requestLoad(Context context, String adId, boolean showOnLoad) {
        if (!PangleInitController.getInstance().isInitialized()) {
            notifyLoadError(listeners.get(adId), showOnLoad, adId, -2,
                    "Pangle AppOpen SDK is not initialized");
            return;
        }
        if (Boolean.TRUE.equals(loading.get(adId))) {
            return;
        }
        int requestId = requestCounter.incrementAndGet();
        requestIds.put(adId, requestId);
        // The loading flag is cleared on the current request's success in handleLoadSuccess, or on
        // its error via notifyLoadError.
        loading.put(adId, Boolean.TRUE);
        MainAdsListener listener = listeners.get(adId);
        if (listener != null) {
            listener.onAdLoadStart(showOnLoad ? 1 : 0, adId);
        }

        PAGAppOpenAd.loadAd(adId, new PAGAppOpenRequest(), new PAGAppOpenAdLoadListener() {
            @Override
            public void onAdLoaded(PAGAppOpenAd ad) {
                if (AdLog.isDebuggable()) {
                    AdLog.e("muccc_PangleAppOpen load onAdLoaded adId = " + adId);
                }
                handleLoadSuccess(adId, requestId, ad, showOnLoad);
            }

            @Override
            public void onError(int code, String message) {
                if (AdLog.isDebuggable()) {
                    AdLog.e("muccc_PangleAppOpen load onError adId = " + adId + "  message = " + message);
                }
                if (!isCurrentRequest(adId, requestId)) {
                    return;
                }
                loading.put(adId, Boolean.FALSE);
                notifyLoadError(listeners.get(adId), showOnLoad, adId, code, message);
            }
        });
    }

    /**
     * For example, show() on an id with nothing cached puts the activity in pendingActivities, so
     * autoShow is true, onAdLoaded gets false as its first argument and the ad is shown with
     * isShowRequest false; a preload with no pending activity passes true and leaves the ad
     * cached.
     */
    public final void handleLoadSuccess(String adId, int requestId, PAGAppOpenAd ad, boolean showOnLoad) {
        if (!isCurrentRequest(adId, requestId)) {
            return;
        }

        loading.put(adId, Boolean.FALSE);
        loadedAds.put(adId, ad);
        MainAdsListener listener = listeners.get(adId);
        AdRevenueInfo adInfo = AdRevenueInfo.fromLoadedAd(ad);
        ecpms.put(adId, adInfo.ecpm);

        Activity pendingActivity = pendingActivities.remove(adId);
        boolean autoShow = showOnLoad || pendingActivity != null;
        if (listener != null) {
            listener.onAdLoaded(!autoShow, "pangle", "", adId, adInfo.ecpm);
        }

        if (pendingActivity != null) {
            PAGAppOpenAd readyAd = loadedAds.remove(adId);
            if (readyAd != null) {
                showAd(pendingActivity, adId, readyAd, listener, false);
            }
        }
    }

    /**
     * An ad that is no longer ready is discarded and a new load with showOnLoad is started. When
     * the SDK is uninitialized or the activity is unusable, the ad is put back in loadedAds so a
     * later show can use it.
     */
    public final void showAd(Activity activity, String adId, PAGAppOpenAd ad,
                        MainAdsListener listener, boolean isShowRequest) {
        if (!ad.isReady()) {
            discardAd(ad, listener, adId);
            startLoad(activity, adId, listener, true);
            return;
        }
        if (!PangleInitController.getInstance().isInitialized()) {
            loadedAds.put(adId, ad);
            notifyError(listener, adId, "Pangle AppOpen SDK is not initialized");
            return;
        }
        if (!isActivityValid(activity)) {
            loadedAds.put(adId, ad);
            notifyError(listener, adId, "Pangle AppOpen activity is invalid");
            return;
        }

        // The eCPM belongs to the cached ad, so it is removed once the ad is shown; getEcpm
        // returns 0 afterwards.
        ecpms.remove(adId);
        showing.put(adId, Boolean.TRUE);
        ad.setAdInteractionListener(new PAGAppOpenAdInteractionListener() {
            @Override
            public void onAdShowed() {
                if (AdLog.isDebuggable()) {
                    AdLog.e("muccc_PangleAppOpen show onAdShowed adId = " + adId);
                }
                if (listener != null) {
                    listener.onAdShown(isShowRequest, "pangle", "", adId);
                    AdRevenueInfo adInfo = AdRevenueInfo.fromShownAd(ad);
                    listener.onAdImpression(isShowRequest, "pangle", "", adId, adInfo.ecpm, adInfo.currency, adInfo.precision, adInfo.adUnit);
                }
            }

            @Override
            public void onAdClicked() {
                if (AdLog.isDebuggable()) {
                    AdLog.e("muccc_PangleAppOpen show onAdClicked adId = " + adId);
                }
                if (listener != null) {
                    listener.onAdClicked(isShowRequest, "pangle", "", adId);
                }
            }

            @Override
            public void onAdDismissed() {
                if (AdLog.isDebuggable()) {
                    AdLog.e("muccc_PangleAppOpen show onAdDismissed adId = " + adId);
                }
                // Stored as FALSE rather than removed, which lets a later show() for the id pass
                // the already-showing check.
                showing.put(adId, Boolean.FALSE);
                if (listener != null) {
                    listener.onAdClosed(isShowRequest, true, "pangle", "", adId, 0.0);
                }
            }
        });

        try {
            ad.show(activity);
        } catch (Exception e) {
            showing.put(adId, Boolean.FALSE);
            ecpms.remove(adId);
            notifyError(listener, adId, "Pangle AppOpen failed to show");
        }
    }

    public final void discardAd(PAGAppOpenAd ad, MainAdsListener listener, String adId) {
        // Only removes the entry when it still holds this same object, so a newer ad cached under
        // the id survives; the eCPM is removed in either case.
        if (ad != null && ad == loadedAds.get(adId)) {
            loadedAds.remove(adId);
        }
        ecpms.remove(adId);
        if (listener != null) {
            listener.onAdExpired(true, "pangle", "", adId);
        }
    }

    /**
     * Clears the loading flag and any waiting activity even when there is no listener.
     * onAdLoadFailed gets !showOnLoad as its first argument, and a show failure is added when this
     * load was for a show or a show was waiting on it.
     */
    public final void notifyLoadError(MainAdsListener listener, boolean showOnLoad,
                                 String adId, int code, String message) {
        if (AdLog.isDebuggable()) {
            AdLog.e("muccc_PangleAppOpen show notifyLoadError adId = " + adId + "  message = " + message);
        }
        if (adId != null) {
            loading.put(adId, Boolean.FALSE);
        }
        boolean hadPendingShow = adId != null && pendingActivities.remove(adId) != null;
        if (listener == null) {
            return;
        }

        listener.onAdLoadFailed(!showOnLoad, code, adId, message);
        if (showOnLoad || hadPendingShow) {
            listener.onAdShowFailed(false, code, "pangle", "", adId, message);
        }
    }

    /**
     * Show failures not tied to a load error are reported with code -1.
     */
    public final void notifyError(MainAdsListener listener, String adId, String message) {
        if (listener != null) {
            listener.onAdShowFailed(false, -1, "pangle", "", adId, message);
        }
    }

    /**
     * A finishing or destroyed activity cannot host the ad, so it is treated like a null one.
     */
    public final boolean isActivityValid(Activity activity) {
        return activity != null
                && !activity.isFinishing()
                && !activity.isDestroyed();
    }

    // Only the latest request for an ad id may report its result
    public final boolean isCurrentRequest(String adId, int requestId) {
        // A missing entry, as after clearAd, compares unequal to any number, so the result is
        // ignored.
        return Integer.valueOf(requestId).equals(requestIds.get(adId));
    }
}
