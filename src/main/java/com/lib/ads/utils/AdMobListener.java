/*
 * Callback contract for one AdMob ad unit across its life: request, load, show, click, impression,
 * paid event and close. Every method has an empty default body, so an implementer overrides only
 * the events it needs.
 */
package com.lib.ads.utils;

/**
 * Events of one AdMob ad unit, sent by the AdMob buffers (app-open, interstitial, rewarded) to
 * AdMobUtils. Each listener overrides the events it uses.
 */
public interface AdMobListener {
    /** A request starts; code is 1 when the ad is to be shown once loaded, else 0. */
    default void onAdRequest(int code, String adId) {
    }

    /**
     * valueMicros is the value reported with the load, in micros; the source name and id identify
     * the network that filled the ad.
     */
    default void onAdLoaded(boolean isPreload, String adId, String adSourceName, String adSourceId, long valueMicros) {
    }

    default void onAdLoadFailed(boolean isPreload, int errorCode, String adId, String message) {
    }

    default void onAdShowed(boolean isPreload, String adId, String adSourceName, String adSourceId) {
    }

    /**
     * errorCode and message come from the SDK's show error and are passed through unchanged.
     */
    default void onAdShowFailed(boolean isPreload, int errorCode, String adId, String adSourceName, String adSourceId, String message) {
    }

    default void onAdClicked(boolean isPreload, String adId, String adSourceName, String adSourceId) {
    }

    /** The SDK's own impression event, before any revenue is known. */
    default void onAdHidden(boolean isPreload, String adId, String adSourceName, String adSourceId) {
    }

    /** Impression with the revenue of the paid event (value / 1000 and value in micros). */
    default void onAdImpression(boolean isPreload, String adId, String adSourceName, String adSourceId, double revenue, double valueMicros) {
    }

    /**
     * The raw paid event: valueMicros and precisionType come from the SDK as is, before
     * onAdImpression turns them into a revenue figure.
     */
    default void onAdPaid(boolean isPreload, String adUnitId, long valueMicros, String adSourceName, String adSourceId, int precisionType) {
    }

    /**
     * isRewarded tells whether the user earned the reward before the ad was closed.
     */
    default void onAdClosed(boolean isPreload, boolean isRewarded, String adId, String adSourceName, String adSourceId) {
    }
}
