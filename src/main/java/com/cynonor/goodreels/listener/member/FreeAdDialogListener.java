/*
 * Receives the ad-free dialog's two outcomes: closing it or upgrading to vip.
 */
package com.cynonor.goodreels.listener.member;

public interface FreeAdDialogListener {
    void close();

    void upgradeVip();
}
