/*
 * Renders one paid member benefit card with a price line. bindData picks the title and price from
 * a RechargeMoneyInfo, sets the unit and renew tip, styles the card through applyStyle, sizes it
 * through setViewParam and shows it. For web-pay items the price block can slide in: bindData
 * hides it and defers startPriceAnimator, which builds an AnimatorSet through MemberCouponHelper
 * and keeps it in animatorSet so a later bindData can cancel one that is still running. Clicks and
 * show reports go through the shared clickListener. Both tag the model with the renew-time or
 * plain benefit card style and pass 0 as the second argument.
 */
package com.cynonor.goodreels.widget.member;

import android.animation.AnimatorSet;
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
import com.cynonor.goodreels.databinding.ViewRechargeMemberBenefitLayoutBinding;
import com.cynonor.goodreels.widget.member.RechargeMemberViewClickListener;
import com.cynonor.goodreels.model.RechargeMoneyInfo;
import com.cynonor.goodreels.utils.CheckUtils;
import com.cynonor.goodreels.utils.DeviceUtils;
import com.cynonor.goodreels.utils.MemberUtils;
import com.cynonor.goodreels.utils.RechargeItemUtils;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class RechargeMemberBenefitView extends LinearLayout {
    /**
     * Assigned in initView, which every constructor calls, so it is non-null for all other
     * methods.
     */
    public ViewRechargeMemberBenefitLayoutBinding binding;
    /**
     * Holds the animator from the last startPriceAnimator; bindData cancels and clears it only
     * while it is running, so a finished one stays referenced until a later run replaces it.
     */
    public AnimatorSet animatorSet;
    /**
     * May stay null; callbacks are then skipped, but binding and click tracking still happen.
     */
    public RechargeMemberViewClickListener clickListener;

    public RechargeMemberBenefitView(Context context) {
        super(context);
        initView();
    }

    public RechargeMemberBenefitView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RechargeMemberBenefitView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        // Gives the view wrap-content margin params before it is attached; a parent that adds it
        // with its own params replaces these.
        MarginLayoutParams layoutParams = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        setOrientation(LinearLayout.VERTICAL);

        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.view_recharge_member_benefit_layout, this, true);

        // 阿语 翻转
        if (getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            // Mirrors only the background around its vertical axis for right-to-left layouts, so
            // the text stays unrotated.
            binding.memberViewBgNew.setRotationY(180f);
        }
    }

    public final void startPriceAnimator() {
        // 动画
        animatorSet = MemberCouponHelper.getHelper().createSlideInAnimator(binding.llPriceNew);
        // createSlideInAnimator may return null, in which case no listener is attached and nothing
        // starts; the listener is given this view.
        if (animatorSet != null) {
            animatorSet.addListener(new AnimatorListener(this));
            animatorSet.start();
        }
    }


    @SensorsDataInstrumented
    public final void onBenefitClick(RechargeMoneyInfo moneyInfo, View view) {
        if (clickListener != null && moneyInfo != null) {
            // Renew-time members are tagged with their own card style; all other models get the
            // plain benefit style before the callback reads it.
            if(moneyInfo.isRenewTimeMember()){
                moneyInfo.setMemberCardStyle(MemberUtils.CARD_STYLE_BENEFIT_RENEW_TIME);
            }else {
                moneyInfo.setMemberCardStyle(MemberUtils.CARD_STYLE_BENEFIT);
            }
            // The second argument is always 0 here, while the free card passes the model's
            // discount type.
            clickListener.onCardClick(moneyInfo, 0);
        }
        // Runs even without a listener or model, so every click is tracked.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Exposes the price text view to callers; the null branch covers a binding that has no such
     * view.
     */
    public View getPriceView() {
        if (binding.tvPriceNew != null) {
            return binding.tvPriceNew;
        } else {
            return null;
        }
    }

    public void bindData(RechargeMoneyInfo info, int buttonStyle, int viewType, boolean isMultiSelectStyle) {
        // The context is cast to Activity, so this view needs an Activity context; when CheckUtils
        // reports it destroyed, nothing is bound and visibility is left unchanged.
        if (CheckUtils.activityIsDestroy((Activity) getContext())) return;
        // A null model hides the whole card instead of leaving earlier content on screen.
        if (info == null) {
            setVisibility(View.GONE);
            return;
        }

        String title = "";
        if (!TextUtils.isEmpty(info.getTitle())) {
            title = info.getTitle();
        }

        // 价格
        String price = "";
        // Web-pay items shown as "webPayList" take the local final discount price as given; every
        // other item uses the discount price, which stays empty when missing.
        if (info.isWebPay() && TextUtils.equals(info.getShowWebPayType(), "webPayList")) {
            price = info.getWebLocalFinalDiscountPrice();
        } else {
            if (!TextUtils.isEmpty(info.getDiscountPrice())) {
                price = info.getDiscountPrice();
            }
        }

        // The unit is cleared explicitly when empty so a rebound card does not keep the previous
        // unit.
        if (!TextUtils.isEmpty(info.getDunit())) {
            TextViewUtils.setText(binding.tvDunit, info.getDunit());
        } else {
            binding.tvDunit.setText("");
        }

        TextViewUtils.setText(binding.tvTitleNew, title);

        TextViewUtils.setText(binding.tvSubTitleNew2, info.getMemberRenewTip());
        applyStyle(buttonStyle, title, isMultiSelectStyle, info.isSelect());

        binding.mBenefitsView.setBindData(info.getBenefits());

        // 阿语 翻转
        if (getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            // The price text direction follows the layout direction, so its characters are ordered
            // correctly for right-to-left locales.
            binding.tvPriceNew.setTextDirection(TEXT_DIRECTION_RTL);
        } else {
            binding.tvPriceNew.setTextDirection(TEXT_DIRECTION_LTR);
        }

        // 停止动画
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.cancel();
            animatorSet = null;
        }

        if (info.isWebPay()) {
            // INVISIBLE rather than GONE keeps the block's space in the layout, so the card size
            // does not change when it appears or slides in.
            binding.llPriceNew.setVisibility(INVISIBLE);
            binding.tvPriceNew.setText(RechargeItemUtils.getPriceDunitShow(getContext(), buttonStyle, price, "", 10));

            // The slide-in runs only when the model asks for it and MemberCouponHelper reports a
            // web-pay refresh in progress; post defers it until this bind has finished on the UI
            // thread. Otherwise the block is shown at once.
            if (info.isStartWebPayAnimator() && MemberCouponHelper.getHelper().isWebPayRefreshing()) {
                binding.tvPriceNew.post(() -> {
                    startPriceAnimator();
                });
            } else {
                binding.llPriceNew.setVisibility(VISIBLE);
            }
        } else {
            // 无动画
            binding.tvPriceNew.setText(RechargeItemUtils.getPriceDunitShow(getContext(), buttonStyle, price, "", 10));
            binding.llPriceNew.setVisibility(VISIBLE);
        }

        // Each bind replaces the click listener, so a click reports the most recently bound model.
        setOnClickListener(v -> {
            onBenefitClick(info, v);
        });

        // Only these three view types report a show, and only when a listener is already set;
        // every bindData call reports again.
        if (viewType == RechargeMemberView.VIEW_TYPE_RECHARGE_PAGE || viewType == RechargeMemberView.VIEW_TYPE_RECHARGE_DIALOG
                || viewType == RechargeMemberView.VIEW_TYPE_UNLOCK_DIALOG) {
            if (clickListener != null) {
                if(info.isRenewTimeMember()){
                    info.setMemberCardStyle(MemberUtils.CARD_STYLE_BENEFIT_RENEW_TIME);
                }else {
                    info.setMemberCardStyle(MemberUtils.CARD_STYLE_BENEFIT);
                }
                clickListener.onCardShow(info, 0);
            }
        }

        // Card size and margins are reapplied on each bind because setViewParam overwrites them
        // every time.
        setViewParam(viewType);

        setVisibility(View.VISIBLE);

    }

    /**
     * Beyond what the free card does, both branches also color the price and unit; the arrow's
     * margin params are edited in place and reassigned after the branches.
     */
    public void applyStyle(int buttonStyle, String title, boolean isMultiSelectStyle, boolean isSelect) {
        ViewGroup.MarginLayoutParams imgParams = (ViewGroup.MarginLayoutParams) binding.imgRightNew.getLayoutParams();
        binding.mBenefitsView.setBindViewColor(buttonStyle);
        // The yellow style never shows the selection marker and zeroes the arrow's top, right and
        // bottom margins.
        if (buttonStyle == RechargeMemberView.STYLE_YELLOW) {
            binding.memberViewSelect.setVisibility(GONE);
            binding.memberViewBgNew.setBackgroundResource(R.drawable.shape_recharge_member_benefit_yellow_bg);
            binding.tvTitleNew.setTextColor(getResources().getColor(R.color.yellow_7C3B00));
            binding.imgRightNew.setImageResource(R.drawable.ic_recharge_member_benefit_yellow_right);

            binding.tvPriceNew.setTextColor(getResources().getColor(R.color.yellow_7C3B00));
            binding.tvDunit.setTextColor(getResources().getColor(R.color.yellow_9D6D19));
            binding.tvSubTitleNew2.setTextColor(getResources().getColor(R.color.yellow_9D6D19));
            imgParams.topMargin = 0;
            imgParams.rightMargin = 0;
            imgParams.bottomMargin = 0;

        } else {
            binding.memberViewBgNew.setBackgroundResource(R.drawable.shape_recharge_member_benefit_img_bg);
            // The marker is visible only when multi-select style is on and this card is selected.
            if (isMultiSelectStyle) {
                if (isSelect) {
                    binding.memberViewSelect.setVisibility(VISIBLE);
                } else {
                    binding.memberViewSelect.setVisibility(GONE);
                }
            } else {
                binding.memberViewSelect.setVisibility(GONE);
            }

            binding.tvTitleNew.setTextColor(getResources().getColor(R.color.yellow_FFD281));
            binding.imgRightNew.setImageResource(R.drawable.ic_recharge_member_benefit_dark_right);

            binding.tvPriceNew.setTextColor(getResources().getColor(R.color.yellow_FDE5AE));
            binding.tvDunit.setTextColor(getResources().getColor(R.color.yellow_9A8873));
            binding.tvSubTitleNew2.setTextColor(getResources().getColor(R.color.yellow_9A8873));
            // This depends on the visibility set just above, so it must stay after that block: a
            // visible marker insets the arrow by gn_dp_1_5 from the top and right, and otherwise
            // all margins are zero.
            if (binding.memberViewSelect.getVisibility() == View.VISIBLE) {
                imgParams.setMargins(0, getContext().getResources().getDimensionPixelSize(R.dimen.gn_dp_1_5),
                        getContext().getResources().getDimensionPixelSize(R.dimen.gn_dp_1_5), 0);
            } else {
                imgParams.setMargins(0, 0, 0, 0);
            }
        }
        binding.imgRightNew.setLayoutParams(imgParams);
        // Title size is 14 for both styles, smaller than the 17 used by
        // RechargeMemberBenefitFreeView.
        TextViewUtils.setTextSize(binding.tvTitleNew, 14);
        // 阿语 翻转
        if (getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            // The arrow is mirrored like the background, so it points the other way in
            // right-to-left layouts.
            binding.imgRightNew.setRotationY(180f);
        }
    }

    public void setRechargeMemberViewClickListener(RechargeMemberViewClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Height is always gn_dp_154, and width is the screen width minus gn_dp_24, e.g. 1080 px minus
     * 72 px gives 1008 px if that dimension resolves to 72; any exception leaves the previous
     * params in place.
     */
    public void setViewParam(int viewType) {
        try {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.memberViewLayoutNew.getLayoutParams();
            layoutParams.height = getContext().getResources().getDimensionPixelSize(R.dimen.gn_dp_154);
            // Type 1 gets gn_dp_3 side margins and keeps its bottom margin; type 3 gets gn_dp_12
            // sides with a gn_dp_10 bottom; every other type gets gn_dp_12 on all three.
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
