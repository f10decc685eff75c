/*
 * Wraps a MaxAdUtilListener for one advance-bidding lane and passes each callback on to the
 * optional listener. On show failure, load error, pending-show cancellation or close, it first
 * calls PreloadMaxRewardAdHelper.wrapAdvanceBiddingListenerHandleTerminal with the terminated
 * flag, helper, ad unit, winner, lane index and owner. The terminal call runs before forwarding,
 * so the listener sees these events only after terminal handling. Winner updates go to owner,
 * while terminal handling always gets the winner fixed at construction.
 */
package com.lib.admanager.core

import com.lib.admanager.model.AdWinner

import java.util.concurrent.atomic.AtomicBoolean

/** 各コールバックを listener へ転送し、表示失敗・ロードエラー・表示保留取消・クローズ時に終端処理を行う */
internal class AdvanceBiddingWrappedListener(
    private val owner: PlayedWinnerOwner,
    private val listener: MaxAdUtilListener?,
    private val terminated: AtomicBoolean,
    private val helper: PreloadMaxRewardAdHelper,
    private val adUnitId: String,
    private val winner: AdWinner,
    private val laneIndex: Int,
) : MaxAdUtilListener, PlayedWinnerAware {
    /**
     * Changes only owner.winner; the winner field passed to terminal handling is not replaced.
     */
    override fun onWinnerChanged(winner: AdWinner) {
        owner.winner = winner
    }

    override fun onAdRevenuePaid() {
        listener?.onAdRevenuePaid()
    }

    override fun failToShow(reason: String?) {
        PreloadMaxRewardAdHelper.wrapAdvanceBiddingListenerHandleTerminal(
            terminated,
            helper,
            adUnitId,
            winner,
            laneIndex,
            owner,
            wasCompletion = false,
        )
        listener?.failToShow(reason)
    }

    /**
     * No listener call follows, so the wrapped listener is not told of a cancelled pending show.
     */
    override fun pendingShowCancelled(reason: String?) {
        PreloadMaxRewardAdHelper.wrapAdvanceBiddingListenerHandleTerminal(
            terminated,
            helper,
            adUnitId,
            winner,
            laneIndex,
            owner,
            wasCompletion = false,
        )
    }

    override fun loadErrorWithCode(errorCode: Int, message: String?) {
        PreloadMaxRewardAdHelper.wrapAdvanceBiddingListenerHandleTerminal(
            terminated,
            helper,
            adUnitId,
            winner,
            laneIndex,
            owner,
            wasCompletion = false,
        )
        listener?.loadErrorWithCode(errorCode, message)
    }

    override fun loadSuccess() {
        listener?.loadSuccess()
    }

    override fun onAdOpened() {
        listener?.onAdOpened()
    }

    override fun earnedReward(label: String?, amount: Int) {
        listener?.earnedReward(label, amount)
    }

    override fun onAdClose(isRewarded: Boolean, rewardedLabel: String?) {
        // wasCompletion is true only when the close reports a reward; every other terminal path
        // passes false.
        PreloadMaxRewardAdHelper.wrapAdvanceBiddingListenerHandleTerminal(
            terminated,
            helper,
            adUnitId,
            winner,
            laneIndex,
            owner,
            wasCompletion = isRewarded,
        )
        listener?.onAdClose(isRewarded, rewardedLabel)
    }

    override fun setWebCallback(message: String?) {
        listener?.setWebCallback(message)
    }

}
