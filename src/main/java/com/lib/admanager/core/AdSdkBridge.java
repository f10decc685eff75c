/*
 * Holds process-wide ad state behind static calls: the user id passed to the AppLovin SDK, the
 * rewarded unit being loaded, show-open flags, one MaxInterstitialAd per unit id, and the MAX unit
 * ids not to request. The interstitial map and the disabled set each lock on themselves. The
 * single-value fields are volatile and are read without a lock. After destroyAd, the next
 * interstitial call makes a new object for its unit.
 */
package com.lib.admanager.core;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.lib.admanager.view.NativeAdContainerView;
import com.lib.ads.core.AppLovinMob;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The app's door to the ad SDK state: user id, loaded/loading ads, show flags, destroy, and the
 * MAX units the server turned off (B2B). Agent code 1 is AppLovin MAX.
 */
public final class AdSdkBridge {
    /**
     * The only agent code isInterstitialReady accepts; any other code reports not ready.
     */
    public static final int AGENT_MAX = 1;

    /**
     * Looked up by name in getIgnoreAutoTrackActivities, so an SDK absent from the build is simply
     * left out of that list.
     */
    private static final String[] AD_ACTIVITIES = {
            "com.applovin.adview.AppLovinFullscreenActivity",
            "com.applovin.mediation.hybridAds.MaxHybridMRecAdActivity",
            "com.google.android.gms.ads.AdActivity",
            "com.tapjoy.TJAdUnitActivity",
            "com.facebook.ads.AudienceNetworkActivity",
    };

    /**
     * Keyed by MAX unit id. Filled only by interstitial and emptied only by destroyAd.
     */
    private static final Map<String, MaxInterstitialAd> interstitials = new HashMap<>();
    private static final Set<String> disabledB2BAdUnitIds = new HashSet<>();
    private static volatile String rewardedLoadingId;
    private static volatile boolean rewardedShowAdOpen;
    private static volatile boolean nativeManualShowAdOpen;

    private AdSdkBridge() {
    }

    public static void setMaxUserId(Context context, String userId) {
        AppLovinSdk.getInstance(context).setUserIdentifier(userId);
    }

    public static void destroyAd() {
        destroyAd(null);
    }

    /** Drops the rewarded ad and every interstitial (the activity they were loaded for is gone). */
    public static void destroyAd(Activity activity) {
        // The rewarded load id is cleared together with the SDK's ads, so getRewardedLoadingId
        // reports no load once they are destroyed.
        AppLovinMob.getInstance().destroy();
        rewardedLoadingId = null;
        synchronized (interstitials) {
            // Each ad is destroyed before the map is cleared, all under the map lock, so no other
            // call can take an ad while it is being destroyed.
            for (MaxInterstitialAd ad : interstitials.values()) ad.destroy();
            interstitials.clear();
        }
    }

    public static void setRewardedShowAdOpen(boolean open) {
        rewardedShowAdOpen = open;
    }

    static boolean isRewardedShowAdOpen() {
        return rewardedShowAdOpen;
    }

    /** Id of the rewarded unit being loaded, or null when none is. */
    public static String getRewardedLoadingId() {
        return rewardedLoadingId;
    }

    static void setRewardedLoadingId(String adUnitId) {
        rewardedLoadingId = adUnitId;
    }

    public static boolean isInterstitialReady(int agentCode, String adUnitId) {
        if (agentCode != AGENT_MAX || TextUtils.isEmpty(adUnitId)) return false;
        synchronized (interstitials) {
            MaxInterstitialAd ad = interstitials.get(adUnitId);
            // A unit never requested through interstitial, or dropped by destroyAd, is not ready.
            return ad != null && ad.isReady();
        }
    }

    /** The interstitial object of a MAX unit, made on first use; its callbacks go to listener. */
    static MaxInterstitialAd interstitial(Activity activity, String adUnitId, MaxAdListener listener,
                                          MaxAdRevenueListener revenueListener) {
        synchronized (interstitials) {
            MaxInterstitialAd ad = interstitials.get(adUnitId);
            if (ad == null) {
                ad = new MaxInterstitialAd(adUnitId, activity);
                interstitials.put(adUnitId, ad);
            }
            // The listeners are set on every call, even for an existing ad. The callbacks go to
            // the latest caller, and earlier listeners stop hearing from this unit.
            ad.setListener(listener);
            ad.setRevenueListener(revenueListener);
            return ad;
        }
    }

    public static void setNativeManualShowAdOpen(boolean open) {
        nativeManualShowAdOpen = open;
    }

    /**
     * Manual native ads are loaded by MaxAdUtils.loadNativeManualCache; no loaded one is held
     * here, so none is ready.
     */
    public static boolean isNativeManualReady(String adUnitId) {
        return false;
    }

    public static void destroyNativeManual() {
        nativeManualShowAdOpen = false;
    }

    public static void clearNativeManualAdView(NativeAdContainerView container) {
        if (container != null) container.removeAllViews();
    }

    /** The ad SDKs' own full-screen activities, which page-view auto-tracking must skip. */
    public static List<Class<?>> getIgnoreAutoTrackActivities() {
        List<Class<?>> list = new ArrayList<>();
        for (String name : AD_ACTIVITIES) {
            try {
                list.add(Class.forName(name));
            } catch (ClassNotFoundException ignored) {
                // that SDK is not in this build
            }
        }
        return list;
    }

    /** Comma-separated MAX unit ids that must not be requested. */
    public static void setDisableB2BAdUnitIds(Context context, String adUnitIds) {
        synchronized (disabledB2BAdUnitIds) {
            disabledB2BAdUnitIds.clear();
            // The whole set is replaced on each call, and a null or empty string clears it. Pieces
            // are kept exactly as split, so ids must be given without spaces around the commas to
            // match isDisabled.
            if (!TextUtils.isEmpty(adUnitIds)) disabledB2BAdUnitIds.addAll(Arrays.asList(adUnitIds.split(",")));
        }
    }

    static boolean isDisabled(String adUnitId) {
        synchronized (disabledB2BAdUnitIds) {
            // An exact, case-sensitive match against the last list set; false before any list has
            // been set.
            return disabledB2BAdUnitIds.contains(adUnitId);
        }
    }
}
