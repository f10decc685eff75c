package com.cynonor.goodreels.widget.member;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.view.View;

import com.cynonor.goodreels.utils.CheckUtils;

/**
 * 价格文字动画监听
 */
public class PriceAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Holds the card so that animation callbacks can update its price views and clear its
     * animatorSet.
     */
    private EveyDayDiscountCardView cardView;

    public PriceAnimatorListener(EveyDayDiscountCardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (cardView.getContext() != null && !CheckUtils.activityIsDestroy((Activity) cardView.getContext())) {
            cardView.binding.tvPriceNew.setVisibility(View.VISIBLE);
            // Cleared so that a later bindCard does not try to cancel a finished animation.
            cardView.animatorSet = null;
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        // The price is shown when the animation starts, because bindCard hid it before posting the
        // animation.
        cardView.binding.tvPriceNew.setVisibility(View.VISIBLE);
        cardView.binding.tvOriginalPriceAnim.setVisibility(View.GONE);
        // Reset so the next run starts from an untranslated position.
        cardView.binding.tvOriginalPriceAnim.setTranslationY(0);
    }
}
