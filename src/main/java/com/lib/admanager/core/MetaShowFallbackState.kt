/*
 * Gates a wrapped MaxAdUtilListener's callbacks with a phase machine that settles, once, whether
 * the primary show goes ahead or a fallback takes over. Open callbacks and successful closes move
 * it to the META phases. Load or show errors and unsuccessful closes store a
 * MetaShowFallbackFailure and move it to FALLBACK_TAKEN, and host cancellation moves it to
 * HOST_CANCELLED. Each transition checks the current phase under the object's lock, so only the
 * first competing event wins and later ones return false or are dropped. On the fallback path the
 * caller runs startFallback, then finishFallback or dispatchPendingFailure to report the outcome
 * to the delegate.
 */
package com.lib.admanager.core

import com.lib.admanager.model.MetaShowFallbackFailure
import com.lib.ads.utils.AdLog

/**
 * delegate receives only the callbacks the current phase allows; cancelTimeout and onFailure are
 * hooks invoked by winning transitions, and both default to no-ops.
 */
internal class MetaShowFallbackState(
    private val delegate: MaxAdUtilListener? = null,
    private val cancelTimeout: () -> Unit = {},
    private val onFailure: () -> Unit = {}
) : MaxAdUtilListener {

    // META_OPENED, TERMINATED and HOST_CANCELLED have no transition out in this class;
    // FALLBACK_TAKEN can still be overridden by commitMeta or host cancellation until
    // startFallback moves it to FALLBACK_STARTED.
    enum class Phase {
        WAITING_META,
        META_COMMITTED,
        META_OPENED,
        FALLBACK_TAKEN,
        FALLBACK_STARTED,
        TERMINATED,
        HOST_CANCELLED
    }

    // Written only by armTimeout and read by timeoutValue without the lock, hence @Volatile; stays
    // 0 until a positive value is armed.
    @Volatile
    private var timeout: Int = 0

    private var phase: Phase = Phase.WAITING_META
    // Set only by takeFallback; cleared by finishFallback or host cancellation, or when
    // takeFailure hands it out.
    private var failure: MetaShowFallbackFailure? = null

    @Synchronized
    fun isMetaShown(): Boolean =
        phase == Phase.META_COMMITTED || phase == Phase.META_OPENED

    // Unlike isMetaShown this includes WAITING_META, so callbacks that arrive before the outcome
    // is settled, such as loadSuccess, still reach the delegate.
    @Synchronized
    fun isMetaActive(): Boolean =
        phase == Phase.WAITING_META || phase == Phase.META_COMMITTED || phase == Phase.META_OPENED

    // A non-positive value acts as a host cancel: from WAITING_META or FALLBACK_TAKEN the phase
    // becomes HOST_CANCELLED and cancelTimeout runs outside the lock, and armTimeout(0) returns
    // false. A positive value such as 5 is stored and returns true without touching the phase.
    fun armTimeout(timeoutSeconds: Int): Boolean {
        if (timeoutSeconds <= 0) {
            val shouldCancelTimeout = synchronized(this) {
                if (phase == Phase.WAITING_META || phase == Phase.FALLBACK_TAKEN) {
                    phase = Phase.HOST_CANCELLED
                    failure = null
                    true
                } else {
                    false
                }
            }
            if (shouldCancelTimeout) {
                cancelTimeout()
            }
            return false
        }

        timeout = timeoutSeconds
        return true
    }

    @Synchronized
    fun openMeta(): Boolean {
        // Allowed only from WAITING_META and META_COMMITTED, so a second open returns false and
        // onAdOpened forwards just once.
        if (phase != Phase.WAITING_META && phase != Phase.META_COMMITTED) {
            return false
        }
        phase = Phase.META_OPENED
        return true
    }

    @Synchronized
    fun commitMeta(): Boolean {
        // FALLBACK_TAKEN is accepted, so a commit can still reclaim the show before startFallback;
        // the stored failure stays, but takeFailure no longer returns it outside the fallback
        // phases.
        if (phase != Phase.WAITING_META && phase != Phase.FALLBACK_TAKEN) {
            return false
        }
        phase = Phase.META_COMMITTED
        cancelTimeout()
        return true
    }

    @Synchronized
    fun takeFallback(failure: MetaShowFallbackFailure): Boolean {
        // Only the first failure wins; later failures return false and are discarded.
        if (phase != Phase.WAITING_META) {
            return false
        }
        this.failure = failure
        phase = Phase.FALLBACK_TAKEN
        cancelTimeout()
        return true
    }

    fun timeoutValue(): Int = timeout

    fun failWith(failure: MetaShowFallbackFailure) {
        if (takeFallback(failure)) {
            // onFailure runs only for the call that won the transition, and outside the lock.
            onFailure()
        }
    }

    // Stores no failure, so a later dispatchPendingFailure reports failToShow(fallbackMark).
    // Unlike failWith, onFailure runs here while the lock is held.
    @Synchronized
    fun takeFallbackAndCancel(): Boolean {
        if (phase != Phase.WAITING_META) {
            return false
        }
        phase = Phase.FALLBACK_TAKEN
        cancelTimeout()
        onFailure()
        return true
    }

    @Synchronized
    fun startFallback(): Boolean {
        if (phase != Phase.FALLBACK_TAKEN) {
            return false
        }
        phase = Phase.FALLBACK_STARTED
        return true
    }

    // Reports the not-ready result to the delegate as a load error only from a fallback phase, and
    // ends in TERMINATED, so a repeated call dispatches nothing.
    fun finishFallback(notReadyCode: Int, notReadyAdMark: String?) {
        val shouldDispatch = synchronized(this) {
            if (phase == Phase.FALLBACK_TAKEN || phase == Phase.FALLBACK_STARTED) {
                failure = null
                phase = Phase.TERMINATED
                true
            } else {
                false
            }
        }
        if (AdLog.isDebuggable()){
            AdLog.e("muccc_Play ready reward shouldDispatch = $shouldDispatch  delegate = $delegate")
        }
        if (shouldDispatch) {
            delegate?.loadErrorWithCode(notReadyCode, notReadyAdMark)
        }
    }

    // Replays the stored failure through the matching delegate callback. When takeFailure yields
    // null (nothing stored, wrong phase or already taken), it reports failToShow with fallbackMark
    // instead. The phase is left unchanged.
    fun dispatchPendingFailure(fallbackMark: String?) {
        when (val pendingFailure = takeFailure()) {
            is MetaShowFallbackFailure.LoadError ->
                delegate?.loadErrorWithCode(pendingFailure.code, pendingFailure.adMark)

            is MetaShowFallbackFailure.ShowError ->
                delegate?.failToShow(pendingFailure.adMark)

            is MetaShowFallbackFailure.Closed ->
                delegate?.onAdClose(pendingFailure.adPlaySuccess, pendingFailure.adMark)

            null ->
                delegate?.failToShow(fallbackMark)
        }
    }

    @Synchronized
    fun takeFailure(): MetaShowFallbackFailure? {
        if (phase != Phase.FALLBACK_TAKEN && phase != Phase.FALLBACK_STARTED) {
            return null
        }
        // also returns the old value before clearing it, so each stored failure is handed out at
        // most once.
        return failure.also { failure = null }
    }

    override fun loadSuccess() {
        if (isMetaActive()) {
            delegate?.loadSuccess()
        }
    }

    override fun loadErrorWithCode(code: Int, adMark: String?) {
        if (AdLog.isDebuggable()) {
            AdLog.e("muccc handleFailure loadErrorWithCode")
        }
        failWith(MetaShowFallbackFailure.LoadError(code, adMark))
    }

    override fun failToShow(adMark: String?) {
        if (AdLog.isDebuggable()) {
            AdLog.e("muccc handleFailure failToShow")
        }
        failWith(MetaShowFallbackFailure.ShowError(adMark))
    }

    // cancelTimeout runs here because openMeta itself does not call it.
    override fun onAdOpened() {
        if (!openMeta()) {
            return
        }
        cancelTimeout()
        delegate?.onAdOpened()
    }

    // A close after commit or open passes straight through. A successful close in WAITING_META
    // opens the show first: close(true) moves the phase to META_OPENED and forwards close(true).
    // An unsuccessful close becomes a Closed failure. A successful close in any other phase is
    // dropped.
    override fun onAdClose(adPlaySuccess: Boolean, adMark: String?) {
        if (isMetaShown()) {
            delegate?.onAdClose(adPlaySuccess, adMark)
        } else if (adPlaySuccess && openMeta()) {
            cancelTimeout()
            delegate?.onAdClose(true, adMark)
        } else if (!adPlaySuccess) {
            if (AdLog.isDebuggable()) {
                AdLog.e("muccc handleFailure onAdClose")
            }
            failWith(MetaShowFallbackFailure.Closed(false, adMark))
        }
        if (AdLog.isDebuggable()) {
            AdLog.e("muccc handleFailure onAdClose2")
        }
    }

    // Revenue reaches the delegate only after the show was committed or opened.
    override fun onAdRevenuePaid() {
        if (isMetaShown()) {
            delegate?.onAdRevenuePaid()
        }
    }

    override fun setWebCallback(webCallback: String?) {
        if (isMetaActive()) {
            delegate?.setWebCallback(webCallback)
        }
    }

    // Mirrors armTimeout's non-positive branch but also notifies the delegate; in any other phase
    // the cancellation is ignored.
    override fun pendingShowCancelled(adMark: String?) {
        val shouldNotify = synchronized(this) {
            if (phase == Phase.WAITING_META || phase == Phase.FALLBACK_TAKEN) {
                phase = Phase.HOST_CANCELLED
                failure = null
                true
            } else {
                false
            }
        }
        if (!shouldNotify) {
            return
        }
        cancelTimeout()
        delegate?.pendingShowCancelled(adMark)
    }

    // Rewards arriving during a fallback or after termination are dropped.
    override fun earnedReward(type: String?, amount: Int) {
        if (isMetaShown()) {
            delegate?.earnedReward(type, amount)
        }
    }
}
