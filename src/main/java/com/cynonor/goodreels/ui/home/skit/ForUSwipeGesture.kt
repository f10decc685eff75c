/*
 * Classifies finger movement from a touch-down point as either a horizontal swipe in one chosen
 * direction or a tap candidate. Each check takes a pixel threshold and a rightward flag, and
 * isTapCandidate reuses isHorizontalSwipe with the touch slop as its distance.
 */
package com.cynonor.goodreels.ui.home.skit

import kotlin.math.abs

internal object ForUSwipeGesture {

    fun isSwipeDistanceReached(
        horizontalDelta: Float,
        swipeThresholdPx: Float,
        rightward: Boolean,
    ): Boolean {
        // A zero or negative threshold turns detection off instead of matching every movement.
        if (swipeThresholdPx <= 0f) return false
        return if (rightward) {
            horizontalDelta >= swipeThresholdPx
        } else {
            horizontalDelta <= -swipeThresholdPx
        }
    }

    fun isHorizontalSwipe(
        touchDownX: Float,
        touchDownY: Float,
        currentX: Float,
        currentY: Float,
        swipeThresholdPx: Float,
        rightward: Boolean,
    ): Boolean {
        if (swipeThresholdPx <= 0f) return false
        val horizontalDelta = currentX - touchDownX
        if (rightward) {
            if (horizontalDelta < swipeThresholdPx) return false
        } else if (horizontalDelta > -swipeThresholdPx) {
            return false
        }
        // Past the distance check, travel must also be mostly horizontal: dx 60 with dy 40 gives
        // 60 >= 48, a swipe, while dy 55 gives 66 and is rejected.
        return abs(horizontalDelta) >= abs(currentY - touchDownY) * HORIZONTAL_SWIPE_INTENT_RATIO
    }

    fun isTapCandidate(
        touchDownX: Float,
        touchDownY: Float,
        currentX: Float,
        currentY: Float,
        touchSlopPx: Float,
        rightward: Boolean,
    ): Boolean {
        // A zero or negative slop makes any movement count as a tap candidate.
        if (touchSlopPx <= 0f) return true
        if (abs(currentX - touchDownX) < touchSlopPx && abs(currentY - touchDownY) < touchSlopPx) {
            return false
        }
        // Movement that is not a swipe in the given direction, with the slop as distance, counts
        // as a tap candidate, so a swipe the opposite way still qualifies.
        return !isHorizontalSwipe(
            touchDownX,
            touchDownY,
            currentX,
            currentY,
            touchSlopPx,
            rightward,
        )
    }

    /**
     * Minimum ratio of horizontal to vertical travel for a movement to count as a swipe.
     */
    private const val HORIZONTAL_SWIPE_INTENT_RATIO = 1.2f
}
