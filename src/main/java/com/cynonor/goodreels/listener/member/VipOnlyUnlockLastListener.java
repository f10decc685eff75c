/*
 * Implemented by the host of the last vip-only unlock page to receive its two choices.
 */
package com.cynonor.goodreels.listener.member;

/**
 * Last page of the vip-only unlock: unlock now (recharge) or watch an ad (with its limit type).
 */
public interface VipOnlyUnlockLastListener {

    void onUnlockNow();

    void onWatchAdUnlock(int limitType);
}
