/*
 * Binds one RechargeMoneyInfo into an everyday member card and keeps the card's two animations in
 * step with its state. bindData fills the texts, sizes the card, reports preselected cards to the
 * click listener, and either shows the price row at once or posts playPriceAnimator for a
 * refreshing web-pay price. The animatorSet field is shared with AnimatorListener, which reveals
 * the price and clears the field through the static accessors. The looping fgClickView animation
 * is started and stopped from bindData and from the attach, visibility and focus callbacks. The
 * listener must be set before bindData for onCardShow to fire.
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
import com.cynonor.goodreels.databinding.ViewExperimentEverydayCardLayoutBinding;
import com.cynonor.goodreels.widget.member.RechargeMemberViewClickListener;
import com.cynonor.goodreels.model.RechargeMoneyInfo;
import com.cynonor.goodreels.utils.CheckUtils;
import com.cynonor.goodreels.utils.DeviceUtils;
import com.cynonor.goodreels.utils.MemberUtils;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class EveyDayCardView extends LinearLayout {

    public final ViewExperimentEverydayCardLayoutBinding binding;

    public RechargeMoneyInfo moneyInfo;
    public RechargeMemberViewClickListener clickListener;

    /**
     * Holds the running price animator. playPriceAnimator sets it, and it is cleared either by
     * bindData when it cancels a running set or by AnimatorListener when the animation ends.
     */
    public AnimatorSet animatorSet;

    public EveyDayCardView(Context context) {
        this(context, null);
    }

    public EveyDayCardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EveyDayCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        binding = ViewExperimentEverydayCardLayoutBinding.inflate(LayoutInflater.from(context),
                this, true);

        // In right-to-left layouts these images are mirrored by a 180-degree Y rotation so their
        // artwork faces the other way.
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
     * These static accessors let AnimatorListener read the binding, clear animatorSet and check
     * the host without its own references.
     */
    public static ViewExperimentEverydayCardLayoutBinding getBinding(EveyDayCardView view) {
        return view.binding;
    }

    public static void setAnimatorSet(EveyDayCardView view, AnimatorSet animatorSet) {
        view.animatorSet = animatorSet;
    }

    public static boolean isViewDestroyed(EveyDayCardView view) {
        return view.isHostDestroyed();
    }

    /**
     * The card is the screen width minus gn_dp_24 wide and gn_dp_145 tall. For example, a 1080 px
     * screen where gn_dp_24 resolves to 72 px gives 1008 px. Compact cards use the gn_dp_3 side
     * margin and every other type uses gn_dp_12.
     */
    private void setViewParam(int type) {
        LayoutParams layoutParams = new LayoutParams(
                DeviceUtils.getWidthReturnInt() -
                        getResources().getDimensionPixelSize(R.dimen.gn_dp_24),
                getResources().getDimensionPixelSize(R.dimen.gn_dp_145));

        int margin = type == RechargeMemberView.TYPE_COMPACT ?
                getResources().getDimensionPixelSize(R.dimen.gn_dp_3)
                : getResources().getDimensionPixelSize(R.dimen.gn_dp_12);
        layoutParams.setMarginStart(margin);
        layoutParams.setMarginEnd(margin);
        layoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.gn_dp_12);
        binding.memberViewLayoutNew.setLayoutParams(layoutParams);
    }

    /**
     * Returns true only when the context is an Activity that CheckUtils reports as destroyed. Any
     * other kind of context counts as alive.
     */
    public final boolean isHostDestroyed() {
        Context context = getContext();
        return context instanceof Activity && CheckUtils.activityIsDestroy((Activity) context);
    }

    public final void playPriceAnimator() {
        if (isHostDestroyed()) {
            return;
        }
        // If the helper returns no animator, the price row is made visible at once so it cannot
        // stay INVISIBLE. Otherwise the listener reveals the row when the animation starts.
        animatorSet = MemberCouponHelper.getHelper().createSlideInAnimator(binding.llPriceNew);
        if (animatorSet != null) {
            animatorSet.addListener(new AnimatorListener(this));
            animatorSet.start();
        } else {
            binding.llPriceNew.setVisibility(VISIBLE);
        }
    }


    public void bindData(RechargeMoneyInfo moneyInfo, int position, int type, boolean showSelectState, int discountStyle) {
        // A destroyed host or missing data hides the whole card and stops the click loop, so a
        // recycled card shows nothing stale.
        if (isHostDestroyed() || moneyInfo == null) {
            stopFgClickView();
            setVisibility(GONE);
            return;
        }
        this.moneyInfo = moneyInfo;
        String price;
        // The web-pay list shows the weekly price from getGroup3ThirdPayEveryWeekPrice. Both other
        // branches build the same text: the discount price followed by the weekly suffix.
        if (moneyInfo.isWebPay() && TextUtils.equals(moneyInfo.getShowWebPayType(), "webPayList")) {
            //网页支付list
            price = moneyInfo.getGroup3ThirdPayEveryWeekPrice();
        } else if (discountStyle == 1) {
            price = moneyInfo.getDiscountPrice() + getResources().getString(R.string.str_member_price_week);
        } else {
            price = moneyInfo.getDiscountPrice() + getResources().getString(R.string.str_member_price_week);
        }

        TextViewUtils.setText(binding.tvTitleNew, moneyInfo.getTitle());
        TextViewUtils.setText(binding.tvPriceNew, moneyInfo.getDisplayGroup3DailyPriceOrigin());
        TextViewUtils.setText(binding.tvDunit, getResources().getString(R.string.str_watching_cost_day));
        TextViewUtils.setText(binding.tvSubTitleNew, moneyInfo.getMemberCardCtaText());
        TextViewUtils.setText(binding.tvSubTitleNew2, price);
        if (moneyInfo.isFreeCard()) {
            TextViewUtils.setText(binding.tvDiscountOffStr, moneyInfo.getMemberCardFreeBadgeText());
        } else {
            TextViewUtils.setText(binding.tvDiscountOffStr, moneyInfo.getMemberCardBadgeText());
        }

        if (showSelectState) {
            binding.memberViewSelect.setVisibility(moneyInfo.isSelect() ? VISIBLE : GONE);
        } else {
            binding.memberViewSelect.setVisibility(GONE);
        }

        // A running animator from an earlier bind is cancelled so it cannot reveal the price over
        // the new data. Cancelling also triggers the listener's end callback.
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.cancel();
            animatorSet = null;
        }

        // Web-pay prices start INVISIBLE, which keeps their space in the layout. The animation is
        // posted so it runs after the view has been laid out. It plays only when this info asks
        // for it and the helper reports a refresh in progress.
        if (moneyInfo.isWebPay()) {
            binding.llPriceNew.setVisibility(INVISIBLE);
            if (moneyInfo.isStartWebPayAnimator() && MemberCouponHelper.getHelper().isWebPayRefreshing()) {
                //播放动画
                binding.llPriceNew.post(EveyDayCardView.this::playPriceAnimator);
            } else {
                binding.llPriceNew.setVisibility(VISIBLE);
            }
        } else {
            binding.llPriceNew.setVisibility(VISIBLE);
        }

        binding.memberViewLayoutNew.setOnClickListener(this::onCardClick
        );

        if (clickListener != null) {
            // Only the three preselect types stamp a card style and report a show event, and only
            // when a listener is already set.
            if (type == RechargeMemberView.TYPE_PRESELECT
                    || type == RechargeMemberView.TYPE_PRESELECT_SECONDARY
                    || type == RechargeMemberView.TYPE_PRESELECT_TERTIARY) {
                moneyInfo.setMemberCardStyle(moneyInfo.isRenewTimeMember() ? MemberUtils.CARD_STYLE_RENEW_TIME : MemberUtils.CARD_STYLE_EVERYDAY);
                clickListener.onCardShow(moneyInfo, 0);
            }
        }

        setViewParam(type);
        setVisibility(VISIBLE);
        startFgClickView();
    }

    @SensorsDataInstrumented
    public final void onCardClick(View view) {
        // The card style is set from isRenewTimeMember before the listener runs, so the listener
        // sees renew-time or everyday.
        if (clickListener != null && moneyInfo != null) {
            moneyInfo.setMemberCardStyle(moneyInfo.isRenewTimeMember() ? MemberUtils.CARD_STYLE_RENEW_TIME : MemberUtils.CARD_STYLE_EVERYDAY);
            clickListener.onCardClick(moneyInfo, 0);
        }
        // The click is tracked even when no listener or data is present.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final void stopFgClickView() {
        binding.fgClickView.cancelAnimation();
    }

    public final void startFgClickView() {
        // The loop plays only while the view is shown, its window is visible and the window has
        // focus.
        if (isShown() && getWindowVisibility() == VISIBLE && hasWindowFocus()) {
            binding.fgClickView.playAnimation();
        }
    }

    public final void updateFgClickState(boolean attached) {
        // The caller's flag is combined with live checks of the view, so a true flag still stops
        // the loop if, for example, focus has been lost.
        if (!attached || !isShown() || getWindowVisibility() != VISIBLE || !hasWindowFocus()) {
            stopFgClickView();
            return;
        }
        startFgClickView();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        startFgClickView();
    }

    @Override
    public void onDetachedFromWindow() {
        // The loop is stopped before the superclass detaches the view.
        stopFgClickView();
        super.onDetachedFromWindow();
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // The view's own isShown() is passed, not the visibility argument, because a change on an
        // ancestor also matters.
        updateFgClickState(isShown());
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        updateFgClickState(hasFocus);
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        updateFgClickState(visibility == VISIBLE);
    }

    public void setRechargeMemberViewClickListener(RechargeMemberViewClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
