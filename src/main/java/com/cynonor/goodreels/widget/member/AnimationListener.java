/*
 * Drives the price text views of a RechargeMemberDiscountView around its slide-in price animator.
 * On start it shows the new price and hides and resets the moving original-price copy. On end it
 * shows the new price again and clears the view's priceAnimator, unless the hosting activity is
 * gone.
 */
package com.cynonor.goodreels.widget.member;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.view.View;

import com.cynonor.goodreels.utils.CheckUtils;

public class AnimationListener extends AnimatorListenerAdapter {
    private final RechargeMemberDiscountView view;

    public AnimationListener(RechargeMemberDiscountView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // The context is cast to Activity, so the view must live in an Activity context. The end
        // step is skipped once that activity is destroyed.
        if (view.getContext() == null || CheckUtils.activityIsDestroy((Activity) view.getContext())) {
            return;
        }
        view.binding.tvPriceNew.setVisibility(View.VISIBLE);
        view.priceAnimator = null;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        view.binding.tvPriceNew.setVisibility(View.VISIBLE);
        view.binding.tvOriginalPriceAnim.setVisibility(View.GONE);
        view.binding.tvOriginalPriceAnim.setTranslationY(0);
    }
}
