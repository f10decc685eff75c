package com.lib.ads.utils;

/**
 * Receives ad lifecycle events. Most callbacks carry isPreload plus the ad type and id, so each
 * event can be tied to one ad.
 */
public interface MainAdsListener {
    void requestAd(int type, String adType, String adId);

    void loadSuccess(boolean isPreload, String placement, String adType, String adId, String priceStr);

    void failToShow(boolean isPreload, int error, String adType, String adId, String priceStr);

    void loadErrorWithCode(boolean isPreload, int error, String placement);

    void clickAd(boolean isPreload, String placement, String adType, String adId);

    void rewardedAdOpened(boolean isPreload, String placement, String adType, String adId);

    /**
     * completed comes before isPreload here, unlike the other callbacks, so the two booleans are
     * easy to swap.
     */
    void rewardedAdClosed(boolean completed, boolean isPreload, String placement, String adType, String adId);

    void earnedReward(boolean isPreload, String placement, String adType, String adId);

    void onAdRevenuePaid(boolean isPreload, String adType, String adId, String show, String amount);
}
