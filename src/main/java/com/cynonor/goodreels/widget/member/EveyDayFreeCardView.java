/*
 * Renders a daily-free membership card from a RechargeMoneyInfo and reports show and click events
 * to a RechargeMemberViewClickListener, tagging the info with CARD_STYLE_FREE each time. bindCard
 * fills the titles, a formatted tip and a badge, wires the inner card layout's click to
 * onCardClick, and sizes the card from the info's show style. It keeps no animations or countdown.
 * The listener must be set before bindCard, or the show report is skipped.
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
import com.cynonor.goodreels.databinding.ViewExperimentEverydayFreeCardLayoutBinding;
import com.cynonor.goodreels.widget.member.RechargeMemberViewClickListener;
import com.cynonor.goodreels.model.RechargeMoneyInfo;
import com.cynonor.goodreels.utils.CheckUtils;
import com.cynonor.goodreels.utils.DeviceUtils;
import com.cynonor.goodreels.utils.MemberUtils;
import com.cynonor.goodreels.utils.TextViewUtils;

/**
 * 每日免费会员卡片
 */
public class EveyDayFreeCardView extends LinearLayout {
    public RechargeMoneyInfo rechargeInfo;
    public RechargeMemberViewClickListener clickListener;
    public final ViewExperimentEverydayFreeCardLayoutBinding binding;

    public EveyDayFreeCardView(Context context) {
        this(context, null);
    }

    public EveyDayFreeCardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EveyDayFreeCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = ViewExperimentEverydayFreeCardLayoutBinding.inflate(inflater, this, true);
        // Under right-to-left layouts these images are rotated 180° around the Y axis so the
        // artwork mirrors with the layout.
        if (getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            binding.imgLeftType.setRotationY(180);
            binding.ivCardMask.setRotationY(180);
            binding.ivVip.setRotationY(180);
            binding.imgLeftTypeRight.setRotationY(180);
            binding.imgRechargeCardBg.setRotationY(180);
        }
    }

    public final boolean isActivityDestroyed() {
        return getContext() instanceof Activity
                && CheckUtils.activityIsDestroy((Activity) getContext());
    }

    /**
     * A null info or a destroyed activity hides the card. Only the info is stored; the other
     * arguments steer this bind alone.
     */
    public void bindCard(RechargeMoneyInfo info, int discountType, int showTypeNew, int source, boolean showSelectIcon) {
        if (isActivityDestroyed() || info == null) {
            setVisibility(GONE);
            return;
        }
        this.rechargeInfo = info;

        String finalDiscountPrice;
        // showTypeNew 1 uses the formatted real price, and any other value uses the discount
        // price. This string is used only as the tip's single format argument.
        if (showTypeNew == 1) {
            finalDiscountPrice = info.getFormattedPriceReal();
        } else {
            finalDiscountPrice = info.getDiscountPrice();
        }

        String tipStr = "";
        // The template gets one argument; for example, "Only %s today" with "$0.99" gives "Only
        // $0.99 today". If formatting throws, the raw template is shown instead of an empty tip.
        if (!TextUtils.isEmpty(info.getMemberDiscountTip()))
            try {
                String format = String.format(info.getMemberDiscountTip(), finalDiscountPrice);
                tipStr = format;
            } catch (Exception e) {
                tipStr = info.getMemberDiscountTip();
            }

        //每天标题
        TextViewUtils.setText(binding.tvTitleNew, info.getDiscountTitle());
        //副标题
        TextViewUtils.setText(binding.tvSubTitleNew, info.getDescr());
        //副标题二
        TextViewUtils.setText(binding.tvSubTitleNew2, tipStr);
        // Free cards take the free badge text, and other cards take the general member badge.
        if (info.isFreeCard()) {
            TextViewUtils.setText(binding.tvDiscountOffStr, info.getMemberCardFreeBadgeText());
        } else {
            TextViewUtils.setText(binding.tvDiscountOffStr, info.getMemberCardBadgeText());
        }

        if (showSelectIcon) {
            binding.memberViewSelect.setVisibility(info.isSelect() ? VISIBLE : GONE);
        } else {
            binding.memberViewSelect.setVisibility(GONE);
        }

        // The click goes to the inner card layout, and onCardClick reads rechargeInfo at click
        // time, so a later bind changes what a click reports.
        binding.memberViewLayoutNew.setOnClickListener(this::onCardClick);
        // Report sources fire onCardShow once per bind, but only when a listener is already set.
        if (source == RechargeMemberView.SOURCE_REPORT_PRIMARY || source == RechargeMemberView.SOURCE_REPORT_SECONDARY || source == RechargeMemberView.SOURCE_REPORT_TERTIARY) {
            if (null != clickListener) {
                info.setMemberCardStyle(MemberUtils.CARD_STYLE_FREE);
                clickListener.onCardShow(info, info.getDiscountType());
            }
        }

        updateCardSize(source, info.getMemberShowStyle());
        setVisibility(VISIBLE);

    }


    /**
     * Ignores clicks until both a listener and a bound info exist.
     */
    public final void onCardClick(View view) {
        if (clickListener != null && rechargeInfo != null) {
            rechargeInfo.setMemberCardStyle(MemberUtils.CARD_STYLE_FREE);
            clickListener.onCardClick(rechargeInfo, rechargeInfo.getDiscountType());
        }
    }

    /**
     * SHOW_STYLE_COMPACT gives a gn_dp_131 height, and any other style gives gn_dp_145. The width
     * is the screen width minus gn_dp_24, with gn_dp_12 margins at the start, end and bottom.
     */
    public final void updateCardSize(int source, int showType) {
        int defaultHeight = getResources().getDimensionPixelSize(R.dimen.gn_dp_145);
        int customHeight;
        if (showType == MemberUtils.SHOW_STYLE_COMPACT) {
            customHeight = getResources().getDimensionPixelSize(R.dimen.gn_dp_131);
        } else {
            customHeight = defaultHeight;
        }
        int widthParam = DeviceUtils.getWidthReturnInt() - getResources().getDimensionPixelSize(R.dimen.gn_dp_24);
        LayoutParams lp = new LayoutParams(widthParam, customHeight);
        int bottomMargin = getResources().getDimensionPixelSize(R.dimen.gn_dp_12);
        lp.setMarginStart(bottomMargin);
        lp.setMarginEnd(bottomMargin);
        lp.bottomMargin = getResources().getDimensionPixelSize(R.dimen.gn_dp_12);
        binding.cardViewLayout.setLayoutParams(lp);
    }


    public void setRechargeMemberViewClickListener(RechargeMemberViewClickListener rechargeMemberViewClickListener) {
        this.clickListener = rechargeMemberViewClickListener;
    }

}
