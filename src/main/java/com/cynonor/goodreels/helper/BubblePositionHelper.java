/*
 * Computes a bubble's translation from window coordinates so that it sits centred below an anchor
 * within a shared container; it only reads layout values and sets translationX and translationY.
 */
package com.cynonor.goodreels.helper;

import android.view.View;

/**
 * Places a tips bubble just below an anchor view, both inside one container.
 */
public class BubblePositionHelper {

    /**
     * Moves the bubble (by translation) so its top is at the anchor's bottom and it is centred on
     * the anchor, kept inside the container's width. Returns false when any view is missing or
     * not laid out, or the anchor's bottom is outside the container; the bubble is then untouched.
     */
    public static boolean positionBelowAnchor(View anchor, View bubble, View container) {
        if (anchor == null || bubble == null || container == null
                || anchor.getWidth() == 0 || bubble.getWidth() == 0 || container.getWidth() == 0) {
            return false;
        }
        int[] anchorLoc = new int[2];
        int[] containerLoc = new int[2];
        anchor.getLocationInWindow(anchorLoc);
        container.getLocationInWindow(containerLoc);
        // Window coordinates are made relative to the container: for example, an anchor at window
        // y 200 with height 40 and a container at y 150 give top = 90.
        int top = anchorLoc[1] - containerLoc[1] + anchor.getHeight();
        if (top < 0 || top > container.getHeight()) {
            return false;
        }
        // Centring example: an anchor at x 100 with width 80, a bubble 120 wide and a container at
        // x 0 give left = 100 + (80 - 120) / 2 = 80.
        int left = anchorLoc[0] - containerLoc[0] + (anchor.getWidth() - bubble.getWidth()) / 2;
        // Clamped to 0..containerWidth - bubbleWidth; with a 360 px container the range is 0..240,
        // so 80 stays.
        left = Math.max(0, Math.min(left, container.getWidth() - bubble.getWidth()));
        // The translation is the difference from the bubble's layout position, so the result does
        // not depend on any earlier translation.
        bubble.setTranslationX(left - bubble.getLeft());
        bubble.setTranslationY(top - bubble.getTop());
        return true;
    }
}
