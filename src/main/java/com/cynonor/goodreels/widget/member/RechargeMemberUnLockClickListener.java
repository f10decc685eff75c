/*
 * Three callbacks: unlock, recharge, and closing the unlock dialog.
 */
package com.cynonor.goodreels.widget.member;

public interface RechargeMemberUnLockClickListener {

    void onUnlockClick();

    void onUnlockRecharge();

    void onUnlockDialogClose();


}
