/*
 * Renders one subscription offer as a vertical card inflated through data binding. setData fills
 * the title, descriptions, currency unit and price from a RechargeMoneyInfo, then hands colors,
 * backgrounds and margins to updateCardStyle and sizing to setViewParam. For web-pay items the
 * price row can be hidden and then revealed by a slide-in AnimatorSet from MemberCouponHelper.
 * That set is kept in animatorSet so a later setData can cancel one still running. The click
 * listener must be set before setData, or the bind-notify view styles send no show event for that
 * bind; clicks reach it through a handler installed on every setData call.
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
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.databinding.ViewRechargeMemberCardStyleNewLayoutBinding;
import com.cynonor.goodreels.widget.member.RechargeMemberViewClickListener;
import com.cynonor.goodreels.model.RechargeMoneyInfo;
import com.cynonor.goodreels.utils.CheckUtils;
import com.cynonor.goodreels.utils.DeviceUtils;
import com.cynonor.goodreels.utils.LanguageUtils;
import com.cynonor.goodreels.utils.MemberUtils;
import com.cynonor.goodreels.utils.RechargeItemUtils;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * Description: Subscriptions new version style card
 */
public class RechargeMemberCardStyleNew extends LinearLayout {
    /**
     * Assigned once in initView, which every constructor calls, so it is non-null for every other
     * method.
     */
    public ViewRechargeMemberCardStyleNewLayoutBinding binding;
    /**
     * Receives card clicks and, for the bind-notify view styles, show events; while null, both are
     * skipped.
     */
    public RechargeMemberViewClickListener clickListener;

    /**
     * Replaced on each startPriceAnimation, cancelled and cleared by setData while still running,
     * and replaceable from outside through the static setter.
     */
    public AnimatorSet animatorSet;


    public RechargeMemberCardStyleNew(Context context) {
        super(context);
        initView();
    }

    public RechargeMemberCardStyleNew(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RechargeMemberCardStyleNew(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public static ViewRechargeMemberCardStyleNewLayoutBinding getBinding(RechargeMemberCardStyleNew card) {
        return card.binding;
    }

    public static void setAnimatorSet(RechargeMemberCardStyleNew card, AnimatorSet animatorSet) {
        card.animatorSet = animatorSet;
    }

    /**
     * Called from each constructor; sets wrap-content size and vertical orientation, then inflates
     * the layout attached to this view so its root becomes this card's child.
     */
    public final void initView() {
        setLayoutParams(new LinearLayout.MarginLayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        // initializing layout
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_recharge_member_card_style_new_layout, this, true);
    }

    public final void startPriceAnimation() {

        // createSlideInAnimator may return null; the price row then keeps the visibility setData
        // gave it, which is INVISIBLE on the web-pay path.
        animatorSet = MemberCouponHelper.getHelper().createSlideInAnimator(binding.llPriceNew);
        if (animatorSet != null) {
            // The listener is added before start so it also receives the start event.
            animatorSet.addListener(new PriceAnimatorListener(this));
            animatorSet.start();
        }
    }


    public View getPriceView() {
        TextView priceView = binding.tvPriceNew;
        if (priceView != null) {
            return priceView;
        }
        return null;
    }


    /**
     * Returns without changes when the host activity is destroyed, and hides the card on null
     * data; otherwise it ends with the card VISIBLE. cardStyle picks the color scheme and price
     * formatting, viewTypeStyle picks sizing and whether a show event fires, and showGift with the
     * item's selection decides the border. The cast requires the view's context to be an Activity.
     */
    public void setData(RechargeMoneyInfo rechargeMoneyInfo, int cardStyle, int viewTypeStyle, boolean showGift) {
        if (CheckUtils.activityIsDestroy((Activity) getContext())) {
            return;
        }

        if (rechargeMoneyInfo == null) {
            setVisibility(GONE);
            return;
        }
        // The title defaults to an empty string so the gradient span and setText get a non-null
        // value; the description is passed through as returned.
        String title = !TextUtils.isEmpty(rechargeMoneyInfo.getTitle()) ? rechargeMoneyInfo.getTitle() : "";
        String decr = rechargeMoneyInfo.getDescr();
        String price = "";
        // Web-pay items shown as "webPayList" use the local final discount price as returned;
        // every other item uses the discount price, defaulting to an empty string.
        if (rechargeMoneyInfo.isWebPay() &&
                TextUtils.equals(rechargeMoneyInfo.getShowWebPayType(), "webPayList")) {
            price = rechargeMoneyInfo.getWebLocalFinalDiscountPrice();
        } else {
            price = !TextUtils.isEmpty(rechargeMoneyInfo.getDiscountPrice()) ? rechargeMoneyInfo.getDiscountPrice() : "";
        }


        if (!TextUtils.isEmpty(rechargeMoneyInfo.getDunit())) {
            TextViewUtils.setText(binding.tvDunit, rechargeMoneyInfo.getDunit());
        } else {
            // Cleared explicitly so a card bound again does not keep the previous item's unit.
            binding.tvDunit.setText("");
        }
        // item padding
        if (TextUtils.equals(LanguageUtils.getCurrentLanguage(), "ja")) {
            // Only for the Japanese UI language: the first subtitle gets its padding from these
            // four dimensions (left, top, right, bottom); other languages keep the layout's
            // padding.
            binding.tvSubTitleNew1.setPadding(getContext().getResources().getDimensionPixelSize(R.dimen.gn_dp_4),
                    getContext().getResources().getDimensionPixelSize(R.dimen.gn_dp_2),
                    getContext().getResources().getDimensionPixelSize(R.dimen.gn_dp_4),
                    getContext().getResources().getDimensionPixelSize(R.dimen.gn_dp_3));
        }

        TextViewUtils.setText(binding.tvTitleNew, title);
        TextViewUtils.setText(binding.tvSubTitleNew1, decr);

        // display card subtitle 2
        TextViewUtils.setText(binding.tvSubTitleNew2, rechargeMoneyInfo.getMemberRenewTip());
        // Runs after the plain title is set and replaces it with a gradient span, so the styled
        // title is what stays on screen.
        updateCardStyle(cardStyle, title, showGift, rechargeMoneyInfo.isSelect());

        // price text direction follows the layout direction
        if (getResources().getConfiguration().getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
            binding.tvPriceNew.setTextDirection(TEXT_DIRECTION_RTL);
        } else {
            binding.tvPriceNew.setTextDirection(TEXT_DIRECTION_LTR);
        }

        // A slide-in still running from an earlier bind is cancelled so it does not keep moving
        // the new price; a finished set stays referenced.
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.cancel();
            animatorSet = null;
        }

        //Display price value
        if (rechargeMoneyInfo.isWebPay()) {
            // INVISIBLE keeps the row's space while its new text is set, so revealing it or
            // sliding it in does not shift the layout.
            binding.llPriceNew.setVisibility(View.INVISIBLE);
            binding.tvPriceNew.setText(RechargeItemUtils.getPriceDunitShow(getContext(), cardStyle, price, "", 10));
            // The price animates only when the item asks for it and the coupon helper reports a
            // web-pay refresh; the start is posted to the row so it runs after this bind returns.
            // In every other case the row is shown at once.
            if (rechargeMoneyInfo.isStartWebPayAnimator() && MemberCouponHelper.getHelper().isWebPayRefreshing()) {
                binding.llPriceNew.post(() -> {
                    startPriceAnimation();
                });
            } else {//default show
                binding.llPriceNew.setVisibility(View.VISIBLE);
            }
        } else {
            binding.tvPriceNew.setText(RechargeItemUtils.getPriceDunitShow(getContext(), cardStyle, price, "", 10));
            binding.llPriceNew.setVisibility(View.VISIBLE);
        }

        // Each bind replaces the handler, which captures this call's item. Before notifying, it
        // tags the item's member card style as renew-time or default to match isRenewTimeMember.
        // Click tracking runs even with no listener.
        setOnClickListener(view -> {
            if (clickListener != null && rechargeMoneyInfo != null) {
                if (rechargeMoneyInfo.isRenewTimeMember()) {
                    rechargeMoneyInfo.setMemberCardStyle(MemberUtils.MEMBER_CARD_STYLE_RENEW_TIME);
                } else {
                    rechargeMoneyInfo.setMemberCardStyle(MemberUtils.MEMBER_CARD_STYLE_DEFAULT);
                }
                clickListener.onCardClick(rechargeMoneyInfo, 0);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // notify the listener for these view styles
        if (viewTypeStyle == RechargeMemberView.VIEW_STYLE_BIND_NOTIFY_FIRST || viewTypeStyle == RechargeMemberView.VIEW_STYLE_BIND_NOTIFY_SECOND ||
                viewTypeStyle == RechargeMemberView.VIEW_STYLE_BIND_NOTIFY_THIRD) {
            // Same style tagging as the click path, then onCardShow reports the card as shown.
            if (clickListener != null) {
                if (rechargeMoneyInfo.isRenewTimeMember()) {
                    rechargeMoneyInfo.setMemberCardStyle(MemberUtils.MEMBER_CARD_STYLE_RENEW_TIME);
                } else {
                    rechargeMoneyInfo.setMemberCardStyle(MemberUtils.MEMBER_CARD_STYLE_DEFAULT);
                }
                clickListener.onCardShow(rechargeMoneyInfo, 0);
            }

        }


        // Sizing runs after styling. Only this full path makes the card visible, so a GONE from a
        // null bind is undone by the next non-null bind.
        setViewParam(viewTypeStyle);
        setVisibility(VISIBLE);

    }

    /**
     * Applies one of two schemes. CARD_STYLE_BG3 uses a single drawable background, hides the
     * inner background view and sets the right image's margins to zero. Any other style shows the
     * inner background inset inside a border and uses lighter gold text. Both sets of layout
     * params are written back at the end so the margin changes take effect.
     */
    public void updateCardStyle(int cardStyle, String title, boolean showGift, boolean isSelect) {
        MarginLayoutParams rightLayoutParams = (MarginLayoutParams) binding.imgRightNew.getLayoutParams();
        MarginLayoutParams bkLayoutParams = (MarginLayoutParams) binding.memberViewBgNew.getLayoutParams();
        if (cardStyle == RechargeMemberView.CARD_STYLE_BG3) {
            binding.memberViewLayoutNew.setBackgroundResource(R.drawable.shape_recharge_member_view_bg3);
            binding.memberViewBgNew.setVisibility(View.GONE);
            binding.tvTitleNew.setText(RechargeItemUtils.getGradientSpan(title, ContextCompat.getColor(getContext(), R.color.yellow_7C3B00),
                    ContextCompat.getColor(getContext(), R.color.yellow_5A2B00), true));
            binding.imgRightNew.setImageResource(R.drawable.ic_recharge_member_discount_right3);

            binding.tvPriceNew.setTextColor(getResources().getColor(R.color.yellow_7C3B00));
            binding.tvDunit.setTextColor(getResources().getColor(R.color.yellow_7C3B00));

            binding.tvSubTitleNew1.setTextColor(getResources().getColor(R.color.yellow_FFEDBD));
            binding.tvSubTitleNew1.setBackgroundResource(R.drawable.shape_recharge_sub_title_bg3);

            binding.tvSubTitleNew2.setTextColor(getResources().getColor(R.color.yellow_9D6D19));

            // The inner background's margins are left unchanged here because that view is hidden
            // in this style.
            rightLayoutParams.topMargin = rightLayoutParams.rightMargin = rightLayoutParams.bottomMargin = 0;

        } else {
            // normalWidth is used for a selected gift card and outWidth in every other case. The
            // right image's top, right and bottom margins and the inner background's four margins
            // take the same width, so both line up with the border.
            int normalWidth = getContext().getResources().getDimensionPixelSize(R.dimen.gn_dp_1_5);
            int outWidth = getContext().getResources().getDimensionPixelSize(R.dimen.gn_dp_1);
            rightLayoutParams.topMargin = rightLayoutParams.rightMargin = rightLayoutParams.bottomMargin = outWidth;
            // Selection shows only on gift cards. For example, showGift true with isSelect true
            // gives the selected drawable and normalWidth margins, while showGift false gives the
            // normal drawable and outWidth whatever isSelect is.
            if (showGift) {
                if (isSelect) {
                    rightLayoutParams.topMargin = rightLayoutParams.rightMargin = rightLayoutParams.bottomMargin = normalWidth;
                    binding.memberViewLayoutNew.setBackgroundResource(R.drawable.shape_recharge_member_view_selected);
                    bkLayoutParams.setMargins(normalWidth, normalWidth, normalWidth, normalWidth);
                } else {
                    binding.memberViewLayoutNew.setBackgroundResource(R.drawable.shape_recharge_member_view_normal);
                    bkLayoutParams.setMargins(outWidth, outWidth, outWidth, outWidth);
                }

            } else {
                binding.memberViewLayoutNew.setBackgroundResource(R.drawable.shape_recharge_member_view_normal);
                bkLayoutParams.setMargins(outWidth, outWidth, outWidth, outWidth);
            }
            binding.memberViewBgNew.setVisibility(View.VISIBLE);
            binding.tvTitleNew.setText(RechargeItemUtils.getGradientSpan(title, ContextCompat.getColor(getContext(), R.color.yellow_FDE5AE),
                    ContextCompat.getColor(getContext(), R.color.yellow_EDB54F), true));
            binding.imgRightNew.setImageResource(R.drawable.ic_recharge_member_discount_right4);

            binding.tvPriceNew.setTextColor(getResources().getColor(R.color.yellow_F5CD7E));
            binding.tvDunit.setTextColor(getResources().getColor(R.color.yellow_B58831));
            binding.tvSubTitleNew1.setTextColor(getResources().getColor(R.color.black_302A24));
            binding.tvSubTitleNew1.setBackgroundResource(R.drawable.shape_recharge_sub_title_bg4);

            binding.tvSubTitleNew2.setTextColor(getResources().getColor(R.color.yellow_B0A893));
        }
        binding.imgRightNew.setLayoutParams(rightLayoutParams);
        binding.memberViewBgNew.setLayoutParams(bkLayoutParams);
        // font size
        TextViewUtils.setTextSize(binding.tvTitleNew, 15);

        // Mirrors the corner image horizontally to match the reversed layout in RTL.
        if (getResources().getConfiguration().getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
            binding.imgRightNew.setRotationY(180f);
        }
    }

    /**
     * The click handler reads this field when tapped, so a new listener takes effect on the next
     * click and on the next setData show check.
     */
    public void setRechargeMemberViewClickListener(RechargeMemberViewClickListener listener) {
        clickListener = listener;
    }

    /**
     * For every style the height is the gn_dp_132 dimension and the width is the screen width
     * minus gn_dp_24; only the margins differ. Style 1 uses gn_dp_3 side margins and leaves the
     * bottom margin unchanged. Style 3 uses gn_dp_12 sides and a gn_dp_10 bottom, and any other
     * value uses gn_dp_12 sides and bottom. Any exception, such as params that are not
     * LinearLayout params, is caught and the previous params stay.
     */
    public void setViewParam(int memberViewStyle) {
        try {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.memberViewLayoutNew.getLayoutParams();
            layoutParams.height = getContext().getResources().getDimensionPixelSize(R.dimen.gn_dp_132);
            if (memberViewStyle == 1) {
                layoutParams.width = DeviceUtils.getWidthReturnInt() - getContext().getResources().getDimensionPixelSize(R.dimen.gn_dp_24);
                layoutParams.setMarginEnd(getContext().getResources().getDimensionPixelSize(R.dimen.gn_dp_3));
                layoutParams.setMarginStart(getContext().getResources().getDimensionPixelSize(R.dimen.gn_dp_3));
            } else if (memberViewStyle == 3) {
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
