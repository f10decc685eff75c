/*
 * Listens to the price slide-in AnimatorSet of a member card. At start it makes the new price
 * visible and, where present, hides tvOriginalPriceAnim and resets its offset. At end it shows the
 * price again and clears the card's stored animator, but only if the card's Activity is not
 * destroyed.
 */
package com.cynonor.goodreels.widget.member;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.view.View;

import com.cynonor.goodreels.utils.CheckUtils;

/**
 * 价格文字动画监听
 * Reveals the new price when the price animation starts, and clears the owner's animator reference
 * when it ends (including after a cancel). One listener serves the card that created it: an
 * EpDiscountCardView, an EveyDayDiscountCardView or a RechargeMemberCardStyleNew (only that one
 * field is set).
 */
public class PriceAnimatorListener extends AnimatorListenerAdapter {

    /**
     * Used only when both cardView and card are null, since those branches return first.
     */
    private final EpDiscountCardView owner;

    private EveyDayDiscountCardView cardView;

    public final RechargeMemberCardStyleNew card;

    public PriceAnimatorListener(EpDiscountCardView owner) {
        this.owner = owner;
        this.card = null;
    }

    public PriceAnimatorListener(EveyDayDiscountCardView cardView) {
        this.owner = null;
        this.card = null;
        this.cardView = cardView;
    }

    public PriceAnimatorListener(RechargeMemberCardStyleNew card) {
        this.owner = null;
        this.card = card;
    }

    /**
     * AnimatorSet.cancel also delivers onAnimationEnd, so a cancel from bindData reaches here and
     * still leaves the price visible.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // cardView is checked first, then card, and owner is used only when neither is set.
        if (cardView != null) {
            if (cardView.getContext() != null && !cardView.isActivityDestroyed()) {
                cardView.binding.tvPriceNew.setVisibility(View.VISIBLE);
                cardView.animatorSet = null;
            }
            return;
        }
        if (card != null) {
            if (card.getContext() != null && !CheckUtils.activityIsDestroy((Activity) card.getContext())) {
                // For this card style the whole price container llPriceNew is revealed, not a
                // single text view.
                RechargeMemberCardStyleNew.getBinding(card).llPriceNew.setVisibility(View.VISIBLE);
                RechargeMemberCardStyleNew.setAnimatorSet(card, null);

            }
            return;
        }
        // Returns without touching views when the owner's Activity is already destroyed, leaving
        // its animator reference in place.
        if(owner.getContext() == null || owner.isActivityDestroyed()){
            return;
        }
        EpDiscountCardView.getBinding(owner).tvPriceNew.setVisibility(View.VISIBLE);
        EpDiscountCardView.setAnimatorSet(owner, null);
    }

    /**
     * No destroyed-Activity check here, since the start callback runs while the animator is
     * starting.
     */
    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        if (cardView != null) {
            cardView.binding.tvPriceNew.setVisibility(View.VISIBLE);
            cardView.binding.tvOriginalPriceAnim.setVisibility(View.GONE);
            cardView.binding.tvOriginalPriceAnim.setTranslationY(0);
            return;
        }
        if (card != null) {
            RechargeMemberCardStyleNew.getBinding(card).llPriceNew.setVisibility(View.VISIBLE);
            return;
        }
        EpDiscountCardView.getBinding(owner).tvPriceNew.setVisibility(View.VISIBLE);
        EpDiscountCardView.getBinding(owner).tvOriginalPriceAnim.setVisibility(View.GONE);
        // Resetting translationY to 0 stops an offset left by an earlier run from carrying over.
        EpDiscountCardView.getBinding(owner).tvOriginalPriceAnim.setTranslationY(0);
    }

}
