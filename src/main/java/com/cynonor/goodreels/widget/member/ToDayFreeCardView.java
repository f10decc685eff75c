/*
 * Shows one "today free" member offer card built from a RechargeMoneyInfo. The constructor
 * inflates the layout once and mirrors three images when the layout is right-to-left. bindData
 * fills the texts and badge, shows or hides the selection mark, sizes the card, and may report the
 * card as shown. onCardClick forwards taps to the same listener. The listener must be set before
 * bindData, because bindData reports the shown card only when a listener is already present.
 */
package com.cynonor.goodreels.widget.member;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.databinding.ViewExperimentTodayFreeCardLayoutBinding;
import com.cynonor.goodreels.widget.member.RechargeMemberViewClickListener;
import com.cynonor.goodreels.model.RechargeMoneyInfo;
import com.cynonor.goodreels.utils.CheckUtils;
import com.cynonor.goodreels.utils.DeviceUtils;
import com.cynonor.goodreels.utils.MemberUtils;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ToDayFreeCardView extends LinearLayout {
    /**
     * Receives onCardShow and onCardClick; while it is null, binding and tapping raise no
     * callbacks.
     */
    public RechargeMemberViewClickListener memberViewClickListener;
    /**
     * Holds the last item bound; onCardClick reads it. A null or destroyed-activity bind hides the
     * card but keeps the previous item here.
     */
    public RechargeMoneyInfo moneyInfo;
    public final ViewExperimentTodayFreeCardLayoutBinding binding;

    public ToDayFreeCardView(Context context) {
        this(context, null);
    }

    public ToDayFreeCardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToDayFreeCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

        binding = ViewExperimentTodayFreeCardLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        // Flips the three images around the vertical axis so they point the same way as the rest
        // of a right-to-left layout.
        if (getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            binding.imgLeftType.setRotationY(180);
            binding.ivVip.setRotationY(180);
            binding.imgLeftTypeRight.setRotationY(180);
        }
    }

    /**
     * Width is the screen width minus 24dp, height is a fixed 123dp, and the bottom margin is
     * 12dp. For example, a 1080px screen at density 3 gives 1080 - 72 = 1008px. bindData passes
     * its from value here, so only the recharge-page source gets the narrow 3dp side margins;
     * every other source gets 12dp.
     */
    private void setViewParam(int payStyle) {
        int margin;
        LayoutParams layoutParams = new LinearLayout.LayoutParams(
                DeviceUtils.getWidthReturnInt() - getResources().getDimensionPixelSize(R.dimen.gn_dp_24),
                getResources().getDimensionPixelSize(R.dimen.gn_dp_123)
        );

        if (payStyle == RechargeMemberView.FROM_RECHARGE_PAGE) {
            margin = getResources().getDimensionPixelSize(R.dimen.gn_dp_3);
        } else {
            margin = getResources().getDimensionPixelSize(R.dimen.gn_dp_12);
        }

        layoutParams.setMarginStart(margin);
        layoutParams.setMarginEnd(margin);
        layoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.gn_dp_12);
        binding.memberViewLayoutNew.setLayoutParams(layoutParams);
    }

    public void bindData(RechargeMoneyInfo moneyInfo, int position, int payStyle, int from, boolean hasSelect) {
        if (isActivityDestroyed() || moneyInfo == null) {
            setVisibility(GONE);
            return;
        }

        this.moneyInfo = moneyInfo;
        String price;
        // A pay style of 1 shows the formatted real price; any other value shows the discount
        // price.
        if (payStyle == 1) {
            price = moneyInfo.getFormattedPriceReal();
        } else {
            price = moneyInfo.getDiscountPrice();
        }
        String memberTip = "";
        if (!TextUtils.isEmpty(moneyInfo.getMemberDiscountTip())) {
            // The tip is a format pattern that takes the price as its argument, so "Save %s" with
            // "$4.99" becomes "Save $4.99". If the pattern throws, the raw tip text is shown
            // instead. An empty or null tip leaves the line blank.
            try {
                memberTip = String.format(moneyInfo.getMemberDiscountTip(), price);
            } catch (Exception e) {
                memberTip = moneyInfo.getMemberDiscountTip();
            }
        }
        TextViewUtils.setText(binding.tvSubTitleNew, moneyInfo.getDescr());
        TextViewUtils.setText(binding.tvTitleNew, moneyInfo.getDiscountTitle());
        TextViewUtils.setText(binding.tvSubTitleNew2, memberTip);
        if (moneyInfo.isFreeCard()) {
            TextViewUtils.setText(binding.tvDiscountOffStr, moneyInfo.getMemberCardFreeBadgeText());
        } else {
            TextViewUtils.setText(binding.tvDiscountOffStr, moneyInfo.getMemberCardBadgeText());
        }
        // The selection mark appears only when the caller allows selection and the item itself is
        // marked selected.
        if (hasSelect) {
            binding.memberViewSelect.setVisibility(moneyInfo.isSelect() ? VISIBLE : GONE);
        } else {
            binding.memberViewSelect.setVisibility(GONE);
        }

        binding.memberViewLayoutNew.setOnClickListener(this::onCardClick);

        // The show callback fires only for the player dialog, VIP-only and unlock dialog sources.
        // The card style is stamped on the item first, so the listener sees it as a today-free
        // card.
        if (memberViewClickListener != null && (from == RechargeMemberView.FROM_PLAYER_DIALOG
                || from == RechargeMemberView.FROM_VIP_ONLY || from == RechargeMemberView.FROM_UNLOCK_DIALOG)) {
            moneyInfo.setMemberCardStyle(MemberUtils.MEMBER_CARD_STYLE_TODAY_FREE);
            memberViewClickListener.onCardShow(moneyInfo, moneyInfo.getDiscountType());
        }

        setViewParam(from);
        setVisibility(VISIBLE);
    }

    /**
     * Contexts that are not an Activity count as alive here, so the card still binds in them.
     */
    public final boolean isActivityDestroyed() {
        return getContext() instanceof Activity && CheckUtils.activityIsDestroy((Activity) getContext());
    }

    @SensorsDataInstrumented
    public final void onCardClick(View v) {
        // The style is stamped before forwarding, exactly as in bindData. The click is tracked
        // even when no listener or item is set.
        if (memberViewClickListener != null && moneyInfo != null) {
            moneyInfo.setMemberCardStyle(MemberUtils.MEMBER_CARD_STYLE_TODAY_FREE);
            memberViewClickListener.onCardClick(moneyInfo, moneyInfo.getDiscountType());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setRechargeMemberViewClickListener(RechargeMemberViewClickListener listener) {
        this.memberViewClickListener = listener;
    }
}
