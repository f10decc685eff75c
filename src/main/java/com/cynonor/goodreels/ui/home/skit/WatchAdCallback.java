/*
 * Adapts the ad SDK's listener interface to a WatchAdDialog, reaching the dialog's listener,
 * pending timeout and activity through WatchAdDialog's static accessors. Failures and the revenue
 * event stop the timeout and clear the dialog's loading state. The reward event is moved onto the
 * main thread before the dialog's listener is told.
 */
package com.cynonor.goodreels.ui.home.skit;

import com.lib.admanager.core.MaxAdUtilListener;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.net.GnSchedulers;
import com.cynonor.goodreels.utils.CheckUtils;
import com.cynonor.goodreels.view.toast.ToastAlone;

import ads.maxutil.MaxAdListenerUtil;

/**
 * Routes the ad SDK callbacks for one request back to the dialog that started it.
 */
public class WatchAdCallback implements MaxAdUtilListener {
    public final WatchAdDialog dialog;
    public WatchAdCallback(WatchAdDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Does nothing when the dialog has no listener. The listener is looked up again for the call
     * rather than kept.
     */
    public final void notifyAdResult() {
        if (WatchAdDialog.getListener(dialog) != null) {
            WatchAdDialog.getListener(dialog).onRewardEarned(true);
        }
    }

    @Override
    public void setWebCallback(String s) {

    }

    @Override
    public void loadSuccess() {

    }

    /**
     * On a load failure the timeout is stopped and the button re-enabled. The toast is skipped if
     * the activity has already been destroyed.
     */
    @Override
    public void loadErrorWithCode(int i, String s) {
        WatchAdDialog.cancelPendingTimeout(dialog);
        dialog.setLoading(false);

        if (!CheckUtils.activityIsDestroy(WatchAdDialog.getActivity(dialog))) {
            ToastAlone.showShort(WatchAdDialog.getActivity(dialog).getString(R.string.str_unlocked_chapter_fail));
        }

    }

    @Override
    public void failToShow(String s) {
        // Handled exactly like loadErrorWithCode.
        WatchAdDialog.cancelPendingTimeout(dialog);
        dialog.setLoading(false);

        if (!CheckUtils.activityIsDestroy(WatchAdDialog.getActivity(dialog))) {
            ToastAlone.showShort(WatchAdDialog.getActivity(dialog).getString(R.string.str_unlocked_chapter_fail));
        }

    }

    @Override
    public void onAdClose(boolean b, String s) {

    }

    @Override
    public void onAdOpened() {
        // The timeout is cancelled once the ad is on screen, but loading stays on until revenue is
        // paid or a failure arrives.
        WatchAdDialog.cancelPendingTimeout(dialog);
    }

    /**
     * The dialog is dismissed before the listener is told, so onDialogDismiss has already cleared
     * the show flag.
     */
    @Override
    public void onAdRevenuePaid() {
        // The timeout is stopped before anything else, so it is not left pending once the dialog
        // is gone.
        WatchAdDialog.cancelPendingTimeout(dialog);
        dialog.setLoading(false);
        dialog.dismiss();

        // 通知回调处理
        if (WatchAdDialog.getListener(dialog) != null) {
            WatchAdDialog.getListener(dialog).onAdRevenuePaid();
        }
    }

    @Override
    public void earnedReward(String s, int i) {
        // Runs on the main thread and always reports true to onRewardEarned.
        GnSchedulers.main(() -> {
            notifyAdResult();
        });
    }

    @Override
    public void pendingShowCancelled(String reason) {
        // Forwards the reason to MaxAdListenerUtil.notifyAdEvent with this callback as the source,
        // without touching the dialog.
        MaxAdListenerUtil.notifyAdEvent(this, reason);
    }


}
