/*
 * Does for an EpCardView's llPriceNew row what BlackCardAnimListener does for the black card: the
 * row is shown when the slide-in starts and, unless the host activity is destroyed, shown again
 * with the card's animator cleared when it ends or is cancelled.
 */
package com.cynonor.goodreels.widget.member;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class EpCardAnimListener extends AnimatorListenerAdapter {
    public final EpCardView card;

    public EpCardAnimListener(EpCardView binding) {
        this.card = binding;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        EpCardView.getBinding(card).llPriceNew.setVisibility(View.VISIBLE);

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (EpCardView.checkHostDestroyed(card)) return;
        EpCardView.getBinding(card).llPriceNew.setVisibility(View.VISIBLE);
        EpCardView.setAnimator(card, null);
    }
}
