/*
 * Callback for a ToDayDiscountCardView's price slide-in animation. On start it shows the discount
 * price, and it hides the animated original-price text and resets its vertical offset. On end it
 * shows the price again and clears the card's stored AnimatorSet.
 */
package com.cynonor.goodreels.widget.member;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class DiscountCardAnimatorListener extends AnimatorListenerAdapter {
    private final ToDayDiscountCardView discountCardView;

    public DiscountCardAnimatorListener(ToDayDiscountCardView discountCardView) {
        this.discountCardView = discountCardView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        ToDayDiscountCardView.getBinding(discountCardView).tvPriceNew.setVisibility(View.VISIBLE);
        ToDayDiscountCardView.getBinding(discountCardView).tvOriginalPriceAnim.setVisibility(View.GONE);
        ToDayDiscountCardView.getBinding(discountCardView).tvOriginalPriceAnim.setTranslationY(0f);
    }
    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Ends early when the view has no context or its activity is destroyed, and in that case
        // the card's AnimatorSet field keeps its value.
        if (discountCardView.getContext() == null || discountCardView.isActivityDestroyed()) {
            return;
        }
        ToDayDiscountCardView.getBinding(discountCardView).tvPriceNew.setVisibility(View.VISIBLE);
        ToDayDiscountCardView.setAnimatorSet(discountCardView, null);
    }
}
