/*
 * Reports one ad request from load through show and close to reward and revenue. Every method
 * except pendingShowCancelled must be implemented, so a listener that cares about only a few still
 * stubs the rest.
 */
package com.lib.admanager.core;

/**
 * Callbacks of one ad request made through the ad utils (MaxAdUtils, AdMobUtils, PangleUtils).
 */
public interface MaxAdUtilListener {
    void setWebCallback(String webCallback);

    void loadSuccess();

    void loadErrorWithCode(int code, String adMark);

    void failToShow(String adMark);

    void onAdClose(boolean adPlaySuccess, String adMark);

    void onAdOpened();

    void onAdRevenuePaid();

    void earnedReward(String type, int amount);

    /** A show that was waiting for the ad was given up; listeners that care override it. */
    default void pendingShowCancelled(String adMark) {
    }
}
