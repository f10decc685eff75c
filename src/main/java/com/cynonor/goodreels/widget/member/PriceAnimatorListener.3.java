package com.cynonor.goodreels.widget.member;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.view.View;

import com.cynonor.goodreels.utils.CheckUtils;

/**
 * Makes the price layout visible when the run starts. When it ends, including after a cancel, it
 * clears the card's animator reference.
 */
public class PriceAnimatorListener extends AnimatorListenerAdapter {
    public final RechargeMemberCardStyleNew card;

    public PriceAnimatorListener(RechargeMemberCardStyleNew card) {
        this.card = card;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // The card's context is cast to Activity. Nothing is touched once that activity is
        // destroyed.
        if (card.getContext() != null && !CheckUtils.activityIsDestroy((Activity) card.getContext())) {
            RechargeMemberCardStyleNew.getBinding(card).llPriceNew.setVisibility(View.VISIBLE);
            RechargeMemberCardStyleNew.setAnimatorSet(card, null);

        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        RechargeMemberCardStyleNew.getBinding(card).llPriceNew.setVisibility(View.VISIBLE);
    }
}
