package com.cynonor.goodreels.widget.member;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Shows the price when the price animation starts, and clears the host's animator when it ends or
 * is cancelled.
 */
public class AnimatorListener extends AnimatorListenerAdapter {

    public final EveyDayCardView host;

    public AnimatorListener(EveyDayCardView host) {
        this.host = host;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Skips hosts whose activity is already destroyed.
        if (EveyDayCardView.isViewDestroyed(host)) {
            return;
        }

        EveyDayCardView.getBinding(host).llPriceNew.setVisibility(View.VISIBLE);
        // Clearing the field lets the next bindData skip cancelling a finished animator.
        EveyDayCardView.setAnimatorSet(host, null);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        EveyDayCardView.getBinding(host).llPriceNew.setVisibility(View.VISIBLE);
    }
}
