/*
 * Renders one member-discount card in a recharge list. bindData picks the discount and original
 * price strings from a RechargeMoneyInfo, sizes the texts for the language, styles the card
 * through applyItemStyle, and sets its size through setViewParam. updateRightLabel fills the
 * corner label; when a discount window is active it may start a countdown on the
 * MemberCouponHelper singleton, whose ticks and finish swap the label text and run a scan
 * animation over the card. Fields keep the last bound item, position and price, so refresh,
 * resetPriceText and the price animation can reuse them. priceAnimator is shared with
 * AnimationListener, which clears it when the slide-in ends.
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
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.databinding.ViewRechargeMemberDiscountLayoutBinding;
import com.cynonor.goodreels.widget.member.RechargeMemberViewClickListener;
import com.cynonor.goodreels.model.RechargeMoneyInfo;
import com.cynonor.goodreels.utils.CheckUtils;
import com.cynonor.goodreels.utils.DeviceUtils;
import com.cynonor.goodreels.utils.DimensionPixelUtil;
import com.cynonor.goodreels.utils.LanguageUtils;
import com.cynonor.goodreels.utils.MemberUtils;
import com.cynonor.goodreels.utils.RechargeItemUtils;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class RechargeMemberDiscountView extends LinearLayout {
    /**
     * Public because AnimationListener reaches the price views through it. It is set once in
     * initView and is non-null after any constructor.
     */
    public ViewRechargeMemberDiscountLayoutBinding binding;
    public RechargeMemberViewClickListener clickListener;
    /**
     * Holds the original price chosen in the last bindData. resetPriceText shows it, and it is
     * null before the first bind.
     */
    public String priceText;
    /**
     * Overwritten by applyItemStyle, 0.6 for the gold position and 0.2 otherwise. It is read only
     * when getScanningView first creates the scan image, so later changes do not reach an existing
     * image.
     */
    public float scanAlpha = 0.30f;
    public int styleType, index;
    public RechargeMoneyInfo moneyInfo;
    public ImageView scanningView;
    /**
     * Non-null only while a slide-in started by startPriceAnimation is pending or running. It is
     * cleared by AnimationListener at the end or by bindData when it cancels a running one.
     */
    public AnimatorSet priceAnimator;

    /**
     * Every constructor runs initView, so binding exists as soon as construction returns.
     */
    public RechargeMemberDiscountView(Context context) {
        super(context);
        initView();
    }

    public RechargeMemberDiscountView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RechargeMemberDiscountView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Creates the scan image lazily as a 132dp square and adds it to memberViewDiscountLayout only
     * once. Later calls just make the existing image visible again, so repeated countdown ticks do
     * not stack images.
     */
    public ImageView getScanningView() {
        if (scanningView != null) {
            scanningView.setVisibility(VISIBLE);
            return scanningView;
        }
        scanningView = new ImageView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                getContext().getResources().getDimensionPixelSize(R.dimen.gn_dp_132),
                getContext().getResources().getDimensionPixelSize(R.dimen.gn_dp_132)
        );
        scanningView.setLayoutParams(params);
        scanningView.setImageResource(R.drawable.ic_member_card_scanning);
        scanningView.setAlpha(scanAlpha);
        binding.memberViewDiscountLayout.addView(scanningView);
        return scanningView;
    }

    /**
     * Passes its arguments straight through. updateRightLabel fills them with the
     * show-dynamic-effect type, the renew flag, the pop flag and the new-style flag, in that
     * order.
     */
    public final boolean isCountDownActive(int type, boolean newYearFlag, boolean specialEventOpenedFlag, boolean paidUserSecondRechargeFlag) {
        return MemberCouponHelper.isDiscountWindowActive(type, newYearFlag, specialEventOpenedFlag, paidUserSecondRechargeFlag);
    }

    public View getPriceView() {
        return binding.tvPriceNew != null ? binding.tvPriceNew : null;
    }

    /**
     * Called from every constructor. It inflates the layout with attachToRoot true, so the card's
     * views become children of this horizontal LinearLayout.
     */
    public final void initView() {
        // 开启横向布置
        setOrientation(HORIZONTAL);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_recharge_member_discount_layout, this, true);

        // 设置中划线
        Paint paint = new Paint();
        paint.setStrikeThruText(true);
        // OR-ing the flag keeps the paint flags already set on the view and adds only the
        // strike-through.
        binding.tvPriceOriginal.setPaintFlags(binding.tvPriceOriginal.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

    }

    /**
     * 开启金额售卖页的动画
     */
    public final void startPriceAnimation() {
        AnimatorSet mAnimatorSet = MemberCouponHelper.getHelper().createSlideInAnimator(binding.tvPriceNew);
        priceAnimator = mAnimatorSet;
        if (priceAnimator != null) {
            priceAnimator.addListener(new AnimationListener(this));
            priceAnimator.start();
        }
    }

    /**
     * position doubles as the style selector in applyItemStyle, styleType chooses which price
     * getters feed the texts, itemListSize chooses margins and whether onCardShow fires, and
     * selectFlag tells whether selection styling may show.
     */
    public void bindData(final RechargeMoneyInfo bean, final int position, int styleType, final int itemListSize, boolean selectFlag) {
        // The context is cast to Activity, so binding outside an Activity context fails here. A
        // destroyed activity leaves the card untouched.
        if (CheckUtils.activityIsDestroy((Activity) getContext())) {
            return;
        }

        // A null item hides the whole card. The setVisibility(VISIBLE) at the end shows it again
        // on a later valid bind.
        if (bean == null) {
            setVisibility(GONE);
            return;
        }
        this.styleType = styleType;
        this.index = position;
        this.moneyInfo = bean;

        // 标题
        String discountTitle = !TextUtils.isEmpty(bean.getDiscountTitle()) ? bean.getDiscountTitle() : "";

        // 描述
        String discountDescr = bean.getDiscountDescr();

        String discountPrice = "";
        String oldPrice = "";
        // Price selection works like this. For web pay with the "webPayList" type, it uses the web
        // local final discount price and the web local money as returned, with no empty fallback.
        // For styleType 1, it uses the discount price and the formatted real price. Any other
        // styleType uses the shown real discount price over the discount price. For example, with
        // styleType 2 and no web pay, tvPriceOriginal shows getDiscountPrice struck through.
        if (bean.isWebPay() && TextUtils.equals(bean.getShowWebPayType(), "webPayList")) {
            discountPrice = bean.getWebLocalFinalDiscountPrice();
            oldPrice = bean.getWebLocalMoney();
        } else {
            if (styleType == 1) {
                discountPrice = !TextUtils.isEmpty(bean.getDiscountPrice()) ? bean.getDiscountPrice() : "";
                oldPrice = !TextUtils.isEmpty(bean.getFormattedPriceReal()) ? bean.getFormattedPriceReal() : "";
            } else {
                discountPrice = !TextUtils.isEmpty(bean.getShowRealDiscountPrice()) ? bean.getShowRealDiscountPrice() : "";
                oldPrice = !TextUtils.isEmpty(bean.getDiscountPrice()) ? bean.getDiscountPrice() : "";
            }
        }

        priceText = oldPrice;

        // dUnit
        String dUnitText = !TextUtils.isEmpty(bean.getDunit()) ? bean.getDunit() : "";

        // Both params are changed in place here and put back on their views only after the
        // language and padding steps below.
        MarginLayoutParams layoutParams1 = (MarginLayoutParams) binding.tvSubTitleNew1.getLayoutParams();
        MarginLayoutParams layoutParams2 = (MarginLayoutParams) binding.tvSubTitleNew2.getLayoutParams();
        // For Korean, Thai and Japanese, prices use 18sp with 2dp and 4dp top margins. Every other
        // language gets 19sp with 3dp and 5dp.
        if (TextUtils.equals(LanguageUtils.getCurrentLanguage(), "ko") || TextUtils.equals(LanguageUtils.getCurrentLanguage(), "th")
                || TextUtils.equals(LanguageUtils.getCurrentLanguage(), "ja")) {
            TextViewUtils.setTextSize(binding.tvPriceNew, 18);
            TextViewUtils.setTextSize(binding.tvOriginalPriceAnim, 18);
            TextViewUtils.setTextSize(binding.tvSubTitleNew1, 10);
            layoutParams1.topMargin = DimensionPixelUtil.dip2px(getContext(), 2);
            layoutParams2.topMargin = DimensionPixelUtil.dip2px(getContext(), 4);
        } else {
            TextViewUtils.setTextSize(binding.tvPriceNew, 19);
            TextViewUtils.setTextSize(binding.tvOriginalPriceAnim, 19);
            TextViewUtils.setTextSize(binding.tvSubTitleNew1, 10);
            layoutParams1.topMargin = DimensionPixelUtil.dip2px(getContext(), 3);
            layoutParams2.topMargin = DimensionPixelUtil.dip2px(getContext(), 5);
        }
        // ja特殊处理 4，2，4，3
        if (TextUtils.equals(LanguageUtils.getCurrentLanguage(), "ja")) {
            binding.tvSubTitleNew1.setPadding(getContext().getResources().getDimensionPixelSize(R.dimen.gn_dp_4), getContext().getResources().getDimensionPixelSize(R.dimen.gn_dp_2), getContext().getResources().getDimensionPixelSize(R.dimen.gn_dp_4), getContext().getResources().getDimensionPixelSize(R.dimen.gn_dp_3));
        }
        TextViewUtils.setEucMediumStyle(binding.tvSubTitleNew1);
        binding.tvSubTitleNew1.setLayoutParams(layoutParams1);
        binding.tvSubTitleNew2.setLayoutParams(layoutParams2);

        // MemberDiscountTip 动态文案
        String memberDiscountTipText = "";
        // The tip is used as a format string, with the discount price first and the original price
        // second. For example, "Now %s, was %s" with "$4.99" and "$9.99" gives "Now $4.99, was
        // $9.99". A bad pattern or wrong argument type throws, and the tip is then left empty.
        if (!TextUtils.isEmpty(bean.getMemberDiscountTip())) {
            try {
                if (bean.isWebPay() && TextUtils.equals(bean.getShowWebPayType(), "webPayList")) {
                    memberDiscountTipText = String.format(bean.getMemberDiscountTip(), bean.getWebLocalFinalDiscountPrice(), bean.getWebLocalMoney());
                } else {
                    memberDiscountTipText = String.format(bean.getMemberDiscountTip(), discountPrice, oldPrice);
                }
            } catch (Exception e) {
                memberDiscountTipText = "";
            }
        }

        // The title put into tvPriceNew here is replaced further down by the formatted price and
        // unit. Only tvTitleNew keeps the title, through applyItemStyle.
        TextViewUtils.setText(binding.tvPriceNew, discountTitle);
        TextViewUtils.setText(binding.tvPriceOriginal, oldPrice);
        TextViewUtils.setText(binding.tvSubTitleNew1, discountDescr);
        TextViewUtils.setText(binding.tvSubTitleNew2, memberDiscountTipText);
        TextViewUtils.setText(binding.tvSubTitleNew3, bean.getMemberRenewTip());

        // set bg
        applyItemStyle(position, discountTitle, selectFlag, bean.isSelect());

        // web设置阿语
        if (getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            binding.tvPriceNew.setTextDirection(View.TEXT_DIRECTION_RTL);
            binding.tvPriceOriginal.setTextDirection(View.TEXT_DIRECTION_RTL);
            binding.tvOriginalPriceAnim.setTextDirection(View.TEXT_DIRECTION_RTL);
        } else {
            binding.tvPriceNew.setTextDirection(View.TEXT_DIRECTION_LTR);
            binding.tvPriceOriginal.setTextDirection(View.TEXT_DIRECTION_LTR);
            binding.tvOriginalPriceAnim.setTextDirection(View.TEXT_DIRECTION_LTR);
        }

        if (binding.tvPriceNew != null) {
            binding.tvPriceNew.setText(RechargeItemUtils.getPriceDunitShow(getContext(), position, discountPrice, dUnitText, 10));
        }

        // 动画开启前，判空且清空
        if (priceAnimator != null && priceAnimator.isRunning()) {
            priceAnimator.cancel();
            priceAnimator = null;
        }

        // web支付特殊的动画操作
        if (bean.isWebPay()) {
            // 默认隐藏,可能出现需要动画开启
            binding.tvPriceNew.setVisibility(INVISIBLE);
            binding.tvPriceNew.setText(RechargeItemUtils.getPriceDunitShow(getContext(), position, discountPrice, dUnitText, 10));
            TextViewUtils.setText(binding.tvPriceOriginal, oldPrice);

            // 点击 google 支付后，回来，逐个开启动画
            if (bean.isStartWebPayAnimator() && MemberCouponHelper.getHelper().isWebPayRefreshing()) {
                binding.tvPriceNew.post(() -> {
                    startPriceAnimation();
                });
            } else {
                binding.tvPriceNew.setVisibility(VISIBLE);
            }
        } else {
            binding.tvPriceNew.setText(RechargeItemUtils.getPriceDunitShow(getContext(), position, discountPrice, dUnitText, 10));
            TextViewUtils.setText(binding.tvPriceOriginal, oldPrice);

            binding.tvPriceNew.setVisibility(VISIBLE);
        }

        // On tap, pick the card style by priority (pop flag wins over renew member, which wins
        // over dynamic effect 1) before reporting the item through clickListener.onCardClick.
        setOnClickListener(v -> {
            // The click handler reads clickListener when tapped, so a listener set after bindData
            // still gets taps. The card style is written into the bean before onCardClick, so the
            // receiver can read it from the bean.
            if (clickListener != null && bean != null) {
                if (bean.isMemberDiscountPopFlag()) {
                    bean.setMemberCardStyle(MemberUtils.CARD_STYLE_MEMBER_DISCOUNT_POP);
                } else if (bean.isRenewTimeMember()) {
                    bean.setMemberCardStyle(MemberUtils.CARD_STYLE_MEMBER_DISCOUNT_RENEW);
                } else if (bean.getShowDynamicEffect() == 1) {
                    bean.setMemberCardStyle(MemberUtils.CARD_STYLE_MEMBER_DISCOUNT_DYNAMIC);
                } else {
                    bean.setMemberCardStyle(MemberUtils.CARD_STYLE_MEMBER_DISCOUNT);
                }
                clickListener.onCardClick(bean, bean.getDiscountType());
            }
            // The analytics tracking call runs on every tap, even when no listener is set.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // For these list sizes clickListener.onCardShow fires during binding, with no tap. The listener
        // must therefore be set before bindData, or this step is silently skipped.
        if ((itemListSize == RechargeMemberView.TYPE_HALF_SCREEN || itemListSize == RechargeMemberView.TYPE_HALF_SCREEN_COMPACT ||
                itemListSize == RechargeMemberView.TYPE_HALF_SCREEN_OTHER) && clickListener != null) {
            // Same style priority as the click handler: pop flag, then renew member, then dynamic
            // effect 1, else the plain member discount style. Keep both chains in the same order.
            if (bean.isMemberDiscountPopFlag()) {
                bean.setMemberCardStyle(MemberUtils.CARD_STYLE_MEMBER_DISCOUNT_POP);
            } else if (bean.isRenewTimeMember()) {
                bean.setMemberCardStyle(MemberUtils.CARD_STYLE_MEMBER_DISCOUNT_RENEW);
            } else if (bean.getShowDynamicEffect() == 1) {
                bean.setMemberCardStyle(MemberUtils.CARD_STYLE_MEMBER_DISCOUNT_DYNAMIC);
            } else {
                bean.setMemberCardStyle(MemberUtils.CARD_STYLE_MEMBER_DISCOUNT);
            }
            clickListener.onCardShow(bean, bean.getDiscountType());
        }

        // The corner label comes after the price setup because updateRightLabel may start the scan
        // animation, which calls getScanningView and adds the scan image to the card.
        updateRightLabel(bean);

        // 设置大小
        setViewParam(itemListSize);

        // Shows the card again if an earlier bind with a null item hid it.
        setVisibility(VISIBLE);
    }

    /**
     * Puts the last original price in the new-price slot and hides the struck-through copy. Before
     * any bindData, priceText is null.
     */
    public void resetPriceText() {
        TextViewUtils.setText(binding.tvPriceNew, priceText);
        binding.tvPriceOriginal.setVisibility(GONE);
    }

    /**
     * The position is compared against CARD_STYLE_BG3 to choose between the gold style and the
     * dark style. canShow gates the selected state, and currencySelect is the item's own
     * selection.
     */
    public void applyItemStyle(int position, String discountTitle, boolean canShow, boolean currencySelect) {

        ViewGroup.MarginLayoutParams layoutParams1 = (ViewGroup.MarginLayoutParams) binding.imgRightNew.getLayoutParams();
        ViewGroup.MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams) binding.memberViewBgNew.getLayoutParams();

        // Position CARD_STYLE_BG3 gets the gold style: own background, no inner background view, and zero
        // margins on the corner image.
        if (position == RechargeMemberView.CARD_STYLE_BG3) {
            // This must run before getScanningView creates the scan image, because the alpha is
            // applied only at creation.
            scanAlpha = 0.6f;

            binding.memberViewDiscountLayout.setBackgroundResource(R.drawable.shape_recharge_member_view_bg3);
            binding.memberViewBgNew.setVisibility(GONE);

            // 黄金文案
            binding.tvTitleNew.setText(RechargeItemUtils.getGradientSpan(discountTitle, ContextCompat.getColor(getContext(), R.color.yellow_7C3B00), ContextCompat.getColor(getContext(), R.color.yellow_5A2B00), true));

            binding.imgRightNew.setImageResource(R.drawable.ic_recharge_member_discount_right3);

            // 金额黄金
            binding.tvPriceNew.setTextColor(getResources().getColor(R.color.yellow_7C3B00));
            binding.tvOriginalPriceAnim.setTextColor(getResources().getColor(R.color.yellow_7C3B00));
            binding.tvPriceOriginal.setTextColor(getResources().getColor(R.color.yellow_9D6D19));

            binding.tvSubTitleNew1.setTextColor(getResources().getColor(R.color.yellow_FFEDBD));
            binding.tvSubTitleNew1.setBackgroundResource(R.drawable.shape_recharge_sub_title_bg3);
            binding.tvSubTitleNew2.setTextColor(getResources().getColor(R.color.yellow_9D6D19));
            binding.tvSubTitleNew3.setTextColor(getResources().getColor(R.color.yellow_9D6D19));

            layoutParams1.topMargin = 0;
            layoutParams1.rightMargin = 0;
            layoutParams1.bottomMargin = 0;
        } else {
            // In the dark style both the corner image and the inner background use 1dp margins,
            // and a selected card widens them to 1.5dp. For example, on a selected card
            // memberViewBgNew gets 1.5dp on all four sides under the selected background shape.
            scanAlpha = 0.2f;

            int margin15 = getContext().getResources().getDimensionPixelSize(R.dimen.gn_dp_1_5);
            int margin1 = getContext().getResources().getDimensionPixelSize(R.dimen.gn_dp_1);

            layoutParams1.topMargin = margin1;
            layoutParams1.rightMargin = margin1;
            layoutParams1.bottomMargin = margin1;

            if (canShow) {
                // 选中状态
                if (currencySelect) {
                    layoutParams1.topMargin = margin15;
                    layoutParams1.setMarginEnd(margin15);
                    layoutParams1.bottomMargin = margin15;
                    layoutParams2.setMargins(margin15, margin15, margin15, margin15);
                    binding.memberViewDiscountLayout.setBackgroundResource(R.drawable.shape_recharge_member_view_selected);

                } else {
                    binding.memberViewDiscountLayout.setBackgroundResource(R.drawable.shape_recharge_member_view_normal);
                    layoutParams2.setMargins(margin1, margin1, margin1, margin1);
                }
            } else {
                binding.memberViewDiscountLayout.setBackgroundResource(R.drawable.shape_recharge_member_view_normal);
                layoutParams2.setMargins(margin1, margin1, margin1, margin1);
            }

            binding.memberViewBgNew.setVisibility(VISIBLE);

            binding.tvTitleNew.setText(RechargeItemUtils.getGradientSpan(discountTitle, ContextCompat.getColor(getContext(), R.color.yellow_FDE5AE), ContextCompat.getColor(getContext(), R.color.yellow_EDB54F), true));

            binding.imgRightNew.setImageResource(R.drawable.ic_recharge_member_discount_right4);

            binding.tvPriceNew.setTextColor(getResources().getColor(R.color.yellow_F5CD7E));
            binding.tvOriginalPriceAnim.setTextColor(getResources().getColor(R.color.yellow_F5CD7E));
            binding.tvPriceOriginal.setTextColor(getResources().getColor(R.color.yellow_B19358));

            binding.tvSubTitleNew1.setTextColor(getResources().getColor(R.color.black_302A24));
            binding.tvSubTitleNew1.setBackgroundResource(R.drawable.shape_recharge_sub_title_bg4);
            binding.tvSubTitleNew2.setTextColor(getResources().getColor(R.color.yellow_B0A893));
            binding.tvSubTitleNew3.setTextColor(getResources().getColor(R.color.yellow_B0A893));
        }
        // 设置阿语
        if (getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            binding.tvSubTitleNew2.setTextDirection(View.TEXT_DIRECTION_RTL);
        } else {
            binding.tvSubTitleNew2.setTextDirection(View.TEXT_DIRECTION_LTR);
        }

        // The margins were changed on the params objects themselves, so setting them back here
        // applies the changes.
        binding.imgRightNew.setLayoutParams(layoutParams1);
        binding.memberViewBgNew.setLayoutParams(layoutParams2);

        // The title size is set after the gradient text and is the same, 15sp, for both styles.
        TextViewUtils.setTextSize(binding.tvTitleNew, 15);

        // 设置右上角右飞
        if (getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            // Mirrors the corner image horizontally for right-to-left layouts.
            binding.imgRightNew.setRotationY(180);  // 关键：水平翻转
        }
    }

    /**
     * A fillType of "-1" shows only corMsgPure in the single-token style. If corMsgPure is empty,
     * the whole label row is hidden. Any other fillType is itself shown as the label text, with
     * corMsg in the limit text in the multi-token style.
     */
    public void setRightLabel(String corMsg, String fillType, String corMsgPure) {
        binding.llRightLabelLayout.setVisibility(VISIBLE);
        if (TextUtils.equals(fillType, "-1")) {
            if (!TextUtils.isEmpty(corMsgPure)) {
                TextViewUtils.setText(binding.tvRightLabel, corMsgPure);
                binding.tvRightLabel.setVisibility(VISIBLE);
                binding.tvRightLimit.setVisibility(GONE);
            } else {
                binding.tvRightLabel.setVisibility(GONE);
                binding.llRightLabelLayout.setVisibility(GONE);
            }
            setRightLabelStyle(false);
        } else {
            TextViewUtils.setText(binding.tvRightLabel, fillType);
            TextViewUtils.setText(binding.tvRightLimit, corMsg);
            binding.tvRightLabel.setVisibility(VISIBLE);
            setRightLabelStyle(true);
        }
    }

    /**
     * This has three outcomes. With an active discount window and a usable countdown time, it
     * starts the helper countdown and follows its ticks. With an active window but a time of 0 or
     * -1, it shows the static corner text. With no active window, it shows the static corner text,
     * and for any type other than 1 it also stops the countdown and dismisses the scan.
     */
    public final void updateRightLabel(RechargeMoneyInfo bean) {
        if (bean == null) {
            return;
        }
        int type = bean.getShowDynamicEffect();
        // Without a dynamic-effect pop object, the countdown gets an empty limited-time string.
        String limitedTime = bean.getDynamicEffectPopVo() != null ? bean.getDynamicEffectPopVo().getLimitedTime() : "";
        if (isCountDownActive(type, bean.isRenewTimeMember(), bean.isMemberDiscountPopFlag(), bean.isNewStyle())) {
            // 倒计时
            binding.llRightLabelLayout.setVisibility(VISIBLE);
            long countDownTime = MemberCouponHelper.getDiscountDialogTime(bean.isMemberDiscountPopFlag(), bean.isRenewTimeMember(), bean.isNewStyle());
            // The values 0 and -1 both skip the countdown and use the plain corner text branch
            // below.
            if (countDownTime != 0 && countDownTime != -1) {
                // 设置倒计时
                MemberCouponHelper.getHelper().startCountDown(MemberCouponHelper.getContinueCountDownTime(bean.isRenewTimeMember(), bean.isMemberDiscountPopFlag(), bean.isNewStyle()), limitedTime, bean.isNewStyle());
                // 监听倒计时变化
                MemberCouponHelper.getHelper().setCountDownListener(new MemberCouponHelper.MemberCouponCountDownListener() {
                    @Override
                    public void onCountDownFinish() {
                        // Callbacks may come after the screen is gone, so each one checks the
                        // activity before touching views.
                        if (getContext() == null || CheckUtils.activityIsDestroy((Activity) getContext())) {
                            return;
                        }
                        setCouponDismissPrice(true);
                        // While skipCountDownFinish is set, the corner text is not restored on
                        // finish. The flag is cleared after every finish, so it affects only one
                        // finish.
                        if (bean != null && !MemberCouponHelper.getHelper().skipCountDownFinish) {
                            TextViewUtils.setText(binding.tvRightLabel, bean.getMemberCorner());
                            binding.tvRightLabel.setVisibility(VISIBLE);
                            setRightLabelStyle(false);
                        }
                        MemberCouponHelper.getHelper().skipCountDownFinish = false;
                    }

                    @Override
                    public void onCountDownTick(String leftTime, String fillType) {
                        if (getContext() == null || CheckUtils.activityIsDestroy((Activity) getContext())) {
                            return;
                        }
                        // Each tick writes the fill type into the label and the remaining time
                        // into the limit text. It then re-shows both views in case an earlier
                        // static bind hid them.
                        TextViewUtils.setText(binding.tvRightLabel, fillType);
                        TextViewUtils.setText(binding.tvRightLimit, leftTime);
                        if (binding.tvRightLabel.getVisibility() == GONE) {
                            binding.tvRightLabel.setVisibility(VISIBLE);
                        }
                        if (binding.tvRightLimit.getVisibility() == GONE) {
                            binding.tvRightLimit.setVisibility(VISIBLE);
                        }
                        setRightLabelStyle(true);
                        // Runs the scan animation with false on every tick. Each call goes through
                        // getScanningView, which reuses the same image.
                        setCouponDismissPrice(false);
                    }
                });
            } else {
                if (!TextUtils.isEmpty(bean.getMemberCorner())) {
                    TextViewUtils.setText(binding.tvRightLabel, bean.getMemberCorner());
                    binding.tvRightLabel.setVisibility(VISIBLE);
                    setRightLabelStyle(false);
                } else {
                    binding.tvRightLabel.setVisibility(GONE);
                    binding.llRightLabelLayout.setVisibility(GONE);
                }
                binding.tvRightLimit.setVisibility(GONE);

            }
        } else {
            binding.tvRightLimit.setVisibility(GONE);
            if (!TextUtils.isEmpty(bean.getMemberCorner())) {
                TextViewUtils.setText(binding.tvRightLabel, bean.getMemberCorner());
                binding.tvRightLabel.setVisibility(VISIBLE);
                setRightLabelStyle(false);
            } else {
                binding.tvRightLabel.setVisibility(GONE);
                binding.llRightLabelLayout.setVisibility(GONE);
            }
            // Type 1 keeps any running countdown and scan image. Every other type stops them and
            // hides the scan image.
            if (type != 1) {
                setCouponDismissPrice(true);
                // 取消定时任务
                MemberCouponHelper.getHelper().cancelCountDown();
                if (scanningView != null) {
                    scanningView.setVisibility(INVISIBLE);
                }
            }
        }
    }

    /**
     * Rebuilds only the corner label from the last bound item, and does nothing before the first
     * bind.
     */
    public void refresh() {
        updateRightLabel(moneyInfo);
    }

    /**
     * getScanningView is called before the animation starts, so the scan image exists and is
     * visible when startScanAnimation receives it.
     */
    public void setCouponDismissPrice(boolean title) {
        MemberCouponHelper.getHelper().startScanAnimation(this, getScanningView(), 132, title);
    }

    /**
     * Multi-token shows the limit text beside the label in medium style. Single-token hides it and
     * uses semi-bold for Korean, Thai and Japanese, and semi-bold italic for other languages.
     */
    private void setRightLabelStyle(boolean multiToken) {
        if (multiToken) {
            TextViewUtils.setEucMediumStyle(binding.tvRightLabel);
            TextViewUtils.setEucMediumStyle(binding.tvRightLimit);
            binding.tvRightLimit.setVisibility(VISIBLE);
        } else {
            binding.tvRightLimit.setVisibility(GONE);
            if (TextUtils.equals(LanguageUtils.getCurrentLanguage(), "ko") || TextUtils.equals(LanguageUtils.getCurrentLanguage(), "th") || TextUtils.equals(LanguageUtils.getCurrentLanguage(), "ja")){
                TextViewUtils.setPopSemiBold(binding.tvRightLabel);
            }else {
                TextViewUtils.setPopSemiBoldItalic(binding.tvRightLabel);
            }
        }
    }

    /**
     * bindData reads this listener during binding for half-screen sizes, while the click handler
     * reads it at tap time.
     */
    public void setRechargeMemberViewClickListener(RechargeMemberViewClickListener rechargeMemberViewClickListener) {
        this.clickListener = rechargeMemberViewClickListener;
    }

    /**
     * Height is always 132dp and width is the screen width minus 24dp. For example, a 1080px
     * screen at density 3 gives 1080 - 72 = 1008px. A size of 1 gets 3dp side margins and keeps
     * the earlier bottom margin, 3 gets 12dp sides and a 10dp bottom, and any other size gets 12dp
     * on all three.
     */
    public void setViewParam(int itemListSize) {
        try {
            LinearLayout.LayoutParams layoutParams = (LayoutParams) binding.memberViewDiscountLayout.getLayoutParams();
            layoutParams.height = getContext().getResources().getDimensionPixelSize(R.dimen.gn_dp_132);

            if (itemListSize == 1) {
                layoutParams.width = DeviceUtils.getWidthReturnInt() - getContext().getResources().getDimensionPixelSize(R.dimen.gn_dp_24);
                layoutParams.setMarginEnd(getContext().getResources().getDimensionPixelSize(R.dimen.gn_dp_3));
                layoutParams.setMarginStart(getContext().getResources().getDimensionPixelSize(R.dimen.gn_dp_3));

            } else if (itemListSize == 3) {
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

            // Any exception, such as params that are not LinearLayout params, is swallowed, and
            // the card keeps its previous size.
            binding.memberViewDiscountLayout.setLayoutParams(layoutParams);
        } catch (Exception e) {
        }
    }

}
