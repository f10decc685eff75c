/*
 * Callback for a ToDayCardView's price slide-in animation. When the animation starts it shows the
 * card's price block. When it ends, and the card's activity is still alive, it shows the block
 * again and clears the AnimatorSet stored on the card.
 */
package com.cynonor.goodreels.widget.member;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class CardAnimatorListener extends AnimatorListenerAdapter {
    private final ToDayCardView cardView;

    public CardAnimatorListener(ToDayCardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (ToDayCardView.isDestroyed(cardView)) return;
        ToDayCardView.getBinding(cardView).llPriceNew.setVisibility(View.VISIBLE);
        ToDayCardView.setAnimatorSet(cardView, null);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        ToDayCardView.getBinding(cardView).llPriceNew.setVisibility(View.VISIBLE);
    }
}
