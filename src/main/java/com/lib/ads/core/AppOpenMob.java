/*
 * Supplies MaxFullScreenMob with the MAX app-open ad class: creating an ad with both listeners
 * attached, checking readiness, loading and showing. Caching, show decisions and callbacks all
 * live in the base class; one lazily made instance serves the process.
 */
package com.lib.ads.core;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.ads.MaxAppOpenAd;

/** MAX app-open ads by ad unit id. */
public class AppOpenMob extends MaxFullScreenMob<MaxAppOpenAd> {
    private static volatile AppOpenMob instance;

    public static AppOpenMob getInstance() {
        if (instance == null) {
            synchronized (AppOpenMob.class) {
                if (instance == null) instance = new AppOpenMob();
            }
        }
        return instance;
    }

    /** Caches an app-open ad; no placement or custom data goes with it. */
    public void loadAd(Activity activity, String adUnitId, com.lib.ads.utils.MainAdsListener listener) {
        // The base class stores these nulls as the current placement and custom data until the
        // next load or show call sets new ones.
        loadAd(activity, adUnitId, null, null, listener);
    }

    @Override
    MaxAppOpenAd create(String adUnitId, Activity activity, MaxAdListener listener, MaxAdRevenueListener revenueListener) {
        // Both listeners are attached before the ad is returned, so no load callback can arrive
        // without them.
        MaxAppOpenAd ad = new MaxAppOpenAd(adUnitId, activity);
        ad.setListener(listener);
        ad.setRevenueListener(revenueListener);
        return ad;
    }

    @Override
    boolean isReady(MaxAppOpenAd ad) {
        return ad.isReady();
    }

    @Override
    void load(MaxAppOpenAd ad) {
        ad.loadAd();
    }

    @Override
    void show(MaxAppOpenAd ad, String placement, String customData) {
        ad.showAd(placement, customData);
    }
}
