package com.cynonor.goodreels.widget.member;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.view.View;

import com.cynonor.goodreels.utils.CheckUtils;

/**
 * Holds the card for as long as the animator keeps this listener.
 */
public class AnimatorListener  extends AnimatorListenerAdapter {

    private final RechargeMemberBenefitView benefitView;

    public AnimatorListener(RechargeMemberBenefitView benefitView) {
        super();
        this.benefitView = benefitView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        // 开始动画显示价格View
        benefitView.binding.llPriceNew.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // The end callback may arrive after the screen is gone. Nothing is touched then, and
        // animatorSet stays set.
        if (benefitView.getContext() == null) return;
        if (CheckUtils.activityIsDestroy((Activity) benefitView.getContext())) return;
        // This also runs on cancel, so a cancelled animation still leaves the price visible.
        benefitView.binding.llPriceNew.setVisibility(View.VISIBLE);
        // 动画结束后置空
        benefitView.animatorSet = null;


    }
}
