package com.cynonor.goodreels.ui.home.skit

import com.cynonor.goodreels.model.ChapterNode

/**
 * A listener interface for managing chapter unlock processes.
 * It defines callbacks to handle various states and events during the unlock workflow.
 */
interface ChapterUnlockListener {

    /**
     * Called when the lock state changes for a chapter.
     * @param isLocked True if the chapter is locked, false if unlocked.
     */
    fun onLockStateChanged(isLocked: Boolean)

    /**
     * Called when the unlock process begins.
     */
    fun onUnlockStart()

    /**
     * Called when a chapter unlock process succeeds.
     * @param message Optional success message (can be null).
     */
    fun onUnlockSuccess(message: String?)

    /**
     * Called when a chapter unlock process encounters an error.
     * @param message Error message describing the failure.
     */
    fun onUnlockError(message: String?)

    /**
     * Called when a chapter unlock process is cancelled by the user or system.
     */
    fun onUnlockCancel()

    /**
     * Called when the unlock dialog is dismissed (e.g., user closes it).
     */
    fun onUnlockDialogDismiss()

    /**
     * Called when the user clicks the chapter unlock button.
     */
    fun onUnlockClick()

    /**
     * Called to handle a retry action for the unlock process.
     */
    fun onRetryUnlock()

    /**
     * Called with the response of the unlock process.
     * @param code Response code.
     */
    fun onUnlockResponse(code: Int?, chapterIndex: Int, message: String?)

    /**
     * Called when the count of unlocked chapters changes.
     * @param count Number of unlocked chapters.
     */
    fun onUnlockCountChanged(count: Int?)



    /**
     * Called when the auto-unlock feature status changes.
     * @param isAutoUnlock True if auto-unlock is enabled, false otherwise.
     */
    fun onAutoUnlockChanged(isAutoUnlock: Boolean)

    /**
     * On chapter selection in UI
     *
     * @param chapterNode the selected chapter
     */
    fun onChapterSelected(chapterNode: ChapterNode)

    /**
     * On VIP State changed
     *
     * @param isVip is the VIP State
     */
    fun onVipStateChanged(isVip: Boolean)
}
