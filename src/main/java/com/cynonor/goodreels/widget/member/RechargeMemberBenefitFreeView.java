/*
 * Renders one free-benefit member card from a RechargeMoneyInfo. initView inflates the layout
 * during construction. bindData then fills the title, corner label, formatted discount tip and
 * renew tip, hands colors to applyStyle and sizing to setViewParam, and finally shows the view.
 * The clickListener field is shared by click handling and show reporting, so it should be set
 * through setRechargeMemberViewClickListener before bindData; otherwise that bind sends no show
 * event. A click tags the model with the benefit-free card style, forwards it with its discount
 * type, and then records the click for SensorsData.
 */
package com.cynonor.goodreels.widget.member;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.databinding.ViewRechargeMemberBenefitFreeLayoutBinding;
import com.cynonor.goodreels.widget.member.RechargeMemberViewClickListener;
import com.cynonor.goodreels.model.RechargeMoneyInfo;
import com.cynonor.goodreels.utils.CheckUtils;
import com.cynonor.goodreels.utils.DeviceUtils;
import com.cynonor.goodreels.utils.LanguageUtils;
import com.cynonor.goodreels.utils.MemberUtils;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class RechargeMemberBenefitFreeView extends LinearLayout {
    /**
     * Assigned in initView, which every constructor calls, so it is non-null for all other
     * methods; child views are reached through it.
     */
    public ViewRechargeMemberBenefitFreeLayoutBinding binding;
    /**
     * May stay null; bindData and onBenefitClick then skip all callbacks but still bind the card
     * and track the click.
     */
    public RechargeMemberViewClickListener clickListener;

    public RechargeMemberBenefitFreeView(Context context) {
        super(context);
        initView();
    }

    public RechargeMemberBenefitFreeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RechargeMemberBenefitFreeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Orientation is set before inflating, and inflate attaches the layout to this view because
     * attachToRoot is true.
     */
    public final void initView() {
        setOrientation(LinearLayout.VERTICAL);

        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.view_recharge_member_benefit_free_layout, this, true);

        // 阿语 翻转
        if (getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            // Mirrors only the background around its vertical axis so the artwork faces the other
            // way in right-to-left layouts; the text views are not rotated and stay readable.
            binding.memberViewBgNew.setRotationY(180f);
        }
    }

    @SensorsDataInstrumented
    public final void onBenefitClick(RechargeMoneyInfo moneyInfo, View view) {
        // The card style is written onto the model before the callback so the listener sees it as
        // a benefit-free card; the same model's discount type is passed as the second argument.
        if (clickListener != null && moneyInfo != null) {
            moneyInfo.setMemberCardStyle(MemberUtils.CARD_STYLE_BENEFIT_FREE);
            clickListener.onCardClick(moneyInfo, moneyInfo.getDiscountType());
        }
        // Runs even when there is no listener or model, so every click is tracked.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void bindData(RechargeMoneyInfo info, int buttonStyle, int priceType, int viewType,
                         boolean isMultiSelectStyle) {
        // The context is cast to Activity, so this view needs an Activity context; when CheckUtils
        // reports it destroyed, nothing is bound and visibility is left unchanged.
        if (CheckUtils.activityIsDestroy((Activity) getContext())) return;
        // A null model hides the whole card instead of leaving earlier content on screen.
        if (info == null) {
            setVisibility(View.GONE);
            return;
        }

        String title = "";
        if (!TextUtils.isEmpty(info.getDiscountTitle())) {
            title = info.getDiscountTitle();
        }

        // 优惠价
        String discountPrice = "";
        // priceType 1 uses the formatted real price and any other value uses the discount price;
        // either stays empty when the model value is empty, and that value then fills the tip's
        // format placeholder.
        if (priceType == 1) {
            if (!TextUtils.isEmpty(info.getFormattedPriceReal())) {
                discountPrice = info.getFormattedPriceReal();
            }
        } else {
            if (!TextUtils.isEmpty(info.getDiscountPrice())) {
                discountPrice = info.getDiscountPrice();
            }
        }

        // 角标
        if (TextUtils.equals(LanguageUtils.getCurrentLanguage(), "ko")
                || TextUtils.equals(LanguageUtils.getCurrentLanguage(), "th")
                || TextUtils.equals(LanguageUtils.getCurrentLanguage(), "ja")) {
            // Korean, Thai and Japanese get the semibold typeface on the corner label, and every
            // other language gets the medium style; the font is set even when the label ends up
            // hidden.
            TextViewUtils.setPopSemiBold(binding.tvRightLabel);
        } else {
            TextViewUtils.setEucMediumStyle(binding.tvRightLabel);
        }

        // The label shows the corner text only when it is non-empty; otherwise GONE removes it
        // from the layout.
        if (!TextUtils.isEmpty(info.getMemberCorner())) {
            TextViewUtils.setText(binding.tvRightLabel, info.getMemberCorner());
            binding.tvRightLabel.setVisibility(View.VISIBLE);
        } else {
            binding.tvRightLabel.setVisibility(View.GONE);
        }

        // 会员折价格式化
        String discountTip = info.getMemberDiscountTip();
        String netWorkDiscountTip = "";
        // The tip from the model is used as a format pattern with the price as its argument, e.g.
        // "Save %s monthly" with "$4.99" gives "Save $4.99 monthly". An empty tip, or a pattern
        // String.format rejects such as "%d" with a string argument, leaves the text empty.
        try {
            if (!TextUtils.isEmpty(discountTip)) {
                netWorkDiscountTip = String.format(discountTip, discountPrice);
            }
        } catch (Exception ex) {

        }
        TextViewUtils.setText(binding.tvTitleNew, title);

        TextViewUtils.setText(binding.tvSubTitleNew2, netWorkDiscountTip);

        TextViewUtils.setText(binding.tvSubTitleNew3, info.getMemberRenewTip());
        // Colors and the selection marker depend on buttonStyle and the model's selected flag, so
        // rebinding after a selection change refreshes the marker.
        applyStyle(buttonStyle, title, isMultiSelectStyle, info.isSelect());

        binding.mBenefitsView.setBindData(info.getBenefits());

        // Each bind replaces the click listener, so a click always reports the most recently bound
        // model.
        setOnClickListener(v -> {
            onBenefitClick(info, v);
        });

        // Only these three view types report a show, and only when a listener is already set;
        // every bindData call reports again, so repeated binds produce repeated show events.
        if (viewType == RechargeMemberView.VIEW_TYPE_RECHARGE_PAGE || viewType == RechargeMemberView.VIEW_TYPE_RECHARGE_DIALOG
                || viewType == RechargeMemberView.VIEW_TYPE_UNLOCK_DIALOG) {
            if (clickListener != null) {
                info.setMemberCardStyle(MemberUtils.CARD_STYLE_BENEFIT_FREE);
                clickListener.onCardShow(info, info.getDiscountType());
            }
        }

        setViewParam(viewType);

        setVisibility(View.VISIBLE);
    }

    /**
     * Both branches recolor the title and subtitles and set the arrow image; the arrow's margin
     * params are edited in place and reassigned at the end so the new margins take effect.
     */
    public void applyStyle(int buttonStyle, String title, boolean isMultiSelectStyle, boolean isSelect) {
        ViewGroup.MarginLayoutParams imgParams = (ViewGroup.MarginLayoutParams) binding.imgRightNew.getLayoutParams();
        binding.mBenefitsView.setBindViewColor(buttonStyle);
        // The yellow style never shows the selection marker, whatever the multi-select flags say,
        // and it zeroes the arrow's top, right and bottom margins.
        if (buttonStyle == RechargeMemberView.STYLE_YELLOW) {
            binding.memberViewSelect.setVisibility(GONE);
            binding.memberViewBgNew.setBackgroundResource(R.drawable.shape_recharge_member_benefit_yellow_bg);
            binding.tvTitleNew.setTextColor(getResources().getColor(R.color.yellow_7C3B00));
            binding.imgRightNew.setImageResource(R.drawable.ic_recharge_member_benefit_yellow_right);

            binding.tvSubTitleNew2.setTextColor(getResources().getColor(R.color.yellow_9D6D19));
            binding.tvSubTitleNew3.setTextColor(getResources().getColor(R.color.yellow_9D6D19));
            imgParams.topMargin = 0;
            imgParams.rightMargin = 0;
            imgParams.bottomMargin = 0;

        } else {
            binding.memberViewBgNew.setBackgroundResource(R.drawable.shape_recharge_member_benefit_img_bg);
            // The marker is visible only when multi-select style is on and this card is selected;
            // both other cases hide it.
            if (isMultiSelectStyle) {
                if (isSelect) {
                    binding.memberViewSelect.setVisibility(VISIBLE);
                } else {
                    binding.memberViewSelect.setVisibility(GONE);
                }
            } else {
                binding.memberViewSelect.setVisibility(GONE);
            }
            binding.memberViewBgNew.setVisibility(VISIBLE);
            binding.tvTitleNew.setTextColor(getResources().getColor(R.color.yellow_FFD281));
            binding.imgRightNew.setImageResource(R.drawable.ic_recharge_member_benefit_dark_right);

            binding.tvSubTitleNew2.setTextColor(getResources().getColor(R.color.yellow_9A8873));
            binding.tvSubTitleNew3.setTextColor(getResources().getColor(R.color.yellow_9A8873));
            // This reads the visibility set just above, so it must stay after that block. With the
            // marker shown, the arrow is inset by gn_dp_1_5 from the top and right; otherwise all
            // its margins are zero.
            if (binding.memberViewSelect.getVisibility() == View.VISIBLE) {
                imgParams.setMargins(0, getContext().getResources().getDimensionPixelSize(R.dimen.gn_dp_1_5),
                        getContext().getResources().getDimensionPixelSize(R.dimen.gn_dp_1_5), 0);
            } else {
                imgParams.setMargins(0, 0, 0, 0);
            }
        }
        binding.imgRightNew.setLayoutParams(imgParams);
        // Title size is 17 for both styles; RechargeMemberBenefitView uses 14 for its title.
        TextViewUtils.setTextSize(binding.tvTitleNew, 17);

        // 阿语 翻转
        if (getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            // The arrow is mirrored like the background in initView, so it points the other way in
            // right-to-left layouts.
            binding.imgRightNew.setRotationY(180f);
        }
    }

    public void setRechargeMemberViewClickListener(RechargeMemberViewClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Height is always gn_dp_154, and width is the screen width minus gn_dp_24, e.g. 1080 px minus
     * 72 px gives 1008 px if that dimension resolves to 72; viewType only chooses the margins.
     */
    public void setViewParam(int viewType) {
        // Any exception, such as a ClassCastException when the params are not LinearLayout params,
        // is swallowed and the previous params stay in place.
        try {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.memberViewLayoutNew.getLayoutParams();
            layoutParams.height = getContext().getResources().getDimensionPixelSize(R.dimen.gn_dp_154);
            // Type 1 gets gn_dp_3 start and end margins and keeps its bottom margin; type 3 gets
            // gn_dp_12 sides with a gn_dp_10 bottom; every other type gets gn_dp_12 on all three.
            if (viewType == 1) {
                layoutParams.width = DeviceUtils.getWidthReturnInt() - getContext().getResources().getDimensionPixelSize(R.dimen.gn_dp_24);
                layoutParams.setMarginEnd(getContext().getResources().getDimensionPixelSize(R.dimen.gn_dp_3));
                layoutParams.setMarginStart(getContext().getResources().getDimensionPixelSize(R.dimen.gn_dp_3));
            } else if (viewType == 3) {
                layoutParams.width = DeviceUtils.getWidthReturnInt() - getContext().getResources().getDimensionPixelSize(R.dimen.gn_dp_24);
                layoutParams.setMarginEnd(getContext().getResources().getDimensionPixelSize(R.dimen.gn_dp_12));
                layoutParams.setMarginStart(getContext().getResources().getDimensionPixelSize(R.dimen.gn_dp_12));
                layoutParams.bottomMargin = getContext().getResources().getDimensionPixelSize(R.dimen.gn_dp_10);
            } else {
                layoutParams.width = DeviceUtils.getWidthReturnInt() - getContext().getResources().getDimensionPixelSize(R.dimen.gn_dp_24);
                layoutParams.setMarginEnd(getContext().getResources().getDimensionPixelSize(R.dimen.gn_dp_12));
                layoutParams.setMarginStart(getContext().getResources().getDimensionPixelSize(R.dimen.gn_dp_12));
                layoutParams.bottomMargin = getContext().getResources().getDimensionPixelSize(R.dimen.gn_dp_12);
            }
            binding.memberViewLayoutNew.setLayoutParams(layoutParams);
        } catch (Exception e) {
        }
    }
}
