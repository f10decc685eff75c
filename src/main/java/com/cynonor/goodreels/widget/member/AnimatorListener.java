package com.cynonor.goodreels.widget.member;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.view.View;

import com.cynonor.goodreels.utils.CheckUtils;

/**
 * Shows the price when the price animation starts, and clears the host's animator when it ends or
 * is cancelled. One listener serves the card that created it: an EveyDayCardView, a
 * RechargeMemberBenefitDiscountView or a RechargeMemberBenefitView (only that one field is set).
 * It holds the card strongly for as long as the animator lives.
 */
public class AnimatorListener extends AnimatorListenerAdapter {

    public final EveyDayCardView host;

    private final RechargeMemberBenefitDiscountView view;

    private final RechargeMemberBenefitView benefitView;

    public AnimatorListener(EveyDayCardView host) {
        this.host = host;
        this.view = null;
        this.benefitView = null;
    }

    public AnimatorListener(RechargeMemberBenefitDiscountView view) {
        this.host = null;
        this.view = view;
        this.benefitView = null;
    }

    public AnimatorListener(RechargeMemberBenefitView benefitView) {
        super();
        this.host = null;
        this.view = null;
        this.benefitView = benefitView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (view != null) {
            // The end can be reached after the activity is destroyed, including through cancel, so
            // view updates are skipped then.
            if (view.getContext() == null
                    || CheckUtils.activityIsDestroy((Activity) view.getContext())) {
                return;
            }
            view.binding.tvPriceNew.setVisibility(View.VISIBLE);
            // Cleared so bindData no longer sees a running animation.
            view.priceAnimator = null;
            return;
        }
        if (benefitView != null) {
            // The end callback may arrive after the screen is gone. Nothing is touched then, and
            // animatorSet stays set.
            if (benefitView.getContext() == null) return;
            if (CheckUtils.activityIsDestroy((Activity) benefitView.getContext())) return;
            // This also runs on cancel, so a cancelled animation still leaves the price visible.
            benefitView.binding.llPriceNew.setVisibility(View.VISIBLE);
            // 动画结束后置空
            benefitView.animatorSet = null;
            return;
        }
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
        if (view != null) {
            view.binding.tvPriceNew.setVisibility(View.VISIBLE);
            // Hides the animated original price and resets its offset so the next run starts from 0.
            view.binding.tvOriginalPriceAnim.setVisibility(View.GONE);
            view.binding.tvOriginalPriceAnim.setTranslationY(0);
            return;
        }
        if (benefitView != null) {
            // 开始动画显示价格View
            benefitView.binding.llPriceNew.setVisibility(View.VISIBLE);
            return;
        }
        EveyDayCardView.getBinding(host).llPriceNew.setVisibility(View.VISIBLE);
    }
}
