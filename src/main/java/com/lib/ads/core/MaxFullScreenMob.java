/*
 * Per unit, keeps the cached ad object, its listener, whether it is loading and whether it is on
 * screen; the activity, placement, custom data and the pending-show, cached and reload flags are
 * shared by all units of the format. loadAd and showAd record the caller's state and call the
 * private load, which waits for MaxApi, creates an ad through the subclass and starts it. The
 * per-unit callbacks update the maps and show a fresh ad only while no MAX or AdMob full-screen ad
 * is on screen.
 */
package com.lib.ads.core;

import android.app.Activity;
import android.text.TextUtils;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxAdRevenueListener;
import com.lib.ads.mob.AdMobInterstitialBuffer;
import com.lib.ads.mob.AdMobRewardedBuffer;
import com.lib.ads.utils.AdLog;
import com.lib.ads.utils.AdMobAdSourceFormatter;
import com.lib.ads.utils.MainAdsListener;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * MAX full-screen ads (interstitial, app open) of one format by ad unit id, the counterpart of
 * RewardedMob: loadAd caches one, showAd shows a cached one or loads one and shows it when it
 * arrives. T is the SDK's ad type of the format.
 */
abstract class MaxFullScreenMob<T> {
    /**
     * Replaced on every load and removed when an ad is hidden or fails to show, so a shown ad
     * object is never shown again.
     */
    public final Map<String, T> cachedAds = new ConcurrentHashMap<>();
    public final Map<String, MainAdsListener> listeners = new ConcurrentHashMap<>();
    public final Map<String, Boolean> shownStates = new ConcurrentHashMap<>();
    public final Map<String, Boolean> loading = new ConcurrentHashMap<>();
    private WeakReference<Activity> activityRef;
    private String adUnitId = "";
    private boolean pendingShow;
    /**
     * Whether the latest showAd found a ready ad; every listener callback passes it along,
     * whatever unit it is for.
     */
    private boolean cached;
    /** As RewardedMob's: after a shown ad closes, the next one is loaded into the cache. */
    private boolean autoReload;
    private String placement, customData;
    private final String logTag = getClass().getSimpleName() + "  ";

    abstract T create(String adUnitId, Activity activity, MaxAdListener listener, MaxAdRevenueListener revenueListener);

    abstract boolean isReady(T ad);

    abstract void load(T ad);

    abstract void show(T ad, String placement, String customData);

    /** The unit that a show made elsewhere (AdHelper) is about to use. */
    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId == null ? "" : adUnitId;
    }

    /** When set, the next ad of this format that finishes loading is shown at once. */
    public void setPendingShow(boolean pendingShow) {
        this.pendingShow = pendingShow;
    }

    public boolean isAnyAdShown() {
        for (Boolean shown : shownStates.values()) {
            if (Boolean.TRUE.equals(shown)) return true;
        }
        return false;
    }

    public void loadAd(Activity activity, String adUnitId, String placement, String customData, MainAdsListener listener) {
        if (TextUtils.isEmpty(adUnitId)) return;
        activityRef = new WeakReference<>(activity);
        this.placement = placement;
        this.customData = customData;
        listeners.put(adUnitId, listener);
        T ad = cachedAds.get(adUnitId);
        // Nothing is started while a ready ad is cached or a load is running, though the listener
        // is still replaced.
        if ((ad != null && isReady(ad)) || Boolean.TRUE.equals(loading.get(adUnitId))) return;
        load(activity, adUnitId, false);
    }

    public void showAd(Activity activity, String adUnitId, boolean playImmediately, String placement, String customData, MainAdsListener listener) {
        if (TextUtils.isEmpty(adUnitId)) return;
        activityRef = new WeakReference<>(activity);
        this.placement = placement;
        this.customData = customData;
        listeners.put(adUnitId, listener);
        autoReload = playImmediately;
        T ad = cachedAds.get(adUnitId);
        // Shows from the cache only when the SDK is initialised and the ad is ready; otherwise it
        // marks a pending show and loads unless a load is running, whose arrival then shows the
        // ad.
        if (MaxApi.getInstance().isInitialized() && ad != null && isReady(ad)) {
            cached = true;
            shownStates.put(adUnitId, true);
            show(ad, placement, customData);
        } else {
            cached = false;
            pendingShow = true;
            if (!Boolean.TRUE.equals(loading.get(adUnitId))) load(activity, adUnitId, true);
        }
    }

    private void load(Activity activity, String adUnitId, boolean autoShow) {
        if (!MaxApi.getInstance().isInitialized()) {
            // Retries the whole load from MaxApi's callback, so loadAd and showAd may be called
            // before the SDK is ready.
            MaxApi.getInstance().init(activity, () -> load(activity, adUnitId, autoShow));
            return;
        }
        Activity current = activityRef == null ? null : activityRef.get();
        // Without a live activity no ad is created and loading stays unset, so the next loadAd or
        // showAd tries again.
        if (current == null) return;
        T ad = create(adUnitId, current, new Callbacks(adUnitId), maxAd -> {
            MainAdsListener l = listeners.get(adUnitId);
            double revenue = maxAd.getRevenue();
            // Revenue goes out raw and as round(revenue * 100000) / 100.0: 0.0012345 gives
            // round(123.45) = 123, then 1.23, the revenue times 1000 to two decimals.
            if (l != null) l.onAdRevenuePaid(cached, name(maxAd), maxAd.getAdUnitId(), adUnitId,
                    Math.round(revenue * 100000) / 100.0, maxAd.getRevenuePrecision(), revenue,
                    maxAd.getFormat() != null ? maxAd.getFormat().getDisplayName() : "");
        });
        cachedAds.put(adUnitId, ad);
        // Set before the load starts, so further calls for this unit start no second load until a
        // callback clears it.
        loading.put(adUnitId, true);
        MainAdsListener l = listeners.get(adUnitId);
        if (l != null) l.onAdLoadStarted(autoShow ? 1 : 0, adUnitId);
        load(ad);
    }

    private static String name(MaxAd ad) {
        return ad == null ? null : AdMobAdSourceFormatter.formatBigoName(ad.getNetworkName());
    }

    private final class Callbacks implements MaxAdListener {
        private final String adUnitId;

        Callbacks(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        @Override
        public void onAdLoaded(MaxAd maxAd) {
            loading.put(adUnitId, false);
            T ad = cachedAds.get(adUnitId);
            // A show happens only when one is pending and no full-screen ad of this format, of
            // RewardedMob or of the AdMob interstitial and rewarded buffers is on screen;
            // otherwise the ad stays cached.
            boolean show = pendingShow && !isAnyAdShown() && !RewardedMob.getInstance().isAnyAdShown()
                    && !AdMobInterstitialBuffer.getInstance().isAnyAdShowing() && !AdMobRewardedBuffer.getInstance().isAnyAdShown();
            MainAdsListener l = listeners.get(adUnitId);
            // The first argument is true when the ad goes to the cache rather than straight to the
            // screen.
            if (l != null) l.onAdLoaded(!show, name(maxAd), maxAd.getAdUnitId(), adUnitId, Math.round(maxAd.getRevenue() * 100000) / 100.0);
            if (show && ad != null && isReady(ad)) {
                pendingShow = false;
                shownStates.put(adUnitId, true);
                show(ad, placement, customData);
            }
        }

        @Override
        public void onAdLoadFailed(String unitId, MaxError error) {
            if (AdLog.isDebuggable()) AdLog.d(logTag + "onAdLoadFailed adId = " + adUnitId);
            loading.put(adUnitId, false);
            pendingShow = false;
            // The listener is removed, so later callbacks for this unit reach nobody until loadAd
            // or showAd registers one again.
            MainAdsListener l = listeners.remove(adUnitId);
            if (l != null) l.onAdLoadFailed(cached, error == null ? 0 : error.getCode(), adUnitId, error == null ? "" : error.getMessage());
        }

        @Override
        public void onAdDisplayed(MaxAd maxAd) {
            shownStates.put(adUnitId, true);
            MainAdsListener l = listeners.get(adUnitId);
            if (l != null) l.onAdDisplayed(cached, name(maxAd), maxAd.getAdUnitId(), adUnitId);
        }

        @Override
        public void onAdDisplayFailed(MaxAd maxAd, MaxError error) {
            shownStates.put(adUnitId, false);
            cachedAds.remove(adUnitId);
            MainAdsListener l = listeners.get(adUnitId);
            if (l != null) l.onAdDisplayFailed(cached, error == null ? 0 : error.getCode(), name(maxAd),
                    maxAd == null ? null : maxAd.getAdUnitId(), adUnitId, error == null ? "" : error.getMessage());
        }

        @Override
        public void onAdClicked(MaxAd maxAd) {
            MainAdsListener l = listeners.get(adUnitId);
            if (l != null) l.onAdClicked(cached, name(maxAd), maxAd.getAdUnitId(), adUnitId);
        }

        @Override
        public void onAdHidden(MaxAd maxAd) {
            shownStates.put(adUnitId, false);
            cachedAds.remove(adUnitId);
            MainAdsListener l = listeners.remove(adUnitId);
            if (l != null) l.onAdHidden(cached, true, name(maxAd), maxAd.getAdUnitId(), adUnitId);
            Activity activity = activityRef == null ? null : activityRef.get();
            // Reloads into the cache only when the last showAd asked for it and the activity is
            // alive; the listener was removed above, so this load is heard only after a new call
            // registers one.
            if (autoReload && activity != null) load(activity, adUnitId, false);
        }
    }
}
