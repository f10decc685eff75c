/*
 * Supplies MaxFullScreenMob with the MAX interstitial ad class, as AppOpenMob does for app-open
 * ads; all caching, show and callback logic is in the base class.
 */
package com.lib.ads.core;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.ads.MaxInterstitialAd;

/** MAX interstitial ads by ad unit id. */
public class InterstitialMob extends MaxFullScreenMob<MaxInterstitialAd> {
    /**
     * Double-checked lazy singleton; volatile lets other threads see the instance only fully
     * built.
     */
    private static volatile InterstitialMob instance;

    public static InterstitialMob getInstance() {
        if (instance == null) {
            synchronized (InterstitialMob.class) {
                if (instance == null) instance = new InterstitialMob();
            }
        }
        return instance;
    }

    @Override
    MaxInterstitialAd create(String adUnitId, Activity activity, MaxAdListener listener, MaxAdRevenueListener revenueListener) {
        // A new ad object for every load; the base class caches it by unit, replacing any earlier
        // one.
        MaxInterstitialAd ad = new MaxInterstitialAd(adUnitId, activity);
        ad.setListener(listener);
        ad.setRevenueListener(revenueListener);
        return ad;
    }

    @Override
    boolean isReady(MaxInterstitialAd ad) {
        return ad.isReady();
    }

    @Override
    void load(MaxInterstitialAd ad) {
        ad.loadAd();
    }

    @Override
    void show(MaxInterstitialAd ad, String placement, String customData) {
        ad.showAd(placement, customData);
    }
}
