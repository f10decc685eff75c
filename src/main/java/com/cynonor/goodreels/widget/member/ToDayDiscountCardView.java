/*
 * Renders a discounted membership offer. updateCard chooses a discount price and an original price
 * by payment mode and showType, then builds the struck-through original price, the localized
 * percent-off and saved-money texts, and the right-hand badge. It handles the price slide-in the
 * same way as the plain card. updateLimitLabel decides whether the badge shows fixed text or a
 * countdown run by MemberCouponHelper, and each countdown tick also starts the scanning-light
 * effect on this card. Clicks and auto-select show events go to the
 * RechargeMemberViewClickListener after the item is tagged with one of four discount card styles.
 */
package com.cynonor.goodreels.widget.member;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.databinding.ViewExperimentTodayDiscountCardLayoutBinding;
import com.cynonor.goodreels.widget.member.RechargeMemberViewClickListener;
import com.cynonor.goodreels.model.RechargeMoneyInfo;
import com.cynonor.goodreels.utils.CheckUtils;
import com.cynonor.goodreels.utils.DeviceUtils;
import com.cynonor.goodreels.utils.LanguageUtils;
import com.cynonor.goodreels.utils.MemberUtils;
import com.cynonor.goodreels.utils.RechargeItemUtils;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Locale;

public class ToDayDiscountCardView extends LinearLayout {

    public final ViewExperimentTodayDiscountCardLayoutBinding binding;
    public RechargeMemberViewClickListener listener;

    public RechargeMoneyInfo moneyInfo;

    public AnimatorSet animatorSet;

    /**
     * cardStyle and showType keep the last values passed to updateCard and are exposed through
     * their getters.
     */
    public int cardStyle;
    public int showType;
    /**
     * originalPrice, limitedTime and discountBadgeText are cached from the last update.
     * resetPriceText, updateLimitTime and the countdown callbacks reuse them without needing the
     * item.
     */
    public String originalPrice = "";
    public String limitedTime = "";

    public String discountBadgeText = "";

    /**
     * Taken lazily from the binding by getScanningView and null until that method is first called.
     * updateLimitLabel checks for null before hiding it.
     */
    public ImageView scanningView;

    public ToDayDiscountCardView(Context context) {
        this(context, null);
    }

    public ToDayDiscountCardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToDayDiscountCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        binding = ViewExperimentTodayDiscountCardLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        // Adds the strike-through flag while keeping the text view's existing paint flags.
        binding.tvPriceOriginal.setPaintFlags(binding.tvPriceOriginal.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        if (getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            binding.imgLeftType.setRotationY(180f);
            binding.ivVip.setRotationY(180f);
            binding.imgLeftTypeRight.setRotationY(180f);
        }

    }

    public static ViewExperimentTodayDiscountCardLayoutBinding getBinding(ToDayDiscountCardView view) {
        return view.binding;
    }

    public static String getDiscountBadgeText(ToDayDiscountCardView view) {
        return view.discountBadgeText;
    }

    public static void setAnimatorSet(ToDayDiscountCardView view, AnimatorSet animatorSet) {
        view.animatorSet = animatorSet;
    }

    private void setViewParam(int viewStyle) {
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
        layoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.gn_dp_12);
        binding.memberViewLayoutNew.setLayoutParams(layoutParams);
    }

    public ImageView getScanningView() {
        // Every call also makes the scanning image visible, so fetching the reference has a
        // visible effect.
        if (scanningView == null) {
            scanningView = binding.ivScanning;
        }
        scanningView.setVisibility(VISIBLE);
        return scanningView;
    }

    /**
     * Delegates to MemberCouponHelper's static check. updateLimitLabel uses it to decide between a
     * countdown and fixed badge text.
     */
    public final boolean isDiscountWindowActive(int showDynamicEffect, boolean isRenewTimeMember, boolean isMemberDiscountPopFlag, boolean isNewStyle) {
        return MemberCouponHelper.isDiscountWindowActive(showDynamicEffect, isRenewTimeMember, isMemberDiscountPopFlag, isNewStyle);
    }

    public int getCardStyle() {
        return cardStyle;
    }

    public View getCardView() {
        return binding.memberViewLayoutNew;
    }

    public View getPriceView() {
        return binding.tvPriceNew;
    }

    public int getShowType() {
        return showType;
    }

    /**
     * Only an Activity context can count as destroyed; any other context yields false.
     */
    public final boolean isActivityDestroyed() {
        return (getContext() instanceof Activity) && CheckUtils.activityIsDestroy((Activity) getContext());
    }

    /**
     * Stores the helper's slide-in animator for tvPriceNew and starts it with a
     * DiscountCardAnimatorListener attached. When the helper returns null, nothing else is done
     * here.
     */
    public final void startPriceAnimation() {
        animatorSet = MemberCouponHelper.getHelper().createSlideInAnimator(binding.tvPriceNew);
        if (animatorSet != null) {
            animatorSet.addListener(new DiscountCardAnimatorListener(this));
            animatorSet.start();
        }
    }

    public void updateCard(RechargeMoneyInfo moneyInfo, int style, int showType, int viewStyle, boolean isShowVip) {
        if (isActivityDestroyed() || moneyInfo == null) {
            setVisibility(View.GONE);
            return;
        }
        this.moneyInfo = moneyInfo;
        this.cardStyle = style;
        this.showType = showType;
        // Reset on each update so a previous item's limited-time text does not carry over when the
        // new item has none.
        this.limitedTime = "";

        String discountPrice;
        String originalPrice;
        // Web-pay items in webPayList mode use the local final discount price over the local
        // money. For other items, showType 1 uses the discount price over the formatted real
        // price, and any other showType uses the real discount price over the plain discount
        // price.
        if (moneyInfo.isWebPay() && TextUtils.equals(moneyInfo.getShowWebPayType(), "webPayList")) {
            discountPrice = moneyInfo.getWebLocalFinalDiscountPrice();
            originalPrice = moneyInfo.getWebLocalMoney();
        } else {
            if (showType == 1) {
                discountPrice = moneyInfo.getDiscountPrice();
                originalPrice = moneyInfo.getFormattedPriceReal();

            } else {
                discountPrice = moneyInfo.getShowRealDiscountPrice();
                originalPrice = moneyInfo.getDiscountPrice();
            }
        }

        this.originalPrice = originalPrice;

        // Only a non-empty limited-time text from the dynamic effect pop replaces the empty
        // default.
        if (moneyInfo.getDynamicEffectPopVo() != null && !TextUtils.isEmpty(moneyInfo.getDynamicEffectPopVo().getLimitedTime())) {
            limitedTime = moneyInfo.getDynamicEffectPopVo().getLimitedTime();
        }

        this.discountBadgeText = moneyInfo.getMemberCardDiscountBadgeText();
        // The badge text seeds the right label here. updateLimitLabel, which runs later in this
        // method, may change its text and visibility.
        TextViewUtils.setText(binding.tvRightLimitTimeStr, discountBadgeText);
        binding.llRightLabelLayout.setVisibility(TextUtils.isEmpty(discountBadgeText) ? GONE : VISIBLE);

        TextViewUtils.setText(binding.tvTitleNew, moneyInfo.getDiscountTitle());
        TextViewUtils.setText(binding.tvPriceNew, discountPrice);
        // The original price is shown in two places: with a leading slash beside the new price,
        // and bare in tvOriginalPriceAnim, which the animation listener hides on start.
        TextViewUtils.setText(binding.tvPriceOriginal, "/" + originalPrice);
        TextViewUtils.setText(binding.tvOriginalPriceAnim, originalPrice);

        TextViewUtils.setText(binding.tvSubTitleNew, moneyInfo.getDescr());

        // The word order depends on language. For th the off text comes first, then the number and
        // %. For tr the % sign precedes the number. Otherwise the number and % come first, so a
        // rate of 30 gives "30% " followed by the off text.
        String offStrPercent = getContext().getResources().getString(R.string.str_member_coupon_off);
        int thirdPayDiscountPercent;
        if (moneyInfo.isWebPay() && TextUtils.equals(moneyInfo.getShowWebPayType(), "webPayList")) {
            thirdPayDiscountPercent = moneyInfo.getThirdPayDiscountPercent();
        } else {
            thirdPayDiscountPercent = moneyInfo.getDiscountRateTemp();
        }

        if (TextUtils.equals(LanguageUtils.getCurrentLanguage(), "th")) {
            offStrPercent = offStrPercent + " " + thirdPayDiscountPercent + "%";
        } else if (TextUtils.equals(LanguageUtils.getCurrentLanguage(), "tr")) {
            offStrPercent = "%" + thirdPayDiscountPercent + " " + offStrPercent;
        } else {
            offStrPercent = thirdPayDiscountPercent + "% " + offStrPercent;
        }

        String todayStr;
        String web2DollarStr;
        String inAppSaveMoney = moneyInfo.getInAppSaveMoney();
        String webSaveMoney = moneyInfo.getThirdPaySaveMoney();
        // Both saved-money strings are formatted with Locale.ENGLISH from the same amount: the
        // third-party saving for webPayList items, the in-app saving otherwise. RechargeItemUtils
        // receives both along with the percent text for tvDiscountOffStr.
        if (moneyInfo.isWebPay() && TextUtils.equals(moneyInfo.getShowWebPayType(), "webPayList")) {
            todayStr = String.format(Locale.ENGLISH, getContext().getString(R.string.str_member_coupon_save_today), webSaveMoney);
            web2DollarStr = String.format(Locale.ENGLISH, getContext().getString(R.string.str_member_coupon_save_money), webSaveMoney);
        } else {
            todayStr = String.format(Locale.ENGLISH, getContext().getString(R.string.str_member_coupon_save_today), inAppSaveMoney);
            web2DollarStr = String.format(Locale.ENGLISH, getContext().getString(R.string.str_member_coupon_save_money), inAppSaveMoney);
        }

        RechargeItemUtils.setDiscountOffText(getContext(), binding.tvDiscountOffStr, moneyInfo, todayStr, web2DollarStr, offStrPercent);

        // An empty original price hides the slash text.
        binding.tvPriceOriginal.setVisibility(TextUtils.isEmpty(originalPrice) ? View.GONE : View.VISIBLE);

        if (isShowVip) {
            binding.memberViewSelect.setVisibility(moneyInfo.isSelect() ? View.VISIBLE : View.GONE);
        } else {
            binding.memberViewSelect.setVisibility(View.GONE);
        }

        // A running slide-in is cancelled before the new price state is applied. Android delivers
        // onAnimationEnd on cancel, so DiscountCardAnimatorListener also runs its end work.
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.cancel();
            animatorSet = null;
        }

        // Web-pay items hide the price and slide it in only when the item asks for it during a
        // web-pay refresh. Otherwise the price is shown at once.
        if (moneyInfo.isWebPay()) {
            binding.tvPriceNew.setVisibility(View.INVISIBLE);
            TextViewUtils.setText(binding.tvPriceOriginal, "/" + originalPrice);
            if (moneyInfo.isStartWebPayAnimator() && MemberCouponHelper.getHelper().isWebPayRefreshing()) {
                binding.tvPriceNew.post(this::startPriceAnimation);
            } else {
                binding.tvPriceNew.setVisibility(View.VISIBLE);
            }
        } else {
            TextViewUtils.setText(binding.tvPriceOriginal, "/" + originalPrice);
            binding.tvPriceNew.setVisibility(View.VISIBLE);
        }

        // Unlike the plain card, which uses its inner layout, the click handler is set on this
        // whole view.
        setOnClickListener(new OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (listener != null && moneyInfo != null) {
                    // Card style priority is the discount pop flag first, then renew member, then
                    // a dynamic effect value of 1, and otherwise plain discount. The item's own
                    // discount type is passed with the click.
                    if (moneyInfo.isMemberDiscountPopFlag()) {
                        moneyInfo.setMemberCardStyle(MemberUtils.CARD_STYLE_DISCOUNT_POP);
                    } else {
                        if (moneyInfo.isRenewTimeMember()) {
                            moneyInfo.setMemberCardStyle(MemberUtils.CARD_STYLE_DISCOUNT_RENEW);
                        } else {
                            if (moneyInfo.getShowDynamicEffect() == 1) {
                                moneyInfo.setMemberCardStyle(MemberUtils.CARD_STYLE_DISCOUNT_DYNAMIC);
                            } else {
                                moneyInfo.setMemberCardStyle(MemberUtils.CARD_STYLE_DISCOUNT);
                            }
                        }
                    }
                    listener.onCardClick(moneyInfo, moneyInfo.getDiscountType());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The auto-select styles report a show event on every update, using the same style
        // priority as clicks.
        if (viewStyle == RechargeMemberView.STYLE_AUTO_SELECT || viewStyle == RechargeMemberView.STYLE_AUTO_SELECT_COMPACT || viewStyle == RechargeMemberView.STYLE_AUTO_SELECT_ALT) {
            if (listener != null) {
                if (moneyInfo.isMemberDiscountPopFlag()) {
                    moneyInfo.setMemberCardStyle(MemberUtils.CARD_STYLE_DISCOUNT_POP);
                } else {
                    if (moneyInfo.isRenewTimeMember()) {
                        moneyInfo.setMemberCardStyle(MemberUtils.CARD_STYLE_DISCOUNT_RENEW);
                    } else {
                        if (moneyInfo.getShowDynamicEffect() == 1) {
                            moneyInfo.setMemberCardStyle(MemberUtils.CARD_STYLE_DISCOUNT_DYNAMIC);
                        } else {
                            moneyInfo.setMemberCardStyle(MemberUtils.CARD_STYLE_DISCOUNT);
                        }
                    }
                }
                listener.onCardShow(moneyInfo, moneyInfo.getDiscountType());
            }
        }

        // Runs after the badge setup above so it can override that label's text and visibility.
        updateLimitLabel(moneyInfo);
        setViewParam(viewStyle);
        setVisibility(View.VISIBLE);
    }

    /**
     * Revert to the original price, hide the discount price
     */
    public void resetPriceText() {
        // Uses the originalPrice cached by the last updateCard, so before any update it writes an
        // empty string.
        TextViewUtils.setText(binding.tvPriceNew, originalPrice);
        binding.tvPriceOriginal.setVisibility(View.GONE);
    }

    public void updateLimitTime(String text, String time_minute, String time_second) {
        // A minute value of "-1" switches to a plain text label with no timer, hidden when that
        // text is empty. Any other value shows the minute text beside the cached limitedTime
        // label.
        if (TextUtils.equals(time_minute, "-1")) {
            TextViewUtils.setText(binding.tvRightLimitTimeStr, text);
            binding.tvRightLimitTime.setVisibility(View.GONE);
            binding.llRightLabelLayout.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        } else {
            TextViewUtils.setText(binding.tvRightLimitTime, time_minute);
            TextViewUtils.setText(binding.tvRightLimitTimeStr, limitedTime);
            binding.tvRightLimitTime.setVisibility(View.VISIBLE);
            binding.llRightLabelLayout.setVisibility(View.VISIBLE);
        }
    }

    public final void updateLimitLabel(RechargeMoneyInfo moneyInfo) {
        if (moneyInfo == null) return;
        int showDynamicEffect = moneyInfo.getShowDynamicEffect();
        // While the helper's discount window is active, the label is shown. A countdown starts
        // only when the helper's dialog time is neither 0 nor -1; otherwise the badge text, if
        // any, is shown with no timer.
        if (isDiscountWindowActive(showDynamicEffect, moneyInfo.isRenewTimeMember(), moneyInfo.isMemberDiscountPopFlag(), moneyInfo.isNewStyle())) {
            binding.llRightLabelLayout.setVisibility(View.VISIBLE);
            long discountDialogTime = MemberCouponHelper.getDiscountDialogTime(moneyInfo.isMemberDiscountPopFlag(), moneyInfo.isRenewTimeMember(), moneyInfo.isNewStyle());
            if (discountDialogTime != 0 && discountDialogTime != -1) {
                // The continue time and limitedTime are handed to the helper's countdown, and the
                // callbacks below update this card's label from it.
                MemberCouponHelper.getHelper().startCountDown(MemberCouponHelper.getContinueCountDownTime(moneyInfo.isRenewTimeMember(), moneyInfo.isMemberDiscountPopFlag(), moneyInfo.isNewStyle()), limitedTime, moneyInfo.isNewStyle());
                MemberCouponHelper.getHelper().setCountDownListener(new MemberCouponHelper.MemberCouponCountDownListener() {
                    @Override
                    public void onCountDownFinish() {
                        if (getContext() == null || ToDayDiscountCardView.this.isActivityDestroyed()) {
                            return;
                        }
                        // COUNTDOWN IS OVER
                        if (moneyInfo != null && !MemberCouponHelper.getHelper().skipCountDownFinish) {
                            TextViewUtils.setText(binding.tvRightLimitTimeStr, discountBadgeText);
                            binding.tvRightLimitTime.setVisibility(View.GONE);
                        }
                        MemberCouponHelper.getHelper().skipCountDownFinish = false;
                    }

                    @Override
                    public void onCountDownTick(String str, String time_str) {
                        if (getContext() == null || ToDayDiscountCardView.this.isActivityDestroyed()) {
                            return;
                        }
                        // COUNTDOWN TIME UPDATE
                        TextViewUtils.setText(binding.tvRightLimitTime, time_str);
                        TextViewUtils.setText(binding.tvRightLimitTimeStr, str);

                        // Each tick forces the label and timer visible, then calls
                        // setCouponDismissPrice(false), which also makes the scanning image
                        // visible.
                        if (binding.llRightLabelLayout.getVisibility() == View.GONE) {
                            binding.llRightLabelLayout.setVisibility(VISIBLE);
                        }
                        binding.tvRightLimitTime.setVisibility(VISIBLE);
                        setCouponDismissPrice(false);
                    }
                });
            } else {
                if (!TextUtils.isEmpty(discountBadgeText)) {
                    TextViewUtils.setText(binding.tvRightLimitTimeStr, discountBadgeText);
                    binding.tvRightLimitTime.setVisibility(View.GONE);
                } else {
                    binding.llRightLabelLayout.setVisibility(GONE);
                }
            }
        } else {
            if (!TextUtils.isEmpty(discountBadgeText)) {
                TextViewUtils.setText(binding.tvRightLimitTimeStr, discountBadgeText);
                binding.tvRightLimitTimeStr.setVisibility(View.VISIBLE);
                binding.tvRightLimitTime.setVisibility(View.GONE);
            } else {
                binding.llRightLabelLayout.setVisibility(GONE);
            }

            // Outside the window, any dynamic effect value other than 1 cancels the helper's scan
            // and hides the scanning image if it was ever fetched.
            if (showDynamicEffect != 1) {
                MemberCouponHelper.getHelper().cancelScan();
                if (scanningView != null) scanningView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Re-runs the label logic for the cached item. A null item is ignored by updateLimitLabel.
     */
    public void refreshLimitLabel() {
        updateLimitLabel(moneyInfo);
    }

    public void setCouponDismissPrice(boolean show) {
        // Passes this card and its scanning image to the helper's scan animation along with the
        // show flag. getScanningView makes the image visible as a side effect.
        MemberCouponHelper.getHelper().startScanAnimation(this, getScanningView(), 123, show);
    }


    public void setRechargeMemberViewClickListener(RechargeMemberViewClickListener listener) {
        this.listener = listener;
    }
}
