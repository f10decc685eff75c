package com.cynonor.goodreels.widget.member;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.view.View;

import com.cynonor.goodreels.utils.CheckUtils;

/**
 * Bridges the price animation back to the card. It holds the card strongly for as long as the
 * animator lives.
 */
public class AnimatorListener extends AnimatorListenerAdapter {

    private final RechargeMemberBenefitDiscountView view;

    public AnimatorListener(RechargeMemberBenefitDiscountView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // The end can be reached after the activity is destroyed, including through cancel, so
        // view updates are skipped then.
        if (view.getContext() == null
                || CheckUtils.activityIsDestroy((Activity) view.getContext())) {
            return;
        }
        view.binding.tvPriceNew.setVisibility(View.VISIBLE);
        // Cleared so bindData no longer sees a running animation.
        view.priceAnimator = null;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        view.binding.tvPriceNew.setVisibility(View.VISIBLE);
        // Hides the animated original price and resets its offset so the next run starts from 0.
        view.binding.tvOriginalPriceAnim.setVisibility(View.GONE);
        view.binding.tvOriginalPriceAnim.setTranslationY(0);
    }
}
