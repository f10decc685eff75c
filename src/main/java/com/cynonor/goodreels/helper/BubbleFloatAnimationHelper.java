/*
 * Runs an endless vertical float on a view with an ObjectAnimator on translationY, and cancels it
 * by snapping back to the starting offset. Callers keep the returned animator and pass it back to
 * start or stop; the helper itself holds no state.
 */
package com.cynonor.goodreels.helper;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * The gentle up-and-down float of a tips bubble.
 */
public class BubbleFloatAnimationHelper {

    /**
     * Half of one float cycle; the animator runs for twice this, 1600 ms, to go up and back down.
     */
    private static final long DURATION = 800L;

    /**
     * Stops the previous animator and starts a new endless float on the view; null when the view
     * is null.
     */
    public static ObjectAnimator start(View view, ObjectAnimator previous) {
        // Stopping first resets the view to the old starting offset, so base below is read from
        // the rest position and repeated starts do not drift upward.
        stop(view, previous);
        if (view == null) {
            return null;
        }
        float base = view.getTranslationY();
        // 6 dp in pixels: at density 2.0 the bubble rises 12 px.
        float offset = 6f * view.getResources().getDisplayMetrics().density;
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, base, base - offset, base);
        animator.setDuration(DURATION * 2);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
        return animator;
    }

    /** Cancels the animator and puts the view back where the float started. */
    public static void stop(View view, ObjectAnimator animator) {
        if (animator == null) {
            return;
        }
        animator.cancel();
        if (view != null) {
            // Fraction 0 is the first keyframe, base, so the view returns to where this animator
            // began.
            animator.setCurrentFraction(0f);
        }
    }
}
