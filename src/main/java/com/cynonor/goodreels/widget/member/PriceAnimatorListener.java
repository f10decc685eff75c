package com.cynonor.goodreels.widget.member;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.view.View;

import com.cynonor.goodreels.utils.CheckUtils;

/**
 * Reveals the new price when the price animation starts, and clears the owner's animator reference
 * when it ends.
 */
public class PriceAnimatorListener extends AnimatorListenerAdapter {

    private final EpDiscountCardView owner;

    public PriceAnimatorListener(EpDiscountCardView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // End updates are skipped once the activity is destroyed.
        if(owner.getContext() == null || CheckUtils.activityIsDestroy((Activity) owner.getContext())){
            return;
        }
        EpDiscountCardView.getBinding(owner).tvPriceNew.setVisibility(View.VISIBLE);
        EpDiscountCardView.setAnimatorSet(owner, null);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        EpDiscountCardView.getBinding(owner).tvPriceNew.setVisibility(View.VISIBLE);
        EpDiscountCardView.getBinding(owner).tvOriginalPriceAnim.setVisibility(View.GONE);
        // The animated original-price copy is reset to zero offset so the next run starts from its
        // resting position.
        EpDiscountCardView.getBinding(owner).tvOriginalPriceAnim.setTranslationY(0);
    }

}
