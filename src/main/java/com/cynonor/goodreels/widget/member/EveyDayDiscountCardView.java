/*
 * Renders a daily-discount membership card from a RechargeMoneyInfo and keeps its animations and
 * countdown label in step with the view's lifecycle. bindCard fills the text views, picks web-pay
 * or store prices, wires click and show callbacks to the listener, then calls updateDiscountLabel,
 * sizes the card and tries to start the click-hint animation. updateDiscountLabel chooses between
 * a countdown driven by the shared MemberCouponHelper singleton and a static badge, and each
 * countdown tick starts the scanning sweep through setCouponDismissPrice. The click-hint animation
 * runs only while the view is shown and its window is visible and focused, and the lifecycle
 * callbacks all route through updateFgClick. setRechargeMemberViewClickListener must be called
 * before bindCard, or the show report is skipped.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.databinding.ViewExperimentEverydayDiscountCardLayoutBinding;
import com.cynonor.goodreels.widget.member.RechargeMemberViewClickListener;
import com.cynonor.goodreels.model.RechargeMoneyInfo;
import com.cynonor.goodreels.utils.CheckUtils;
import com.cynonor.goodreels.utils.DeviceUtils;
import com.cynonor.goodreels.utils.LanguageUtils;
import com.cynonor.goodreels.utils.MemberUtils;
import com.cynonor.goodreels.utils.TextViewUtils;

/**
 * 每日折扣会员卡片
 */
public class EveyDayDiscountCardView extends LinearLayout {
    /**
     * Slide-in animator made by onPriceChangeAnim; bindCard cancels and clears it while it is
     * still running, so an earlier bind's animation does not play over new content.
     */
    public AnimatorSet animatorSet;
    /**
     * Info from the last successful bindCard, reused by refresh() to rebuild the label.
     */
    public RechargeMoneyInfo rechargeInfo;
    public RechargeMemberViewClickListener clickListener;
    /**
     * Copy of bindCard's discountType argument, read back only through getCardStyle.
     */
    public int cardStyle;
    public final ViewExperimentEverydayDiscountCardLayoutBinding binding;
    /**
     * Copy of bindCard's showTypeNew; the value 1 makes the tip compare the discount price with
     * the formatted real price.
     */
    public int showType;
    /**
     * Filled lazily from binding.ivScanning by getScanningView and null until then, which is why
     * updateDiscountLabel checks it before hiding it.
     */
    public ImageView scanningView;
    /**
     * Original daily price from the last bind, written back into tvPriceNew by resetPrice.
     */
    public String dailyPriceOrigin = "";
    /**
     * Countdown caption taken from the dynamic-effect pop data. Every bind resets it to empty, so
     * a card without that data shows no caption left over from an earlier info.
     */
    public String limitedTime = "";
    /**
     * Badge shown when no countdown runs, and restored when a countdown finishes.
     */
    public String badgeText = "";

    public EveyDayDiscountCardView(Context context) {
        this(context, null);
    }

    public EveyDayDiscountCardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EveyDayDiscountCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = ViewExperimentEverydayDiscountCardLayoutBinding.inflate(inflater, this, true);
        // Adds the strike-through flag to the existing paint flags instead of replacing them, so
        // any flags the layout set are kept.
        binding.tvPriceOriginal.setPaintFlags(binding.tvPriceOriginal.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Under right-to-left layouts these images are rotated 180° around the Y axis, so the
        // asymmetric artwork mirrors to match the flipped layout.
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
     * Caches the scanning image on first use and makes it visible on every call, so calling this
     * as a getter also shows the view.
     */
    public ImageView getScanningView() {
        if (scanningView == null)
            scanningView = binding.ivScanning;

        scanningView.setVisibility(View.VISIBLE);
        return scanningView;
    }

    /**
     * Sizes the card to the screen width minus gn_dp_24 at a fixed gn_dp_145 height. The local
     * named bottomMargin actually sets the start and end margins: gn_dp_12, or gn_dp_3 when type
     * is SOURCE_NARROW_MARGIN. The real bottom margin is gn_dp_12 in both cases.
     */
    private void setViewParam(int type) {
        int widthParam = DeviceUtils.getWidthReturnInt() - getResources().getDimensionPixelSize(R.dimen.gn_dp_24);
        LayoutParams lp = null;
        lp = new LayoutParams(widthParam,
                getResources().getDimensionPixelSize(R.dimen.gn_dp_145));
        int bottomMargin = getResources().getDimensionPixelSize(R.dimen.gn_dp_12);
        if (type == RechargeMemberView.SOURCE_NARROW_MARGIN) {
            bottomMargin = getResources().getDimensionPixelSize(R.dimen.gn_dp_3);
        }
        lp.setMarginStart(bottomMargin);
        lp.setMarginEnd(bottomMargin);
        lp.bottomMargin = getResources().getDimensionPixelSize(R.dimen.gn_dp_12);
        binding.memberViewLayoutNew.setLayoutParams(lp);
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
     * False for any context that is not an Activity; otherwise CheckUtils decides.
     */
    public final boolean isActivityDestroyed() {
        return getContext() instanceof Activity
                && CheckUtils.activityIsDestroy((Activity) getContext());
    }

    /**
     * A null animator from the helper means no listener is attached and nothing starts, so
     * tvPriceNew keeps whatever visibility bindCard gave it.
     */
    public final void onPriceChangeAnim() {
        animatorSet = MemberCouponHelper.getHelper().createSlideInAnimator(binding.tvPriceNew);
        if (null != animatorSet) {
            animatorSet.addListener(new PriceAnimatorListener(this));
            animatorSet.start();
        }
    }


    /**
     * Binds one info. A null info or a destroyed activity stops the click hint and hides the card
     * without touching the stored state.
     */
    public void bindCard(RechargeMoneyInfo info, int discountType, int showTypeNew, int source, boolean showSelectIcon) {
        if (isActivityDestroyed() || info == null) {
            stopFgClick();
            setVisibility(GONE);
            return;
        }

        this.rechargeInfo = info;
        this.cardStyle = discountType;
        this.showType = showTypeNew;
        limitedTime = "";

        String finalDiscountPrice;
        String originPrice;
        // In the web-pay list the local web prices are used. Otherwise showTypeNew 1 pairs the
        // discount price with the formatted real price, and any other value pairs the real
        // discount price with the discount price. These two strings are used only as the tip's
        // format arguments.
        if (info.isWebPay() && TextUtils.equals(info.getShowWebPayType(), "webPayList")) {
            finalDiscountPrice = info.getWebLocalFinalDiscountPrice();
            originPrice = info.getWebLocalMoney();
        } else {
            if (showTypeNew == 1) {
                finalDiscountPrice = info.getDiscountPrice();
                originPrice = info.getFormattedPriceReal();
            } else {
                finalDiscountPrice = info.getShowRealDiscountPrice();
                originPrice = info.getDiscountPrice();
            }
        }
        dailyPriceOrigin = info.getDisplayGroup3DailyPriceOrigin();


        String discountStr = getContext().getResources().getString(R.string.str_member_coupon_off);
        String discountRateTemp;
        if (info.isWebPay() && TextUtils.equals(info.getShowWebPayType(), "webPayList")) {
            discountRateTemp = info.getThirdPayDiscountPercent() + "";
        } else {
            discountRateTemp = info.getDiscountRateTemp() + "";
        }
        // Places the percent by language. For a rate of 30: "th" gives "<off> 30%", "tr" gives
        // "%30 <off>", and any other language gives "30% <off>". updateDiscountLabel rewrites this
        // label at the end of bindCard, taking getWebDiscountPercent for the web-pay list.
        String off = TextUtils.equals(LanguageUtils.getCurrentLanguage(), "th") ? discountStr + " " + discountRateTemp + "%" : TextUtils.equals(LanguageUtils.getCurrentLanguage(), "tr") ? "%" + discountRateTemp + " " + discountStr : discountRateTemp + "% " + discountStr;
        if (info.getDynamicEffectPopVo() != null) {
            if (!TextUtils.isEmpty(info.getDynamicEffectPopVo().getLimitedTime())) {
                limitedTime = info.getDynamicEffectPopVo().getLimitedTime();
            }
        }
        badgeText = info.getMemberCardDiscountBadgeText();
        // The badge written here is replaced below by the limited-time caption, and
        // updateDiscountLabel settles the final text. The layout's visibility set here depends
        // only on whether a badge exists.
        TextViewUtils.setText(binding.tvRightLimitTimeStr, badgeText);
        binding.llRightLabelLayout.setVisibility(TextUtils.isEmpty(badgeText) ? GONE : VISIBLE);


        String tipStr = "";
        // The template gets the final price first and the original price second. For example, "%s
        // instead of %s" with "$1.99" and "$3.99" gives "$1.99 instead of $3.99". Any formatting
        // exception leaves the tip empty.
        if (!TextUtils.isEmpty(info.getMemberDiscountTip()))
            try {
                if (info.isWebPay() && TextUtils.equals(info.getShowWebPayType(), "webPayList")) {
                    String format = String.format(info.getMemberDiscountTip(), info.getWebLocalFinalDiscountPrice(), info.getWebLocalMoney());
                    tipStr = format;
                } else {
                    String format = String.format(info.getMemberDiscountTip(), finalDiscountPrice, originPrice);
                    tipStr = format;
                }

            } catch (Exception e) {
                // Keep the tip empty when formatting fails
            }

        TextViewUtils.setText(binding.tvSubTitleNew2, tipStr);
        TextViewUtils.setText(binding.tvDiscountOffStr, off);
        TextViewUtils.setText(binding.tvRightLimitTimeStr, limitedTime + " ");
        TextViewUtils.setText(binding.tvTitleNew, info.getDiscountTitle());
        // The large price shows the per-day price, not the finalDiscountPrice used in the tip.
        TextViewUtils.setText(binding.tvPriceNew, info.getDisplayGroup3DailyPrice());

        TextViewUtils.setText(binding.tvOriginalPriceAnim, info.getDisplayGroup3DailyPriceOrigin());
        TextViewUtils.setText(binding.tvDunit, getResources().getString(R.string.str_watching_cost_day));
        TextViewUtils.setText(binding.tvSubTitleNew, info.getMemberCardCtaText());

        if (showSelectIcon) {
            binding.memberViewSelect.setVisibility(info.isSelect() ? VISIBLE : GONE);
        } else {
            binding.memberViewSelect.setVisibility(GONE);
        }

        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.cancel();
            animatorSet = null;
        }

        // Web-pay prices start hidden. They slide in only when the info asks for the animator and
        // the helper reports a refresh in progress. post runs the animation on a later pass of the
        // UI queue. In every other case the price is shown at once.
        if (info.isWebPay()) {
            binding.tvPriceNew.setVisibility(View.INVISIBLE);
            if (info.isStartWebPayAnimator() && MemberCouponHelper.getHelper().isWebPayRefreshing()) {
                binding.tvPriceNew.post(this::onPriceChangeAnim);
            } else {
                binding.tvPriceNew.setVisibility(View.VISIBLE);
            }
        } else {
            binding.tvPriceNew.setVisibility(View.VISIBLE);
        }

        // The click resolves a card style by priority: discount pop, then renew, then dynamic
        // effect (showDynamicEffect == 1), then plain discount. It then reports the click. The
        // listener is read at click time, but info is the one captured by this bind.
        setOnClickListener(v -> {
            if (null != clickListener && null != info) {
                if (info.isMemberDiscountPopFlag()) {
                    info.setMemberCardStyle(MemberUtils.CARD_STYLE_DISCOUNT_POP);
                } else if (info.isRenewTimeMember()) {
                    info.setMemberCardStyle(MemberUtils.CARD_STYLE_RENEW);
                } else {
                    if (info.getShowDynamicEffect() == 1) {
                        info.setMemberCardStyle(MemberUtils.CARD_STYLE_DYNAMIC_EFFECT);
                    } else {
                        info.setMemberCardStyle(MemberUtils.CARD_STYLE_DISCOUNT);
                    }
                }
                clickListener.onCardClick(info, info.getDiscountType());
            }
        });
        // Report sources fire onCardShow once per bind with the same style priority as a click. It
        // is skipped when no listener has been set yet.
        if (source == RechargeMemberView.SOURCE_REPORT_PRIMARY || source == RechargeMemberView.SOURCE_REPORT_SECONDARY || source == RechargeMemberView.SOURCE_REPORT_TERTIARY) {
            if (null != clickListener) {
                if (info.isMemberDiscountPopFlag()) {
                    info.setMemberCardStyle(MemberUtils.CARD_STYLE_DISCOUNT_POP);
                } else if (info.isRenewTimeMember()) {
                    //续订
                    info.setMemberCardStyle(MemberUtils.CARD_STYLE_RENEW);
                } else {
                    if (info.getShowDynamicEffect() == 1) {
                        info.setMemberCardStyle(MemberUtils.CARD_STYLE_DYNAMIC_EFFECT);
                    } else {
                        info.setMemberCardStyle(MemberUtils.CARD_STYLE_DISCOUNT);
                    }
                }
                clickListener.onCardShow(info, info.getDiscountType());
            }
        }


        // The label runs after the texts above so its countdown or badge choice has the last word.
        // The size is applied before the card becomes visible, and startFgClick still checks
        // shown, window visibility and focus.
        updateDiscountLabel(info);
        setViewParam(source);
        setVisibility(VISIBLE);
        startFgClick();

    }

    public final void stopFgClick() {
        binding.fgClickView.cancelAnimation();
    }

    /**
     * When any condition fails this does nothing. It does not stop an animation that is already
     * playing; updateFgClick does that.
     */
    public final void startFgClick() {
        if (isShown() && getWindowVisibility() == View.VISIBLE && hasWindowFocus()) {
            binding.fgClickView.playAnimation();
        }
    }

    /**
     * Restores the stored original daily price and hides the struck-through price view.
     */
    public void resetPrice() {
        TextViewUtils.setText(binding.tvPriceNew, dailyPriceOrigin);
        binding.tvPriceOriginal.setVisibility(GONE);
    }

    /**
     * A rightTimeStr of "-1" means no timer: recomTag is shown alone, and the label is hidden when
     * recomTag is empty. Any other value shows the timer next to limitedTime and forces the label
     * visible.
     */
    public void updateLimitTime(String recomTag, String rightTimeStr, String dailyPriceOrigin) {
        if (TextUtils.equals(rightTimeStr, "-1")) {
            TextViewUtils.setText(binding.tvRightLimitTimeStr, recomTag);
            binding.tvRightLimitTime.setVisibility(GONE);
            binding.llRightLabelLayout.setVisibility(TextUtils.isEmpty(recomTag) ? GONE : VISIBLE);
        } else {
            TextViewUtils.setText(binding.tvRightLimitTime, rightTimeStr);
            TextViewUtils.setText(binding.tvRightLimitTimeStr, limitedTime);
            binding.tvRightLimitTime.setVisibility(VISIBLE);
            binding.llRightLabelLayout.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        startFgClick();
    }

    @Override
    public void onDetachedFromWindow() {
        // Stops the animation before the view leaves the window.
        stopFgClick();
        super.onDetachedFromWindow();
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // updateFgClick rechecks every condition, so a true argument alone never starts the
        // animation.
        updateFgClick(isShown());
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        updateFgClick(hasWindowFocus);
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        updateFgClick(visibility == View.VISIBLE);
    }

    /**
     * Rebuilds the off label, then decides the right-hand label. For an active discount window
     * with a real dialog time, it starts the helper's countdown and registers a tick and finish
     * listener. For an active window without one, or for an inactive window, it shows the badge or
     * hides the label. A null info returns with nothing changed.
     */
    public final void updateDiscountLabel(RechargeMoneyInfo info) {
        if (info == null)
            return;

        int showDynamicEffect = info.getShowDynamicEffect();

        String discountStr = getContext().getResources().getString(R.string.str_member_coupon_off);
        String discountRateTemp = "";
        if (info.isWebPay() && TextUtils.equals(info.getShowWebPayType(), "webPayList")) {
            discountRateTemp = info.getWebDiscountPercent() + "";
        } else {
            discountRateTemp = info.getDiscountRateTemp() + "";
        }
        String off = TextUtils.equals(LanguageUtils.getCurrentLanguage(), "th") ? discountStr + " " + discountRateTemp + "%" : TextUtils.equals(LanguageUtils.getCurrentLanguage(), "tr") ? "%" + discountRateTemp + " " + discountStr : discountRateTemp + "% " + discountStr;
        TextViewUtils.setText(binding.tvDiscountOffStr, off);

        boolean menberDiscountWindowActive = isDiscountWindowActive(showDynamicEffect, info.isRenewTimeMember(), info.isMemberDiscountPopFlag(), info.isNewStyle());
        if (menberDiscountWindowActive) {
            binding.llRightLabelLayout.setVisibility(VISIBLE);

            long discountDialogTime = MemberCouponHelper.getDiscountDialogTime(info.isMemberDiscountPopFlag(), info.isRenewTimeMember(), info.isNewStyle());
            // Dialog times of 0 and -1 both mean no countdown, so the badge branch below is used.
            if (discountDialogTime != 0 && discountDialogTime != -1) {
                // The countdown runs for the remaining time the helper reports, with limitedTime
                // passed as the caption.
                long continueCountDownTime = MemberCouponHelper.getContinueCountDownTime(info.isRenewTimeMember(), info.isMemberDiscountPopFlag(), info.isNewStyle());
                // 开启倒计时
                MemberCouponHelper.getHelper().startCountDown(continueCountDownTime, limitedTime, info.isNewStyle());
                MemberCouponHelper.getHelper().setCountDownListener(new MemberCouponHelper.MemberCouponCountDownListener() {
                    @Override
                    public void onCountDownFinish() {
                        // Callbacks come from the shared helper and can arrive after the activity
                        // is gone, so views are touched only while it is alive.
                        if (getContext() != null && !isActivityDestroyed()) {
                            // 倒计时结束
                            if (info != null && !MemberCouponHelper.getHelper().skipCountDownFinish) {
                                TextViewUtils.setText(binding.tvRightLimitTimeStr, badgeText);
                                binding.tvRightLimitTime.setVisibility(GONE);
                            }
                            // The skip flag suppresses one badge restore. It is cleared after
                            // every finish while the activity is alive.
                            MemberCouponHelper.getHelper().skipCountDownFinish = false;
                        }
                    }

                    @Override
                    public void onCountDownTick(String timeFormatter, String time) {
                        if (getContext() != null && !isActivityDestroyed()) {
                            // 更新剩余倒计时时间
                            TextViewUtils.setText(binding.tvRightLimitTime, time);
                            TextViewUtils.setText(binding.tvRightLimitTimeStr, timeFormatter);
                            if (binding.llRightLabelLayout.getVisibility() == GONE) {
                                binding.llRightLabelLayout.setVisibility(VISIBLE);
                            }
                            binding.tvRightLimitTime.setVisibility(VISIBLE);
                            // Each tick starts the scan animation with isSet false, and
                            // getScanningView makes the scanning image visible.
                            setCouponDismissPrice(false);
                        }
                    }
                });
            } else {
                // 展示非打折标签情况
                if (!TextUtils.isEmpty(badgeText)) {
                    TextViewUtils.setText(binding.tvRightLimitTimeStr, badgeText);
                    binding.tvRightLimitTime.setVisibility(GONE);
                } else {
                    binding.llRightLabelLayout.setVisibility(GONE);
                }
            }
        } else {

            if (!TextUtils.isEmpty(badgeText)) {
                TextViewUtils.setText(binding.tvRightLimitTimeStr, badgeText);
                // Unlike the countdown branch, this also forces the caption view visible, since a
                // countdown may have changed what it shows.
                binding.tvRightLimitTimeStr.setVisibility(VISIBLE);
                binding.tvRightLimitTime.setVisibility(GONE);
            } else {
                binding.llRightLabelLayout.setVisibility(GONE);
            }

            // Cards without the dynamic effect cancel the helper's scan and hide the scanning
            // image if it was ever created.
            if (showDynamicEffect != 1) {
                MemberCouponHelper.getHelper().cancelScan();
                if (null != scanningView) {
                    scanningView.setVisibility(INVISIBLE);
                }
            }
        }
    }

    public final boolean isDiscountWindowActive(int showDynamicEffect, boolean renewTimeMember, boolean memberDiscount, boolean isNewStyle) {
        return MemberCouponHelper.isDiscountWindowActive(showDynamicEffect, renewTimeMember, memberDiscount, isNewStyle);
    }

    //刷新当前view
    public void refresh() {
        // Before the first successful bind rechargeInfo is null, and updateDiscountLabel returns
        // without change.
        updateDiscountLabel(rechargeInfo);
    }

    public final void updateFgClick(boolean visible) {
        // Starts only when the caller's flag and all three live checks agree. Any failure stops
        // the animation.
        if (visible && isShown() && getWindowVisibility() == View.VISIBLE && hasWindowFocus()) {
            startFgClick();
        } else {
            stopFgClick();
        }
    }

    /**
     * getScanningView shows the scanning image before the helper animates it, and isSet is
     * forwarded unchanged.
     */
    public void setCouponDismissPrice(boolean isSet) {
        // 更新价格样式
        MemberCouponHelper.getHelper().startScanAnimation(this, getScanningView(), 145, isSet);
    }

    public void setRechargeMemberViewClickListener(RechargeMemberViewClickListener rechargeMemberViewClickListener) {
        this.clickListener = rechargeMemberViewClickListener;
    }
}
