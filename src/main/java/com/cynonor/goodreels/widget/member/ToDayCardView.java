/*
 * Renders one recharge offer as a membership card. updateCard fills the texts from a
 * RechargeMoneyInfo and picks which price to show. For web-pay items during a web-pay refresh, it
 * hides the price block and posts a slide-in animation; CardAnimatorListener reveals the block and
 * clears animatorSet. Clicks, and show events for the auto-select view styles, go to the
 * RechargeMemberViewClickListener after the item is tagged with a today or today-renew card style.
 * Size and margins are applied last.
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

import androidx.annotation.Nullable;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.databinding.ViewExperimentTodayCardLayoutBinding;
import com.cynonor.goodreels.widget.member.RechargeMemberViewClickListener;
import com.cynonor.goodreels.model.RechargeMoneyInfo;
import com.cynonor.goodreels.utils.CheckUtils;
import com.cynonor.goodreels.utils.DeviceUtils;
import com.cynonor.goodreels.utils.MemberUtils;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ToDayCardView extends LinearLayout {
    public final ViewExperimentTodayCardLayoutBinding binding;
    public RechargeMemberViewClickListener listener;
    /**
     * Holds the running price animation, or null. startPriceAnimation sets it;
     * CardAnimatorListener clears it at the end, and updateCard clears it when it cancels a
     * running one.
     */
    public AnimatorSet animatorSet;
    public RechargeMoneyInfo moneyInfo;

    public ToDayCardView(Context context) {
        this(context, null);
    }

    public ToDayCardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToDayCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        binding = ViewExperimentTodayCardLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        // In right-to-left layouts these three images are mirrored around their vertical axis.
        if (getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            binding.imgLeftType.setRotationY(180f);
            binding.ivVip.setRotationY(180f);
            binding.imgLeftTypeRight.setRotationY(180f);
        }
    }

    public static ViewExperimentTodayCardLayoutBinding getBinding(ToDayCardView view) {
        return view.binding;
    }

    public static void setAnimatorSet(ToDayCardView view, AnimatorSet animatorSet) {
        view.animatorSet = animatorSet;
    }

    public static boolean isDestroyed(ToDayCardView view) {
        return view.isActivityDestroyed();
    }

    private void setViewParam(int viewStyle) {
        // Width is the screen width from DeviceUtils minus gn_dp_24, and height is gn_dp_123.
        // These params go on the inner memberViewLayoutNew, not on this view.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                DeviceUtils.getWidthReturnInt() - getResources().getDimensionPixelSize(R.dimen.gn_dp_24),
                getResources().getDimensionPixelSize(R.dimen.gn_dp_123)
        );

        int horizontalDistance;
        if (viewStyle == RechargeMemberView.STYLE_NARROW_MARGIN)
            horizontalDistance = getResources().getDimensionPixelSize(R.dimen.gn_dp_3);
        else
            horizontalDistance = getResources().getDimensionPixelSize(R.dimen.gn_dp_12);

        layoutParams.setMarginStart(horizontalDistance);
        layoutParams.setMarginEnd(horizontalDistance);
        // Only the compact auto-select style gets the smaller gn_dp_10 bottom margin. Every other
        // style, narrow margin included, uses gn_dp_12.
        if (viewStyle == RechargeMemberView.STYLE_AUTO_SELECT_COMPACT)
            layoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.gn_dp_10);
        else
            layoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.gn_dp_12);
        binding.memberViewLayoutNew.setLayoutParams(layoutParams);
    }

    public final boolean isActivityDestroyed() {
        return (getContext() instanceof Activity) && CheckUtils.activityIsDestroy((Activity) getContext());
    }

    public final void startPriceAnimation() {
        // Checked again here because updateCard runs this method through post, so the activity may
        // have been destroyed in between.
        if (isActivityDestroyed()) return;
        animatorSet = MemberCouponHelper.getHelper().createSlideInAnimator(binding.llPriceNew);
        if (animatorSet != null) {
            animatorSet.addListener(new CardAnimatorListener(this));
            animatorSet.start();
        } else {
            // When the helper returns no animator, the price is shown directly so the block
            // updateCard set INVISIBLE does not stay hidden.
            binding.llPriceNew.setVisibility(View.VISIBLE);
        }
    }

    public void updateCard(RechargeMoneyInfo moneyInfo, int style, int viewStyle, boolean isShowVip, int type) {
        // A null item or a destroyed activity hides the whole card and leaves the previously
        // stored moneyInfo as it was.
        if (isActivityDestroyed() || moneyInfo == null) {
            setVisibility(View.GONE);
            return;
        }
        this.moneyInfo = moneyInfo;

        // Web-pay items in webPayList mode use the local final discount price. Other items use the
        // discount price when it is non-empty. Otherwise the price text stays empty.
        String discountPrice = "";
        if (moneyInfo.isWebPay() && TextUtils.equals(moneyInfo.getShowWebPayType(), "webPayList")) {
            discountPrice = moneyInfo.getWebLocalFinalDiscountPrice();
        } else if (!TextUtils.isEmpty(moneyInfo.getDiscountPrice())) {
            discountPrice = moneyInfo.getDiscountPrice();
        }

        TextViewUtils.setText(binding.tvTitleNew, moneyInfo.getTitle());
        TextViewUtils.setText(binding.tvPriceNew, discountPrice);
        TextViewUtils.setText(binding.tvDunit, moneyInfo.getDunit());
        TextViewUtils.setText(binding.tvSubTitleNew, moneyInfo.getDescr());
        TextViewUtils.setText(binding.tvDiscountOffStr, moneyInfo.getMemberCardBadgeText());
        if (isShowVip) {
            binding.memberViewSelect.setVisibility(moneyInfo.isSelect() ? View.VISIBLE : View.GONE);
        } else {
            binding.memberViewSelect.setVisibility(View.GONE);
        }

        // Stops a previous slide-in before the new price state is applied. Android delivers
        // onAnimationEnd on cancel, so the listener also runs its end work.
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.cancel();
            animatorSet = null;
        }

        if (moneyInfo.isWebPay()) {
            binding.llPriceNew.setVisibility(View.INVISIBLE);
            // The price animates in only when the item asks for it and a web-pay refresh is
            // running. Posting delays the start to a later turn of the UI message queue.
            if (moneyInfo.isStartWebPayAnimator() && MemberCouponHelper.getHelper().isWebPayRefreshing()) {
                binding.llPriceNew.post(this::startPriceAnimation);
            } else {
                binding.llPriceNew.setVisibility(View.VISIBLE);
            }
        } else {
            binding.llPriceNew.setVisibility(View.VISIBLE);
        }

        binding.memberViewLayoutNew.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // This plain card always reports discount type 0. The style tag is written onto
                // the item before the callback receives it.
                if (listener != null && moneyInfo != null) {
                    moneyInfo.setMemberCardStyle(moneyInfo.isRenewTimeMember()
                            ? MemberUtils.CARD_STYLE_TODAY_RENEW : MemberUtils.CARD_STYLE_TODAY);
                    listener.onCardClick(moneyInfo, 0);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        // For the three auto-select styles, a show event is reported on every successful
        // updateCard call, using the same style tagging as a click.
        if (listener != null
                && (viewStyle == RechargeMemberView.STYLE_AUTO_SELECT || viewStyle == RechargeMemberView.STYLE_AUTO_SELECT_COMPACT || viewStyle == RechargeMemberView.STYLE_AUTO_SELECT_ALT)) {
            moneyInfo.setMemberCardStyle(moneyInfo.isRenewTimeMember()
                    ? MemberUtils.CARD_STYLE_TODAY_RENEW : MemberUtils.CARD_STYLE_TODAY);
            listener.onCardShow(moneyInfo, 0);
        }

        setViewParam(viewStyle);
        setVisibility(View.VISIBLE);

    }


    public void setRechargeMemberViewClickListener(RechargeMemberViewClickListener listener) {
        this.listener = listener;
    }
}
