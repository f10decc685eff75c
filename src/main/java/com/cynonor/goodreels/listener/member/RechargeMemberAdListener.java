/*
 * Implemented by the host of the member recharge panel's ad unlock section.
 */
package com.cynonor.goodreels.listener.member;

/**
 * Ad unlock panel of the member recharge: watch-ad unlock (with its limit type) and close.
 */
public interface RechargeMemberAdListener {

    void onAdUnlock(int limitType);

    void onClose();
}
