/*
 * Callback interface for an external content link: the check result, the launch result, and
 * errors.
 */
package com.lib.recharge.listener;

public interface ExternalContentLinkListener {
    void onCheckResult(boolean result, int resultCode);

    void onLaunchResult(int resultCode, String msg);

    void onError(int errorCode, String msg);
}
