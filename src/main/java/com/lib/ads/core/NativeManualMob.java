/*
 * Keeps one native loader per unit, made once with its revenue and ad listeners, plus per-unit
 * maps of loaded ads, listeners, load state and views waiting for an ad. loadAd fills the cache;
 * showAd takes a cached ad out and renders it, or records the view and loads, and the load
 * callback renders into that view or caches the ad when none waits. The cached and autoReload
 * flags are shared by all units.
 */
package com.lib.ads.core;

import android.app.Activity;
import android.text.TextUtils;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.lib.ads.utils.AdMobAdSourceFormatter;
import com.lib.ads.utils.MainAdsListener;
import com.lib.ads.view.NativeAdView;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * MAX manual native ads by ad unit id: loadAd caches one, showAd renders a cached one into the
 * caller's NativeAdView, or loads one and renders it when it arrives.
 */
public class NativeManualMob {
    private static volatile NativeManualMob instance;

    private final Map<String, MaxNativeAdLoader> loaders = new ConcurrentHashMap<>();
    private final Map<String, MaxAd> loadedAds = new ConcurrentHashMap<>();
    private final Map<String, MainAdsListener> listeners = new ConcurrentHashMap<>();
    private final Map<String, Boolean> loading = new ConcurrentHashMap<>();
    /** Where a load started by showAd renders once it arrives. */
    private final Map<String, WeakReference<NativeAdView>> pendingViews = new ConcurrentHashMap<>();
    /**
     * Whether the latest showAd found a cached ad; every callback passes it on.
     */
    private boolean cached;
    /** As RewardedMob's: once an ad is shown, the next one is loaded into the cache. */
    private boolean autoReload;

    public static NativeManualMob getInstance() {
        if (instance == null) {
            synchronized (NativeManualMob.class) {
                if (instance == null) instance = new NativeManualMob();
            }
        }
        return instance;
    }

    public void loadAd(Activity activity, String adUnitId, String placement, String customData, MainAdsListener listener) {
        if (TextUtils.isEmpty(adUnitId)) return;
        listeners.put(adUnitId, listener);
        // A cached ad or a running load stops a new load, though the listener is still replaced.
        if (loadedAds.containsKey(adUnitId) || Boolean.TRUE.equals(loading.get(adUnitId))) return;
        load(activity, adUnitId, placement, customData, false);
    }

    public void showAd(Activity activity, String adUnitId, boolean playImmediately, String placement, String customData,
                       NativeAdView view, MainAdsListener listener) {
        if (TextUtils.isEmpty(adUnitId) || view == null) return;
        listeners.put(adUnitId, listener);
        autoReload = playImmediately;
        // Removed, not just read, so each loaded ad is rendered at most once.
        MaxAd ad = loadedAds.remove(adUnitId);
        if (ad != null) {
            cached = true;
            render(adUnitId, view, ad);
            // The refill goes straight to the cache, since autoShow is false and no view waits for
            // it.
            if (autoReload) load(activity, adUnitId, placement, customData, false);
        } else {
            cached = false;
            // Held weakly, so if the view is gone before the ad arrives the ad is cached instead.
            pendingViews.put(adUnitId, new WeakReference<>(view));
            if (!Boolean.TRUE.equals(loading.get(adUnitId))) load(activity, adUnitId, placement, customData, true);
        }
    }

    private void load(Activity activity, String adUnitId, String placement, String customData, boolean autoShow) {
        if (!MaxApi.getInstance().isInitialized()) {
            MaxApi.getInstance().init(activity, () -> load(activity, adUnitId, placement, customData, autoShow));
            return;
        }
        MaxNativeAdLoader loader = loaders.get(adUnitId);
        if (loader == null) {
            // The loader outlives any one screen in the map, so it gets the application context
            // rather than the activity.
            loader = new MaxNativeAdLoader(adUnitId, activity.getApplicationContext());
            loader.setRevenueListener(ad -> {
                MainAdsListener l = listeners.get(adUnitId);
                // Revenue 0.002 gives round(200) / 100.0 = 2.0, passed along with the raw value.
                if (l != null) l.onAdRevenuePaid(cached, name(ad), ad.getAdUnitId(), adUnitId,
                        Math.round(ad.getRevenue() * 100000) / 100.0, ad.getRevenuePrecision(), ad.getRevenue(), "NATIVE");
            });
            loader.setNativeAdListener(new Callbacks(adUnitId));
            loaders.put(adUnitId, loader);
        }
        // Set again on each load because one loader serves every call for the unit.
        loader.setPlacement(placement);
        loader.setCustomData(customData);
        // Marked before loadAd so overlapping calls for the unit do not start a second load.
        loading.put(adUnitId, true);
        MainAdsListener l = listeners.get(adUnitId);
        if (l != null) l.onAdLoadStarted(autoShow ? 1 : 0, adUnitId);
        loader.loadAd();
    }

    private void render(String adUnitId, NativeAdView view, MaxAd ad) {
        MaxNativeAdLoader loader = loaders.get(adUnitId);
        MaxNativeAdView adView = new MaxNativeAdView(view.getContext());
        MainAdsListener l = listeners.get(adUnitId);
        // A missing loader or a refused render reports a failed display and leaves the view's
        // current content in place.
        if (loader == null || !loader.render(adView, ad)) {
            if (l != null) l.onAdDisplayFailed(cached, -1, name(ad), ad.getAdUnitId(), adUnitId, "render failed");
            return;
        }
        // Old content is cleared first so the frame holds only the new ad.
        view.removeAllViews();
        view.addView(adView);
        if (l != null) l.onAdDisplayed(cached, name(ad), ad.getAdUnitId(), adUnitId);
    }

    private static String name(MaxAd ad) {
        return ad == null ? null : AdMobAdSourceFormatter.formatBigoName(ad.getNetworkName());
    }

    private final class Callbacks extends MaxNativeAdListener {
        private final String adUnitId;

        Callbacks(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        @Override
        public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
            loading.put(adUnitId, false);
            // Taking the waiting view out means a later load for this unit caches instead of
            // rendering into an old view.
            WeakReference<NativeAdView> ref = pendingViews.remove(adUnitId);
            NativeAdView view = ref == null ? null : ref.get();
            MainAdsListener l = listeners.get(adUnitId);
            // The first argument is true when no view waits, so the ad goes to the cache.
            if (l != null) l.onAdLoaded(view == null, name(ad), ad.getAdUnitId(), adUnitId, Math.round(ad.getRevenue() * 100000) / 100.0);
            if (view != null) render(adUnitId, view, ad);
            else loadedAds.put(adUnitId, ad);
        }

        @Override
        public void onNativeAdLoadFailed(String unitId, MaxError error) {
            loading.put(adUnitId, false);
            // A failed load forgets the waiting view, so a later plain load does not render into
            // it.
            pendingViews.remove(adUnitId);
            MainAdsListener l = listeners.get(adUnitId);
            if (l != null) l.onAdLoadFailed(cached, error == null ? 0 : error.getCode(), adUnitId, error == null ? "" : error.getMessage());
        }

        @Override
        public void onNativeAdClicked(MaxAd ad) {
            MainAdsListener l = listeners.get(adUnitId);
            if (l != null) l.onAdClicked(cached, name(ad), ad.getAdUnitId(), adUnitId);
        }

        @Override
        public void onNativeAdExpired(MaxAd ad) {
            // An expired ad leaves the cache, so the next showAd loads a fresh one.
            loadedAds.remove(adUnitId);
            MainAdsListener l = listeners.get(adUnitId);
            if (l != null) l.onAdStatus(cached, name(ad), ad.getAdUnitId(), adUnitId);
        }
    }
}
