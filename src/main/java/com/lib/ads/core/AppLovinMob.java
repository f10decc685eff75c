/*
 * Holds one MAX rewarded ad object for one unit at a time and routes its callbacks to the listener
 * of the latest load or show call. prepare swaps the object when the unit changes, resets the
 * per-call state and attaches fresh callbacks; both entry points start the load only once MaxApi
 * reports the SDK ready. A show on a ready ad of the same unit skips prepare and shows at once.
 */
package com.lib.ads.core;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.lib.ads.utils.AdLog;
import com.lib.ads.utils.MainAdsListener;

/**
 * One AppLovin MAX rewarded ad at a time: load it ahead, or show it (loading first when asked).
 * Every SDK callback goes to the listener of the latest load or show call.
 */
public class AppLovinMob {
    private static volatile AppLovinMob instance;

    private MaxRewardedAd rewardedAd;
    private String adUnitId;
    private String placement = "";
    private String customData = "";
    private MainAdsListener listener;
    private boolean showWhenLoaded;
    /**
     * Cleared before every load or show and set by onUserRewarded, so the close callback reports
     * only a reward earned during the current ad.
     */
    private boolean rewarded;

    public static AppLovinMob getInstance() {
        if (instance == null) {
            synchronized (AppLovinMob.class) {
                if (instance == null) instance = new AppLovinMob();
            }
        }
        return instance;
    }

    public void loadRewardedAd(Activity activity, String adUnitId, String adType, String placement,
                               String position, MainAdsListener listener) {
        prepare(activity, adUnitId, placement, "", listener, false);
        // requestAd gets 0 here and 1 from showRewardedAd, telling a preload from a load that will
        // be shown.
        if (listener != null) listener.requestAd(0, placement, adUnitId);
        // Captured in a local so the deferred load runs on this object even if a later call
        // replaces rewardedAd before the SDK is ready.
        MaxRewardedAd ad = rewardedAd;
        MaxApi.getInstance().init(activity, ad::loadAd);
    }

    /**
     * Shows the loaded ad of this unit; otherwise loads it and shows it once loaded when
     * loadIfNotReady is set, or reports a failed show.
     */
    public void showRewardedAd(Activity activity, String adUnitId, String position, boolean loadIfNotReady,
                               String placement, String customData, MainAdsListener listener) {
        // Only an ad of the very unit asked for counts; a ready ad of another unit leads to a
        // failed show or a load of the new unit.
        boolean sameUnit = rewardedAd != null && adUnitId != null && adUnitId.equals(this.adUnitId);
        if (sameUnit && rewardedAd.isReady()) {
            // prepare is skipped, so the callbacks already on this ad stay and read the listener,
            // placement and custom data set here.
            this.listener = listener;
            this.placement = placement;
            this.customData = customData;
            rewarded = false;
            rewardedAd.showAd(placement, customData);
            return;
        }
        if (!loadIfNotReady) {
            if (listener != null) listener.failToShow(false, -1, placement, adUnitId, "REWARD");
            return;
        }
        prepare(activity, adUnitId, placement, customData, listener, true);
        if (listener != null) listener.requestAd(1, placement, adUnitId);
        MaxRewardedAd ad = rewardedAd;
        MaxApi.getInstance().init(activity, ad::loadAd);
    }

    /**
     * Afterwards no show finds a ready ad: the next call must load again, and a show without
     * loadIfNotReady reports a failed show.
     */
    public void destroy() {
        if (rewardedAd != null) rewardedAd.destroy();
        rewardedAd = null;
        adUnitId = null;
        listener = null;
        showWhenLoaded = false;
    }

    private void prepare(Activity activity, String adUnitId, String placement, String customData,
                         MainAdsListener listener, boolean showWhenLoaded) {
        // A null or different unit destroys the old ad object before taking a new one, so only one
        // rewarded ad is held.
        if (rewardedAd == null || adUnitId == null || !adUnitId.equals(this.adUnitId)) {
            if (rewardedAd != null) rewardedAd.destroy();
            rewardedAd = MaxRewardedAd.getInstance(adUnitId, activity);
            this.adUnitId = adUnitId;
        }
        this.placement = placement;
        this.customData = customData;
        this.listener = listener;
        this.showWhenLoaded = showWhenLoaded;
        rewarded = false;
        MaxRewardedAd ad = rewardedAd;
        ad.setListener(new Callbacks(ad));
        // Reads the listener and placement when revenue is paid, not when prepared, so revenue
        // goes to whichever caller came last.
        ad.setRevenueListener(maxAd -> {
            MainAdsListener l = this.listener;
            if (l != null) {
                l.onAdRevenuePaid(false, maxAd.getNetworkName(), maxAd.getAdUnitId(), this.placement,
                        String.valueOf(maxAd.getRevenue()));
            }
        });
    }

    /** Forwards the SDK callbacks of one ad object while it is the current one. */
    private final class Callbacks implements MaxRewardedAdListener {
        private final MaxRewardedAd ad;

        Callbacks(MaxRewardedAd ad) {
            this.ad = ad;
        }

        private MainAdsListener current() {
            // Callbacks of an ad that is no longer current get a null listener and are dropped, so
            // a destroyed or replaced ad never reaches the new caller.
            return ad == rewardedAd ? listener : null;
        }

        @Override
        public void onAdLoaded(MaxAd maxAd) {
            MainAdsListener l = current();
            if (l != null) l.loadSuccess(false, placement, maxAd.getNetworkName(), maxAd.getAdUnitId(),
                    String.valueOf(maxAd.getRevenue()));
            // Shows only if the load was asked to show and this ad is still current; the flag is
            // cleared first so a second load callback cannot show it twice.
            if (showWhenLoaded && ad == rewardedAd) {
                showWhenLoaded = false;
                ad.showAd(placement, customData);
            }
        }

        @Override
        public void onAdLoadFailed(String unitId, MaxError error) {
            if (AdLog.isDebuggable()) AdLog.e("AppLovinMob load failed " + unitId + " " + error.getCode());
            // A failed load cancels any pending show, so a later load that succeeds only caches.
            showWhenLoaded = false;
            MainAdsListener l = current();
            if (l != null) l.loadErrorWithCode(false, error.getCode(), placement);
        }

        @Override
        public void onAdDisplayed(MaxAd maxAd) {
            MainAdsListener l = current();
            if (l != null) l.rewardedAdOpened(false, placement, maxAd.getNetworkName(), maxAd.getAdUnitId());
        }

        @Override
        public void onAdDisplayFailed(MaxAd maxAd, MaxError error) {
            MainAdsListener l = current();
            if (l != null) l.failToShow(false, error.getCode(), maxAd.getNetworkName(), maxAd.getAdUnitId(), "REWARD");
        }

        @Override
        public void onAdClicked(MaxAd maxAd) {
            MainAdsListener l = current();
            if (l != null) l.clickAd(false, placement, maxAd.getNetworkName(), maxAd.getAdUnitId());
        }

        @Override
        public void onUserRewarded(MaxAd maxAd, MaxReward reward) {
            rewarded = true;
            MainAdsListener l = current();
            if (l != null) l.earnedReward(false, placement, maxAd.getNetworkName(), maxAd.getAdUnitId());
        }

        @Override
        public void onAdHidden(MaxAd maxAd) {
            MainAdsListener l = current();
            if (l != null) l.rewardedAdClosed(rewarded, false, placement, maxAd.getNetworkName(), maxAd.getAdUnitId());
        }
    }
}
