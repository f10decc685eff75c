/*
 * Callback set for the notification-permission dialogs. Only confirm, cancel and show must be
 * implemented, and onBack falls through to onCloseClick unless overridden.
 */
package com.cynonor.goodreels.helper;

/**
 * Answers of the notification-permission guide dialogs (AuthorizationStyle1/2Dialog,
 * AuthInPlayerDialog) to PushGuideHelper. Leaving with the back key counts as closing.
 */
public interface OnAuthorizationClickListener {

    void onConfirm();

    void onCancel();

    void onShow();

    default void onCloseClick() {
    }

    default void onSettingClick() {
    }

    default void onBack() {
        onCloseClick();
    }
}
