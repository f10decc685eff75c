/*
 * Declares one callback surface that several ad controllers report into, with default bodies that
 * route events so a listener needs only a few overrides. The screen-level callbacks and the core
 * SDK-level callbacks do nothing by default. Apart from onRewardFailed, the alias methods pass
 * their arguments, sometimes reshaped, to one core SDK-level method. A listener that overrides a
 * core method such as onAdRequested or onAdStatus therefore also receives the events of the
 * aliases that feed it, unless it overrides those aliases too.
 */
package com.lib.ads.utils;

/**
 * Receives ad lifecycle events. Most callbacks carry isPreload plus the ad type and id, so each
 * event can be tied to one ad.
 * <p>
 * Two families of callbacks share this type, every method with an empty default so a listener
 * overrides only what it uses: the screen-level family below (requestAd ... onAdRevenuePaid),
 * and the SDK-level family of the ad controllers (onAdRequested ... pendingShowCancelled, with
 * the names some controllers call them by, each handed to its SDK-level method).
 */
public interface MainAdsListener {
    /**
     * Unlike the rest of the screen-level family, a request carries an int type and has no
     * isPreload or placement.
     */
    default void requestAd(int type, String adType, String adId) {
    }

    default void loadSuccess(boolean isPreload, String placement, String adType, String adId, String priceStr) {
    }

    default void failToShow(boolean isPreload, int error, String adType, String adId, String priceStr) {
    }

    /**
     * Only the error code and placement are passed, so through this callback a load error cannot
     * be tied to an adType or adId.
     */
    default void loadErrorWithCode(boolean isPreload, int error, String placement) {
    }

    default void clickAd(boolean isPreload, String placement, String adType, String adId) {
    }

    default void rewardedAdOpened(boolean isPreload, String placement, String adType, String adId) {
    }

    /**
     * Here completed comes before isPreload, while the SDK-level onAdHidden and onAdShowCompleted
     * put completed after fromCache, so positional arguments must be matched with care.
     */
    default void rewardedAdClosed(boolean completed, boolean isPreload, String placement, String adType, String adId) {
    }

    default void earnedReward(boolean isPreload, String placement, String adType, String adId) {
    }

    /**
     * This five-argument form passes show and amount as strings. It is an overload separate from
     * the eight-argument SDK-level onAdRevenuePaid, which forwards to onAdRevenue, so overriding
     * one does not catch calls to the other.
     */
    default void onAdRevenuePaid(boolean isPreload, String adType, String adId, String show, String amount) {
    }

    // ---- SDK-level family (MAX / Meta / Pangle controllers) ----

    default void onAdRequested(int code, String adUnitId) {
    }

    default void onAdLoaded(boolean fromCache, String adLabel, String adType, String adUnitId, double revenue) {
    }

    default void onAdLoadFailed(boolean fromCache, int errorCode, String adUnitId, String errorMsg) {
    }

    default void onAdDisplayed(boolean fromCache, String adLabel, String adType, String adUnitId) {
    }

    default void onAdDisplayFailed(boolean fromCache, int errorCode, String adLabel, String adType, String adUnitId, String errorMsg) {
    }

    default void onAdClicked(boolean fromCache, String adLabel, String adType, String adUnitId) {
    }

    /**
     * onExpired, onAdExpired and onAdInvalidated all arrive here with identical arguments, so an
     * override cannot tell expiry from invalidation.
     */
    default void onAdStatus(boolean fromCache, String adLabel, String adType, String adUnitId) {
    }

    /**
     * No alias in this interface forwards to onAdHidden. onDismissed and onAdClosed go to
     * onAdShowCompleted instead, which also carries revenue.
     */
    default void onAdHidden(boolean fromCache, boolean completed, String adLabel, String adType, String adUnitId) {
    }

    default void onAdShowCompleted(boolean fromCache, boolean completed, String adLabel, String adType, String adUnitId, double revenue) {
    }

    /**
     * No alias in this interface forwards here, so controllers have to call it directly. It passes
     * revenue and rawRevenue as separate values.
     */
    default void onUserRewarded(boolean fromCache, String adLabel, String adType, String adUnitId, double revenue, double rawRevenue) {
    }

    /**
     * Receives onImpression, the eight-argument onAdRevenuePaid and the currency-taking
     * onAdRevenue overload. It differs from that overload only in its seventh parameter, which is
     * a double, and that is how Java chooses between them.
     */
    default void onAdRevenue(boolean fromCache, String adLabel, String adType, String adUnitId, double revenue, String precision, double rawRevenue, String extra) {
    }

    /** A show that waited for the ad was given up. */
    default void pendingShowCancelled(String adUnitId) {
    }

    // ---- the names some controllers use for the same events ----

    default void onLoadStarted(int code, String adUnitId) {
        onAdRequested(code, adUnitId);
    }

    default void onAdLoadStarted(boolean showAfterLoad, String adUnitId) {
        // The boolean becomes the int code: showAfterLoad true reaches onAdRequested as code 1 and
        // false as code 0, the same as an int code of that value.
        onAdRequested(showAfterLoad ? 1 : 0, adUnitId);
    }

    default void onLoaded(boolean fromCache, String adLabel, String adType, String adUnitId, double revenue) {
        onAdLoaded(fromCache, adLabel, adType, adUnitId, revenue);
    }

    default void onLoadFailed(boolean fromCache, int errorCode, String adUnitId, String errorMsg) {
        onAdLoadFailed(fromCache, errorCode, adUnitId, errorMsg);
    }

    default void onDisplayed(boolean fromCache, String adLabel, String adType, String adUnitId) {
        onAdDisplayed(fromCache, adLabel, adType, adUnitId);
    }

    default void onShowFailed(boolean fromCache, int errorCode, String adLabel, String adType, String adUnitId, String errorMsg) {
        onAdDisplayFailed(fromCache, errorCode, adLabel, adType, adUnitId, errorMsg);
    }

    default void onClicked(boolean fromCache, String adLabel, String adType, String adUnitId) {
        onAdClicked(fromCache, adLabel, adType, adUnitId);
    }

    default void onImpression(boolean fromCache, String adLabel, String adType, String adUnitId, double revenue, String precision, double rawRevenue, String extra) {
        // An impression is reported as revenue, not as a display, so it does not trigger
        // onAdDisplayed.
        onAdRevenue(fromCache, adLabel, adType, adUnitId, revenue, precision, rawRevenue, extra);
    }

    default void onExpired(boolean fromCache, String adLabel, String adType, String adUnitId) {
        onAdStatus(fromCache, adLabel, adType, adUnitId);
    }

    default void onAdExpired(boolean fromCache, String adLabel, String adType, String adUnitId) {
        onAdStatus(fromCache, adLabel, adType, adUnitId);
    }

    default void onDismissed(boolean fromCache, boolean completed, String adLabel, String adType, String adUnitId, double revenue) {
        // onDismissed and onAdClosed both end here with the same arguments, so an override of
        // onAdShowCompleted cannot tell them apart.
        onAdShowCompleted(fromCache, completed, adLabel, adType, adUnitId, revenue);
    }

    default void onAdClosed(boolean fromCache, boolean completed, String adLabel, String adType, String adUnitId, double revenue) {
        onAdShowCompleted(fromCache, completed, adLabel, adType, adUnitId, revenue);
    }

    default void onAdRevenuePaid(boolean fromCache, String adLabel, String adType, String adUnitId, double revenue, String precision, double rawRevenue, String extra) {
        onAdRevenue(fromCache, adLabel, adType, adUnitId, revenue, precision, rawRevenue, extra);
    }

    default void onAdLoadStarted(int code, String adUnitId) {
        // Overloads the boolean onAdLoadStarted. Like onLoadStarted and onAdLoadStart, it passes
        // the int code through unchanged.
        onAdRequested(code, adUnitId);
    }

    default void onAdLoadStart(int code, String adUnitId) {
        onAdRequested(code, adUnitId);
    }

    default void onAdShown(boolean fromCache, String adLabel, String adType, String adUnitId) {
        onAdDisplayed(fromCache, adLabel, adType, adUnitId);
    }

    default void onAdShowed(boolean fromCache, String adLabel, String adType, String adUnitId) {
        onAdDisplayed(fromCache, adLabel, adType, adUnitId);
    }

    default void onAdShowFailed(boolean fromCache, int errorCode, String adLabel, String adType, String adUnitId, String errorMsg) {
        onAdDisplayFailed(fromCache, errorCode, adLabel, adType, adUnitId, errorMsg);
    }

    default void onAdInvalidated(boolean fromCache, String adLabel, String adType, String adUnitId) {
        onAdStatus(fromCache, adLabel, adType, adUnitId);
    }

    /** The SDK refused the reward after the ad was shown; nothing of the SDK-level family matches. */
    default void onRewardFailed(boolean fromCache, int errorCode, String adLabel, String adType, String adUnitId, String errorMsg) {
    }

    /** Revenue as Pangle reports it (currency, precision, placement); the amount is in USD. */
    default void onAdRevenue(boolean fromCache, String adLabel, String adType, String adUnitId, double revenue, String currency, String precision, String placement) {
        // Resolves to the overload whose rawRevenue is a double. currency is dropped, revenue is
        // sent again as rawRevenue and placement lands in extra, so a revenue of 0.02 arrives as
        // both revenue and rawRevenue.
        onAdRevenue(fromCache, adLabel, adType, adUnitId, revenue, precision, revenue, placement);
    }

    default void onAdImpression(boolean fromCache, String adLabel, String adType, String adUnitId, double revenue, String currency, String precision, String placement) {
        // currency, precision and placement are all Strings, so this picks the currency-taking
        // overload above, which then reaches the core onAdRevenue.
        onAdRevenue(fromCache, adLabel, adType, adUnitId, revenue, currency, precision, placement);
    }
}
