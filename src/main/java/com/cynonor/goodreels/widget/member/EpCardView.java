/*
 * Shows one recharge membership offer as a card with a badge, a call-to-action and a looping
 * click-hint animation, reporting views and taps to a RechargeMemberViewClickListener. bindData
 * picks the price text, badge and CTA, hides or slides in the price row the same way the black
 * card does through MemberCouponHelper and EpCardAnimListener, sizes the card and then tries to
 * start the click hint. The hint on fgClickView plays only while the view is shown, its window is
 * visible and it has window focus. The attach, detach, visibility and focus callbacks all start or
 * stop it, the last three through updateClickEffect.
 */
package com.cynonor.goodreels.widget.member;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.databinding.ViewExperimentEpCardLayoutBinding;
import com.cynonor.goodreels.widget.member.RechargeMemberViewClickListener;
import com.cynonor.goodreels.model.RechargeMoneyInfo;
import com.cynonor.goodreels.utils.CheckUtils;
import com.cynonor.goodreels.utils.DeviceUtils;
import com.cynonor.goodreels.utils.MemberUtils;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class EpCardView extends LinearLayout {
    public final ViewExperimentEpCardLayoutBinding binding;
    public RechargeMemberViewClickListener clickListener;

    public RechargeMoneyInfo memberInfo;

    /**
     * Price-row slide-in animator; EpCardAnimListener sets it back to null when it ends.
     */
    public AnimatorSet animatorSet;

    public EpCardView(Context context) {
        this(context, null);
    }

    public EpCardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EpCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        binding = ViewExperimentEpCardLayoutBinding.inflate(LayoutInflater.from(context), this, true);

        // Six images, including the click-hint view and the card background, are mirrored once at
        // construction under RTL.
        if (getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            binding.imgLeftType.setRotationY(180);
            binding.fgClickView.setRotationY(180);
            binding.ivCardMask.setRotationY(180);
            binding.ivVip.setRotationY(180);
            binding.imgLeftTypeRight.setRotationY(180);
            binding.imgRechargeCardBg.setRotationY(180);
        }

    }

    /**
     * Static accessors used by EpCardAnimListener to reach this card's binding, animator field and
     * host state.
     */
    public static ViewExperimentEpCardLayoutBinding getBinding(EpCardView view) {
        return view.binding;
    }

    public static void setAnimator(EpCardView view, AnimatorSet set) {
        view.animatorSet = set;
    }

    public static boolean checkHostDestroyed(EpCardView view) {
        return view.isHostDestroyed();
    }

    private void setViewParam(int type) {
        // Height uses gn_dp_131, and the bottom margin below is the same for every type, unlike
        // the black card.
        LayoutParams viewParams = new LayoutParams(
                DeviceUtils.getWidthReturnInt() - getResources().getDimensionPixelSize(R.dimen.gn_dp_24),
                getResources().getDimensionPixelSize(R.dimen.gn_dp_131));
        int margin = type == RechargeMemberView.TYPE_NARROW_MARGIN ? getResources().getDimensionPixelSize(R.dimen.gn_dp_3) : getResources().getDimensionPixelSize(R.dimen.gn_dp_12);
        viewParams.setMarginStart(margin);
        viewParams.setMarginEnd(margin);
        viewParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.gn_dp_12);
        binding.memberViewLayoutNew.setLayoutParams(viewParams);
    }

    public final boolean isHostDestroyed() {
        return getContext() instanceof Activity && CheckUtils.activityIsDestroy((Activity) getContext());
    }

    /**
     * Queued from bindData, so the host is checked again before the animator is built.
     */
    public final void startPriceAnimation() {
        if (isHostDestroyed()) {
            return;
        }
        animatorSet = MemberCouponHelper.getHelper().createSlideInAnimator(binding.llPriceNew);
        if (animatorSet != null) {
            animatorSet.addListener(new EpCardAnimListener(this));
            animatorSet.start();
        } else {
            binding.llPriceNew.setVisibility(VISIBLE);
        }
    }

    @SensorsDataInstrumented
    public final void onCardClick(View view) {
        if (clickListener != null && memberInfo != null) {
            memberInfo.setMemberCardStyle(memberInfo.isRenewTimeMember() ? MemberUtils.CARD_STYLE_RENEW : MemberUtils.CARD_STYLE_NORMAL);
            clickListener.onCardClick(memberInfo, 0);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void bindData(RechargeMoneyInfo moneyInfo, int position, int halfScreenType, boolean isShowSelect, int showNoneInfoData) {
        if (isHostDestroyed() || moneyInfo == null) {
            // The click hint is stopped before hiding so it does not keep playing on a hidden
            // card.
            stopClickEffect();
            setVisibility(GONE);
            return;
        }
        memberInfo = moneyInfo;
        String infoMoney = "";
        if (moneyInfo.isWebPay() && TextUtils.equals(moneyInfo.getShowWebPayType(), "webPayList")) {
            infoMoney = moneyInfo.getWebLocalFinalDiscountPrice();
        } else {
            // With showNoneInfoData 1 the plain discount price is shown; any other value uses
            // getShowRealDiscountPrice.
            if (showNoneInfoData == 1) {
                infoMoney = moneyInfo.getDiscountPrice();

            } else {
                infoMoney = moneyInfo.getShowRealDiscountPrice();
            }
        }

        TextViewUtils.setText(binding.tvTitleNew, moneyInfo.getTitle());
        TextViewUtils.setText(binding.tvPriceNew, infoMoney);
        TextViewUtils.setText(binding.tvSubTitleNew, moneyInfo.getMemberCardCtaText());

        // free card
        if (moneyInfo.isFreeCard()) {
            TextViewUtils.setText(binding.tvDiscountOffStr, moneyInfo.getMemberCardFreeBadgeText());

        } else {
            TextViewUtils.setText(binding.tvDiscountOffStr, moneyInfo.getMemberCardBadgeText());
        }

        if (isShowSelect) {
            binding.memberViewSelect.setVisibility(moneyInfo.isSelect() ? VISIBLE : GONE);
        } else {
            binding.memberViewSelect.setVisibility(GONE);
        }


        // Cancelling fires the listener's end callback, which shows the row; the web-pay branch
        // below hides it again when needed.
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.cancel();
            animatorSet = null;
        }


        if (moneyInfo.isWebPay()) {
            binding.llPriceNew.setVisibility(INVISIBLE);
            if (moneyInfo.isStartWebPayAnimator() && MemberCouponHelper.getHelper().isWebPayRefreshing()) {
                // Posting delays the slide-in until after the row is laid out.
                binding.llPriceNew.post(this::startPriceAnimation);
            } else {
                binding.llPriceNew.setVisibility(VISIBLE);
            }

        } else {
            binding.llPriceNew.setVisibility(VISIBLE);
        }


        // 监听view点击
        binding.memberViewLayoutNew.setOnClickListener(v -> onCardClick(v));

        // onCardShow fires only for the three half-screen types and only with a listener set, and
        // it reports 0 whatever position was passed.
        if (clickListener != null && (halfScreenType == RechargeMemberView.TYPE_HALF_SCREEN || halfScreenType == RechargeMemberView.TYPE_HALF_SCREEN_COMPACT || halfScreenType == RechargeMemberView.TYPE_HALF_SCREEN_OTHER)) {
            moneyInfo.setMemberCardStyle(moneyInfo.isRenewTimeMember() ? MemberUtils.CARD_STYLE_RENEW : MemberUtils.CARD_STYLE_NORMAL);

            clickListener.onCardShow(moneyInfo, 0);
        }
        setViewParam(halfScreenType);
        setVisibility(View.VISIBLE);
        // Tried last, after the view is made visible, because startClickEffect checks isShown.
        startClickEffect();
    }

    public final void stopClickEffect() {
        binding.fgClickView.cancelAnimation();
    }

    public final void startClickEffect() {
        // All three must hold; e.g. a visible card whose window has lost focus, such as behind a
        // dialog, keeps the hint still.
        if (isShown() && getWindowVisibility() == VISIBLE && hasWindowFocus()) {
            binding.fgClickView.playAnimation();
        }
    }

    public final void updateClickEffect(boolean isShow) {
        // The flag is combined with the current state, so a focus gain while the view is hidden
        // still stops the hint.
        if (isShow && isShown() && getWindowVisibility() == VISIBLE && hasWindowFocus()) {
            startClickEffect();
        } else {
            stopClickEffect();
        }
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        startClickEffect();
    }

    @Override
    public void onDetachedFromWindow() {
        // Stopped before super so the animation is cancelled while the view is still attached.
        stopClickEffect();
        super.onDetachedFromWindow();
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Passes isShown() rather than the changed visibility, so hiding any ancestor also stops
        // the hint.
        updateClickEffect(isShown());

    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        updateClickEffect(hasWindowFocus);
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Any window visibility other than VISIBLE stops the hint.
        updateClickEffect(visibility == View.VISIBLE);
    }

    public void setRechargeMemberViewClickListener(RechargeMemberViewClickListener listener) {
        this.clickListener = listener;
    }



}
