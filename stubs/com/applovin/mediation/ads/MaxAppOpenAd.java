// Stand-in for AppLovin MAX (applovin-sdk, not served): an app-open ad unit; loadAd ends in
// onAdLoadFailed (no fill), never ready.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;

public class MaxAppOpenAd {
    private final String adUnitId;
    private MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;

    public MaxAppOpenAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdLoadFailed(adUnitId, MaxRewardedAd.noFill());
        });
    }

    /**
     * Always false here, and showAd does nothing; the SDK's ad becomes ready after a successful
     * load and shows full screen.
     */
    public boolean isReady() {
        return false;
    }

    public void showAd(String placement, String customData) {
    }

    public void destroy() {
        listener = null;
        revenueListener = null;
    }
}
