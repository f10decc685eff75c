// Stand-in for AppLovin MAX (applovin-sdk, not served): a rewarded ad unit; loadAd ends in onAdLoadFailed (no fill), never ready.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxErrorCode;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd {
    private static final Map<String, MaxRewardedAd> UNITS = new HashMap<>();
    private final String adUnitId;
    private MaxRewardedAdListener listener;
    private MaxAdRevenueListener revenueListener;

    private MaxRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static MaxRewardedAd getInstance(String adUnitId) {
        return getInstance(adUnitId, null);
    }

    public static synchronized MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        MaxRewardedAd ad = UNITS.get(adUnitId);
        if (ad == null) {
            ad = new MaxRewardedAd(adUnitId);
            UNITS.put(adUnitId, ad);
        }
        return ad;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    /**
     * Here every load fails with no fill on the next main-loop turn, isReady stays false and
     * showAd does nothing; the SDK loads a rewarded ad that can be shown and then reward the user.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdLoadFailed(adUnitId, noFill());
        });
    }

    public boolean isReady() {
        return false;
    }

    public void showAd(String placement, String customData) {
    }

    public void destroy() {
        listener = null;
        revenueListener = null;
        synchronized (MaxRewardedAd.class) {
            UNITS.remove(adUnitId);
        }
    }

    static MaxError noFill() {
        return new MaxError() {
            @Override
            public int getCode() {
                return MaxErrorCode.NO_FILL;
            }

            @Override
            public String getMessage() {
                return "No fill";
            }
        };
    }
}
