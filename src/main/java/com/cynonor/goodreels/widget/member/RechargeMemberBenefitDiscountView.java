/*
 * Renders one membership-discount card on a recharge screen from a RechargeMoneyInfo. bindData
 * picks a new-price and original-price pair for the card, builds the subtitle from a format tip
 * and applies a color palette. It then wires click and show callbacks, updates the corner label
 * and sizes the card. The corner label and the scanning overlay are driven by the shared
 * MemberCouponHelper singleton, whose countdown ticks call back into this view through
 * setCouponDismissPrice. Fields written by bindData (price, moneyInfo) feed the later calls
 * restorePrice and refresh, so those two only make sense after a bind.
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
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.databinding.ViewRechargeMemberBenefitDiscountLayoutBinding;
import com.cynonor.goodreels.widget.member.RechargeMemberViewClickListener;
import com.cynonor.goodreels.model.RechargeMoneyInfo;
import com.cynonor.goodreels.utils.CheckUtils;
import com.cynonor.goodreels.utils.DeviceUtils;
import com.cynonor.goodreels.utils.LanguageUtils;
import com.cynonor.goodreels.utils.MemberUtils;
import com.cynonor.goodreels.utils.RechargeItemUtils;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.Locale;

/**
 * A vertical LinearLayout that inflates its own layout, so it can be built in code or from XML
 * with the same result.
 */
public class RechargeMemberBenefitDiscountView extends LinearLayout {
    /**
     * Inflated in init and attached to this view; every other method reaches the child views
     * through it.
     */
    public ViewRechargeMemberBenefitDiscountLayoutBinding binding;
    /**
     * Style from the last bind; applyColorStyle compares it against
     * RechargeMemberView.STYLE_YELLOW to choose a palette.
     */
    public int memberStyle;
    /**
     * Gets card clicks and card-show events; it must be set before bindData, because the show
     * event is sent only if it is already present at bind time.
     */
    public RechargeMemberViewClickListener clickListener;


    /**
     * Held so that a later bindData can cancel a slide-in that is still running.
     */
    public AnimatorSet priceAnimator;

    /**
     * Alpha given to the scanning overlay once, when it is created.
     */
    public float scanAlpha = 0.3f;
    /**
     * The original or real price text from the last bind; restorePrice writes it back into the
     * new-price view.
     */
    public String price;
    /**
     * A value of 1 selects discountPrice and formattedPriceReal as the price pair; any other value
     * uses showRealDiscountPrice and discountPrice.
     */
    public int layoutType;
    /**
     * Created lazily by getScanningImage and reused afterward, so it is added to the layout only
     * once.
     */
    public ImageView scanningImage;

    /**
     * The last bound bean; refresh re-runs the label logic with it.
     */
    public RechargeMoneyInfo moneyInfo;

    /**
     * Every constructor ends in init, so the binding exists however the view is created.
     */
    public RechargeMemberBenefitDiscountView(Context context) {
        super(context);
        init();
    }

    public RechargeMemberBenefitDiscountView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RechargeMemberBenefitDiscountView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * attachToRoot is true, so the inflated layout becomes a child of this view. The
     * strike-through is OR-ed into the existing paint flags so that the other flags are kept.
     */
    public final void init() {
        setLayoutParams(new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_recharge_member_benefit_discount_layout, this, true);
        Paint paint = new Paint();
        paint.setStrikeThruText(true);
        //给TextView添加删除线
        binding.tvPriceOriginal.setPaintFlags(binding.tvPriceOriginal.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Under RTL the background is mirrored with a 180-degree Y rotation, and the subtitle
        // direction is forced to match the layout direction in both cases.
        if (getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            binding.memberViewBgNew.setRotationY(180);
            binding.tvSubTitleNew.setTextDirection(TextView.TEXT_DIRECTION_RTL);
        } else {
            binding.tvSubTitleNew.setTextDirection(TextView.TEXT_DIRECTION_LTR);
        }
    }

    /**
     * The helper may return null; then nothing starts, and a web-pay price that bindData set to
     * INVISIBLE stays hidden.
     */
    public final void startPriceAnimator() {
        priceAnimator = MemberCouponHelper.getHelper().createSlideInAnimator(binding.tvPriceNew);
        if (priceAnimator != null) {
            priceAnimator.addListener(new AnimatorListener(this));
            priceAnimator.start();
        }
    }

    /**
     * Returns null only when the binding is null.
     */
    public View getPriceView() {
        if (binding != null)
            return binding.tvPriceNew;
        return null;
    }


    /**
     * The destroyed-activity check casts the context to Activity, so the view must be hosted with
     * an Activity context. A null bean hides the card and leaves the earlier state untouched.
     */
    public void bindData(RechargeMoneyInfo bean, int memberStyle, int layoutType, int viewType, boolean enableSelect) {
        if (CheckUtils.activityIsDestroy((Activity) getContext()))
            return;
        if (bean == null) {
            setVisibility(View.GONE);
            return;
        }
        this.layoutType = layoutType;

        this.memberStyle = memberStyle;
        this.moneyInfo = bean;

        // A missing title becomes an empty string, so applyColorStyle always gets a non-null
        // value.
        String title = TextUtils.isEmpty(bean.getDiscountTitle()) ? "" : bean.getDiscountTitle();
        String amount = "";
        String priceRealText = "";
        bean.getDiscountDescr();

        // Chooses the new and original price strings. For a web-pay list these are the local final
        // discount price and the local money. For layoutType 1 they are discountPrice and
        // formattedPriceReal. Otherwise they are showRealDiscountPrice and discountPrice. Empty
        // sources leave "".
        if (bean.isWebPay() && TextUtils.equals(bean.getShowWebPayType(), "webPayList")) {
            amount = bean.getWebLocalFinalDiscountPrice();
            priceRealText = bean.getWebLocalMoney();
        } else if (this.layoutType == 1) {
            if (!TextUtils.isEmpty(bean.getDiscountPrice())) {
                amount = bean.getDiscountPrice();
            }
            if (!TextUtils.isEmpty(bean.getFormattedPriceReal())) {
                priceRealText = bean.getFormattedPriceReal();
            }
        } else {
            if (!TextUtils.isEmpty(bean.getShowRealDiscountPrice())) {
                amount = bean.getShowRealDiscountPrice();
            }
            if (!TextUtils.isEmpty(bean.getDiscountPrice())) {
                priceRealText = bean.getDiscountPrice();
            }
        }
        // The second string of the pair is what restorePrice later shows.
        this.price = priceRealText;
        String unit = "";
        if (!TextUtils.isEmpty(bean.getDunit())) {
            unit = bean.getDunit();
        }

        String subTitle = "";
        // The tip is a format pattern filled with the new price and then the original price. For
        // example, "%s / %s" with "$4.99" and "$9.99" gives "$4.99 / $9.99". Any format error
        // leaves the subtitle empty.
        String memberDiscountTip = bean.getMemberDiscountTip();
        if (!TextUtils.isEmpty(memberDiscountTip)) {
            try {
                // This branch passes the same two web values that were given to amount and
                // priceRealText above.
                if (bean.isWebPay() && TextUtils.equals(bean.getShowWebPayType(), "webPayList")) {
                    subTitle = String.format(memberDiscountTip, bean.getWebLocalFinalDiscountPrice(), bean.getWebLocalMoney());
                } else {
                    subTitle = String.format(memberDiscountTip, amount, priceRealText);
                }
            } catch (Exception e) {
            }
        }

        TextViewUtils.setText(binding.tvSubTitleNew, subTitle);
        TextViewUtils.setText(binding.tvSubTitleNew2, bean.getMemberRenewTip());
        // enableSelect lets the selection marker appear at all; bean.isSelect then decides whether
        // it actually shows.
        applyColorStyle(memberStyle, title, enableSelect, bean.isSelect());

        binding.mBenefitsView.setBindData(bean.getBenefits());

        // Text direction is set again on every bind from the current layout direction.
        if (getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            binding.tvPriceNew.setTextDirection(TextView.TEXT_DIRECTION_RTL);
            binding.tvPriceOriginal.setTextDirection(TextView.TEXT_DIRECTION_RTL);
            binding.tvOriginalPriceAnim.setTextDirection(TextView.TEXT_DIRECTION_RTL);
        } else {
            binding.tvPriceNew.setTextDirection(TextView.TEXT_DIRECTION_LTR);
            binding.tvPriceOriginal.setTextDirection(TextView.TEXT_DIRECTION_LTR);
            binding.tvOriginalPriceAnim.setTextDirection(TextView.TEXT_DIRECTION_LTR);
        }
        // An animation started for an earlier bind is stopped before the price text is replaced.
        if (priceAnimator != null && priceAnimator.isRunning()) {
            priceAnimator.cancel();
            priceAnimator = null;
        }

        // For web pay, the price is hidden first. When the bean asks for the animation and the
        // helper is refreshing, startPriceAnimator is posted so that it runs after the view has
        // been laid out; otherwise the price is shown at once.
        if (bean.isWebPay()) {
            binding.tvPriceNew.setVisibility(INVISIBLE);
            binding.tvPriceNew.setText(RechargeItemUtils.getPriceDunitShow(getContext(), memberStyle, amount, unit, 10));
            TextViewUtils.setText(binding.tvPriceOriginal, priceRealText);
            if (bean.isStartWebPayAnimator() && MemberCouponHelper.getHelper().isWebPayRefreshing()) {
                binding.tvPriceNew.post(() -> startPriceAnimator());
            } else {
                binding.tvPriceNew.setVisibility(VISIBLE);
            }
        } else {
            binding.tvPriceNew.setText(RechargeItemUtils.getPriceDunitShow(getContext(), memberStyle, amount, unit, 10));
            TextViewUtils.setText(binding.tvPriceOriginal, priceRealText);
            binding.tvPriceNew.setVisibility(VISIBLE);
        }

        // The lambda captures this bean, so each bind replaces the handler. The card style is
        // picked in priority order: discount pop, then renew time, then dynamic effect equal to 1,
        // then default. The tracking call runs even when there is no listener.
        setOnClickListener(v -> {
            if (clickListener != null && bean != null) {
                if (bean.isMemberDiscountPopFlag()) {
                    bean.setMemberCardStyle(MemberUtils.CARD_STYLE_DISCOUNT_POP);
                } else if (bean.isRenewTimeMember()) {
                    bean.setMemberCardStyle(MemberUtils.CARD_STYLE_RENEW_TIME);
                } else if (bean.getShowDynamicEffect() == 1) {
                    bean.setMemberCardStyle(MemberUtils.CARD_STYLE_DYNAMIC_EFFECT);
                } else {
                    bean.setMemberCardStyle(MemberUtils.CARD_STYLE_DEFAULT);
                }
                clickListener.onCardClick(bean, bean.getDiscountType());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Only dialog, bottom-dialog and pop-window hosts get onCardShow, using the same style
        // precedence. It fires on every bindData call, not only on the first.
        if (viewType == RechargeMemberView.TYPE_DIALOG
                || viewType == RechargeMemberView.TYPE_BOTTOM_DIALOG
                || viewType == RechargeMemberView.TYPE_POP_WINDOW
        ) {
            if (clickListener != null) {
                if (bean.isMemberDiscountPopFlag()) {
                    bean.setMemberCardStyle(MemberUtils.CARD_STYLE_DISCOUNT_POP);
                } else if (bean.isRenewTimeMember()) {
                    bean.setMemberCardStyle(MemberUtils.CARD_STYLE_RENEW_TIME);
                } else if (bean.getShowDynamicEffect() == 1) {
                    bean.setMemberCardStyle(MemberUtils.CARD_STYLE_DYNAMIC_EFFECT);
                } else {
                    bean.setMemberCardStyle(MemberUtils.CARD_STYLE_DEFAULT);
                }
                clickListener.onCardShow(bean, bean.getDiscountType());
            }
        }
        // Visibility is set last, after the label and sizing, since the null-bean path had set
        // GONE.
        updateDiscountLabel(bean);
        setViewParam(viewType);
        setVisibility(VISIBLE);
    }

    /**
     * Shows the stored original or real price as the main price and hides the struck-through
     * original view.
     */
    public void restorePrice() {
        TextViewUtils.setText(binding.tvPriceNew, price);
        binding.tvPriceOriginal.setVisibility(GONE);
    }

    /**
     * Has two palettes. The yellow style always hides the selection marker and zeroes the arrow
     * image's top, right and bottom margins. The other style shows the marker only when both
     * isVisibleSelect and isSelect are true.
     */
    public void applyColorStyle(int memberStyle, String title, boolean isVisibleSelect, boolean isSelect) {
        MarginLayoutParams params = (MarginLayoutParams) binding.imgRightNew.getLayoutParams();
        binding.mBenefitsView.setBindViewColor(memberStyle);
        if (memberStyle == RechargeMemberView.STYLE_YELLOW) {
            binding.memberViewSelect.setVisibility(View.GONE);
            binding.memberViewBgNew.setBackgroundResource(R.drawable.shape_recharge_member_benefit_yellow_bg);
            binding.tvTitleNew.setTextColor(getResources().getColor(R.color.yellow_7C3B00));
            binding.imgRightNew.setImageResource(R.drawable.ic_recharge_member_benefit_yellow_right);
            binding.tvPriceNew.setTextColor(getResources().getColor(R.color.yellow_7C3B00));
            binding.tvOriginalPriceAnim.setTextColor(getResources().getColor(R.color.yellow_7C3B00));
            binding.tvPriceOriginal.setTextColor(getResources().getColor(R.color.yellow_9D6D19));
            binding.tvSubTitleNew.setTextColor(getResources().getColor(R.color.yellow_9D6D19));
            binding.tvSubTitleNew2.setTextColor(getResources().getColor(R.color.yellow_9D6D19));
            params.topMargin = 0;
            params.rightMargin = 0;
            params.bottomMargin = 0;
        } else {
            binding.memberViewBgNew.setBackgroundResource(R.drawable.shape_recharge_member_benefit_img_bg);
            if (isVisibleSelect) {
                if (isSelect) {
                    binding.memberViewSelect.setVisibility(View.VISIBLE);
                } else {
                    binding.memberViewSelect.setVisibility(View.GONE);
                }
            } else {
                binding.memberViewSelect.setVisibility(View.GONE);
            }
            binding.tvTitleNew.setTextColor(getResources().getColor(R.color.yellow_FFD281));
            binding.imgRightNew.setImageResource(R.drawable.ic_recharge_member_benefit_dark_right);
            binding.tvPriceNew.setTextColor(getResources().getColor(R.color.yellow_FDE5AE));
            binding.tvOriginalPriceAnim.setTextColor(getResources().getColor(R.color.yellow_FDE5AE));
            binding.tvPriceOriginal.setTextColor(getResources().getColor(R.color.yellow_9A8873));
            binding.tvSubTitleNew.setTextColor(getResources().getColor(R.color.yellow_9A8873));
            binding.tvSubTitleNew2.setTextColor(getResources().getColor(R.color.yellow_9A8873));

            // This depends on the marker visibility set just above. The arrow is offset by 1.5dp
            // at the top and right only while the marker is visible.
            if (binding.memberViewSelect.getVisibility() == View.VISIBLE) {
                params.setMargins(0
                        , getContext().getResources().getDimensionPixelSize(R.dimen.gn_dp_1_5)
                        , getContext().getResources().getDimensionPixelSize(R.dimen.gn_dp_1_5)
                        , 0);
            } else {
                params.setMargins(0, 0, 0, 0);
            }

        }
        binding.imgRightNew.setLayoutParams(params);
        // The title size is reset on every call, after the palette is applied.
        TextViewUtils.setTextSize(binding.tvTitleNew, 14);
        TextViewUtils.setText(binding.tvTitleNew, title);
        // Under RTL the arrow image is mirrored with a Y rotation.
        if (getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            binding.imgRightNew.setRotationY(180);
        }
    }

    /**
     * Shows the right-hand label. In the -1 mode, the save text is hidden and leftTime fills the
     * time view, and an empty leftTime hides the whole label. Any other rightTime shows both the
     * time and the save text.
     */
    public void setRightLabel(String leftTime,String rightTime,String rightText) {

        binding.llRightLabelLayout.setVisibility(View.VISIBLE);
        if (TextUtils.equals(rightTime, "-1")) {//  -1 为普通的 tv_limit_time

            binding.tvRightLabelSave.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(leftTime)) {
                TextViewUtils.setText(binding.tvRightLabelSave, rightText);
                TextViewUtils.setText(binding.tvRightLimitTime, leftTime);
                binding.tvRightLimitTime.setVisibility(View.VISIBLE);
            } else {
                binding.llRightLabelLayout.setVisibility(View.GONE);
            }
            setRightLabelStyle(false);
        } else {
            TextViewUtils.setText(binding.tvRightLimitTime, rightTime);
            TextViewUtils.setText(binding.tvRightLabelSave, rightText);
            binding.tvRightLabelSave.setVisibility(View.VISIBLE);
            binding.tvRightLimitTime.setVisibility(VISIBLE);
            setRightLabelStyle(true);
        }

    }

    /**
     * With pop text, only the time view gets the medium style. Without it, both views get
     * semi-bold for the three listed language codes and medium for every other language.
     */
    private void setRightLabelStyle(boolean havePopText) {
        if (havePopText) {
            TextViewUtils.setEucMediumStyle(binding.tvRightLimitTime);
        } else {
            if (TextUtils.equals(LanguageUtils.getCurrentLanguage(), "ko")
                    || TextUtils.equals(LanguageUtils.getCurrentLanguage(), "th")
                    || TextUtils.equals(LanguageUtils.getCurrentLanguage(), "ja")) {
                TextViewUtils.setPopSemiBold(binding.tvRightLimitTime);
                TextViewUtils.setPopSemiBold(binding.tvRightLabelSave);

            } else {
                TextViewUtils.setEucMediumStyle(binding.tvRightLimitTime);
                TextViewUtils.setEucMediumStyle(binding.tvRightLabelSave);
            }
        }
    }

    /**
     * The first call builds a 154dp square overlay and adds it to memberViewLayoutNew. Later calls
     * make that same instance visible again and return it.
     */
    public ImageView getScanningImage() {
        if (scanningImage != null) {
            scanningImage.setVisibility(View.VISIBLE);
            return scanningImage;
        }
        scanningImage = new ImageView(getContext());
        scanningImage.setLayoutParams(new LinearLayout.LayoutParams(getContext().getResources().getDimensionPixelSize(R.dimen.gn_dp_154),
                getContext().getResources().getDimensionPixelSize(R.dimen.gn_dp_154)));

        scanningImage.setImageResource(R.drawable.ic_member_card_scanning);
        scanningImage.setAlpha(scanAlpha);
        binding.memberViewLayoutNew.addView(scanningImage);
        return scanningImage;
    }

    /**
     * Sets the save text, then decides the corner label. If the discount window is active, it
     * either shows static corner text or starts a countdown. Otherwise it shows the corner text or
     * hides the label.
     */
    public final void updateDiscountLabel(RechargeMoneyInfo beans) {
        if (beans == null) return;
        int showDynamicEffect = beans.getShowDynamicEffect();

        String tipText = "";
        if (beans.isWebPay() && TextUtils.equals(beans.getShowWebPayType(), "webPayList")) {
            // The percent is formatted with Locale.ENGLISH, so the digits do not depend on the
            // device locale, and the result is prefixed with a fixed divider character. Outside
            // web-pay lists, the text comes from the dynamic-effect pop data, or "" when that data
            // is absent.
            tipText = "丨" + String.format(Locale.ENGLISH, getContext().getString(R.string.str_save_discount), beans.getWebDiscountPercent());
        } else {
            tipText = beans.getDynamicEffectPopVo() != null ? beans.getDynamicEffectPopVo().getShowSaveDisCount() : "";
        }

        TextViewUtils.setText(binding.tvRightLabelSave, tipText);

        if (isDiscountWindowActive(showDynamicEffect, beans.isRenewTimeMember(), beans.isMemberDiscountPopFlag(), beans.isNewStyle())) {
            binding.llRightLabelLayout.setVisibility(View.VISIBLE);
            long dialogTime = MemberCouponHelper.getDiscountDialogTime(beans.isMemberDiscountPopFlag(), beans.isRenewTimeMember(), beans.isNewStyle());
            // A dialog time of 0 or -1 means no countdown is started. The corner text replaces the
            // timer and the save text is hidden, or the whole label is hidden when there is no
            // corner text.
            if (dialogTime == 0 || dialogTime == -1) {
                if (!TextUtils.isEmpty(beans.getMemberCorner())) {
                    TextViewUtils.setText(binding.tvRightLimitTime, beans.getMemberCorner());
                    binding.tvRightLimitTime.setVisibility(VISIBLE);
                    binding.tvRightLabelSave.setVisibility(View.GONE);
                    setRightLabelStyle(false);
                    return;
                }
                binding.tvRightLimitTime.setVisibility(GONE);
                binding.llRightLabelLayout.setVisibility(View.GONE);
                return;
            }

            // The countdown runs on the shared helper. The listener closes over this view and
            // beans, so its ticks update this card's label.
            long countDownTime = MemberCouponHelper.getContinueCountDownTime(beans.isRenewTimeMember(), beans.isMemberDiscountPopFlag(), beans.isNewStyle());
            MemberCouponHelper.getHelper().startCountDown(countDownTime, "8", beans.isNewStyle());
            MemberCouponHelper.getHelper().setCountDownListener(new MemberCouponHelper.MemberCouponCountDownListener() {
                @Override
                public void onCountDownTick(String day, String hms) {
                    // Ticks can arrive after the host activity is gone, so updates stop once it is
                    // destroyed; the cast again requires an Activity context.
                    if (getContext() == null
                            || CheckUtils.activityIsDestroy((Activity) getContext())) {
                        return;
                    }
                    // Only the hms part is shown; day is unused. Each tick makes sure the save
                    // text is visible and asks the helper to run the scan with dismiss set to
                    // false.
                    TextViewUtils.setText(binding.tvRightLimitTime, hms);
                    if (binding.tvRightLabelSave.getVisibility() == GONE) {
                        binding.tvRightLabelSave.setVisibility(VISIBLE);
                    }
                    setRightLabelStyle(true);
                    setCouponDismissPrice(false);
                }

                @Override
                public void onCountDownFinish() {
                    if (getContext() == null
                            || CheckUtils.activityIsDestroy((Activity) getContext())) {
                        return;
                    }
                    // The scan is dismissed first. Unless the helper's skip flag is set, the timer
                    // text is swapped for the corner text. The flag is then cleared, so one skip
                    // covers a single finish.
                    setCouponDismissPrice(true);
                    if (!(beans == null || MemberCouponHelper.getHelper().skipCountDownFinish)) {

                        TextViewUtils.setText(binding.tvRightLimitTime, beans.getMemberCorner());
                        binding.tvRightLimitTime.setVisibility(VISIBLE);
                        binding.tvRightLabelSave.setVisibility(View.GONE);
                    }
                    MemberCouponHelper.getHelper().skipCountDownFinish = false;
                }
            });
        } else {
            // Outside the window, the corner text is shown with the plain style, or the whole
            // label is hidden.
            if (!TextUtils.isEmpty(beans.getMemberCorner())) {
                TextViewUtils.setText(binding.tvRightLimitTime, beans.getMemberCorner());
                binding.tvRightLimitTime.setVisibility(VISIBLE);
                setRightLabelStyle(false);
            } else {
                binding.tvRightLimitTime.setVisibility(GONE);
                binding.llRightLabelLayout.setVisibility(View.GONE);
            }

            // When the dynamic effect is not 1, the scan is dismissed, the shared countdown is
            // cancelled and the overlay is hidden. When it is 1, all three are left as they are.
            if (showDynamicEffect != 1) {
                setCouponDismissPrice(true);
                MemberCouponHelper.getHelper().cancelCountDown();
                if (scanningImage != null)
                    scanningImage.setVisibility(INVISIBLE);
            }
        }
    }

    /**
     * Passes through to the helper's static check so callers can query the window through the
     * view.
     */
    public final boolean isDiscountWindowActive(int
                                                   showDynamicEffect, boolean isRenewTimeMember, boolean
                                                   isMemberDiscountPopFlag,
                                           boolean isNewStyle) {
        return MemberCouponHelper.isDiscountWindowActive(showDynamicEffect, isRenewTimeMember, isMemberDiscountPopFlag, isNewStyle);
    }

    /**
     * Before any bind, moneyInfo is null and updateDiscountLabel returns at once.
     */
    public void refresh() {
        updateDiscountLabel(moneyInfo);
    }

    /**
     * getScanningImage creates the overlay if it is missing and always makes it visible before the
     * helper receives it.
     */
    public void setCouponDismissPrice(boolean dismiss) {
        MemberCouponHelper.getHelper().startScanAnimation(this, getScanningImage(), 154, dismiss);
    }

    public void setRechargeMemberViewClickListener(RechargeMemberViewClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Every view type gets a height of 154dp and a width of screen width minus 24dp. For example,
     * a 1080px screen at density 3 gives 1080 - 72 = 1008px. Type 1 gets 3dp start and end
     * margins. Type 3 gets 12dp start and end and a 10dp bottom margin. Other types get 12dp on
     * all three. If the layout params are missing or of another class, the exception is swallowed
     * and the size stays unchanged.
     */
    public void setViewParam(int viewType) {
        try {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.memberViewLayoutNew.getLayoutParams();
            params.height = getContext().getResources().getDimensionPixelSize(R.dimen.gn_dp_154);
            if (viewType == 1) {
                params.width = DeviceUtils.getWidthReturnInt() - getContext().getResources().getDimensionPixelSize(R.dimen.gn_dp_24);
                params.setMarginEnd(getContext().getResources().getDimensionPixelSize(R.dimen.gn_dp_3));
                params.setMarginStart(getContext().getResources().getDimensionPixelSize(R.dimen.gn_dp_3));
            } else if (viewType == 3) {
                params.width = DeviceUtils.getWidthReturnInt() - getContext().getResources().getDimensionPixelSize(R.dimen.gn_dp_24);
                params.setMarginEnd(getContext().getResources().getDimensionPixelSize(R.dimen.gn_dp_12));
                params.setMarginStart(getContext().getResources().getDimensionPixelSize(R.dimen.gn_dp_12));
                params.bottomMargin = getContext().getResources().getDimensionPixelSize(R.dimen.gn_dp_10);
            } else {
                params.width = DeviceUtils.getWidthReturnInt() - getContext().getResources().getDimensionPixelSize(R.dimen.gn_dp_24);
                params.setMarginEnd(getContext().getResources().getDimensionPixelSize(R.dimen.gn_dp_12));
                params.setMarginStart(getContext().getResources().getDimensionPixelSize(R.dimen.gn_dp_12));
                params.bottomMargin = getContext().getResources().getDimensionPixelSize(R.dimen.gn_dp_12);
            }
            binding.memberViewLayoutNew.setLayoutParams(params);
        } catch (Exception e) {
        }
    }

}
