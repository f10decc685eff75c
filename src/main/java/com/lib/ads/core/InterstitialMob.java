package com.lib.ads.core;

import android.app.Activity;
import android.text.TextUtils;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.lib.ads.mob.AdMobInterstitialBuffer;
import com.lib.ads.mob.AdMobRewardedBuffer;
import com.lib.ads.utils.AdLog;
import com.lib.ads.utils.AdMobAdSourceFormatter;
import com.lib.ads.utils.MainAdsListener;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * MAX interstitial ads by ad unit id, the interstitial counterpart of RewardedMob: loadAd caches
 * one, showAd shows a cached one or loads one and shows it when it arrives.
 */
public class InterstitialMob {
    private static volatile InterstitialMob instance;

    public final Map<String, MaxInterstitialAd> cachedAds = new ConcurrentHashMap<>();
    public final Map<String, MainAdsListener> listeners = new ConcurrentHashMap<>();
    public final Map<String, Boolean> shownStates = new ConcurrentHashMap<>();
    public final Map<String, Boolean> loading = new ConcurrentHashMap<>();
    private WeakReference<Activity> activityRef;
    private String adUnitId = "";
    private boolean pendingShow;
    private boolean cached;
    private String placement, customData;
    private final String logTag = "InterstitialMob  ";

    public static InterstitialMob getInstance() {
        if (instance == null) {
            synchronized (InterstitialMob.class) {
                if (instance == null) instance = new InterstitialMob();
            }
        }
        return instance;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId == null ? "" : adUnitId;
    }

    /** When set, the next interstitial that finishes loading is shown at once. */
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
        MaxInterstitialAd ad = cachedAds.get(adUnitId);
        if ((ad != null && ad.isReady()) || Boolean.TRUE.equals(loading.get(adUnitId))) return;
        load(activity, adUnitId, false);
    }

    public void showAd(Activity activity, String adUnitId, boolean playImmediately, String placement, String customData, MainAdsListener listener) {
        if (TextUtils.isEmpty(adUnitId)) return;
        activityRef = new WeakReference<>(activity);
        this.placement = placement;
        this.customData = customData;
        listeners.put(adUnitId, listener);
        MaxInterstitialAd ad = cachedAds.get(adUnitId);
        if (MaxApi.getInstance().isInitialized() && ad != null && ad.isReady()) {
            cached = true;
            shownStates.put(adUnitId, true);
            ad.showAd(placement, customData);
        } else if (playImmediately) {
            cached = false;
            pendingShow = true;
            load(activity, adUnitId, true);
        } else if (listener != null) {
            listener.pendingShowCancelled(adUnitId);
        }
    }

    private void load(Activity activity, String adUnitId, boolean autoShow) {
        if (!MaxApi.getInstance().isInitialized()) {
            MaxApi.getInstance().init(activity, () -> load(activity, adUnitId, autoShow));
            return;
        }
        Activity current = activityRef == null ? null : activityRef.get();
        if (current == null) return;
        MaxInterstitialAd ad = new MaxInterstitialAd(adUnitId, current);
        ad.setRevenueListener(maxAd -> {
            MainAdsListener l = listeners.get(adUnitId);
            double revenue = maxAd.getRevenue();
            if (l != null) l.onAdRevenuePaid(cached, name(maxAd), maxAd.getAdUnitId(), adUnitId,
                    Math.round(revenue * 100000) / 100.0, maxAd.getRevenuePrecision(), revenue,
                    maxAd.getFormat() != null ? maxAd.getFormat().getDisplayName() : "");
        });
        ad.setListener(new Callbacks(adUnitId, ad));
        loading.put(adUnitId, true);
        MainAdsListener l = listeners.get(adUnitId);
        if (l != null) l.onAdLoadStarted(autoShow ? 1 : 0, adUnitId);
        ad.loadAd();
    }

    private static String name(MaxAd ad) {
        return ad == null ? null : AdMobAdSourceFormatter.formatBigoName(ad.getNetworkName());
    }

    private final class Callbacks implements MaxAdListener {
        private final String adUnitId;
        private final MaxInterstitialAd ad;

        Callbacks(String adUnitId, MaxInterstitialAd ad) {
            this.adUnitId = adUnitId;
            this.ad = ad;
        }

        @Override
        public void onAdLoaded(MaxAd maxAd) {
            loading.put(adUnitId, false);
            cachedAds.put(adUnitId, ad);
            boolean show = pendingShow && !isAnyAdShown() && !RewardedMob.getInstance().isAnyAdShown()
                    && !AdMobInterstitialBuffer.getInstance().isAnyAdShowing() && !AdMobRewardedBuffer.getInstance().isAnyAdShown();
            MainAdsListener l = listeners.get(adUnitId);
            if (l != null) l.onAdLoaded(!show, name(maxAd), maxAd.getAdUnitId(), adUnitId, Math.round(maxAd.getRevenue() * 100000) / 100.0);
            if (show && ad.isReady()) {
                pendingShow = false;
                shownStates.put(adUnitId, true);
                ad.showAd(placement, customData);
            }
        }

        @Override
        public void onAdLoadFailed(String unitId, MaxError error) {
            if (AdLog.isDebuggable()) AdLog.d(logTag + "onAdLoadFailed adId = " + adUnitId);
            loading.put(adUnitId, false);
            pendingShow = false;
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
        }
    }
}
