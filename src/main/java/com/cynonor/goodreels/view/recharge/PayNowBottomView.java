/*
 * Shows a bottom payment bar on a recharge screen, with a third-party pay button and an underlined
 * in-app pay link, in an initial layout or one of two failure layouts. setPayState picks the
 * visible container and rewires its click handlers. Each handler calls PayNowBottomViewListener
 * with a pay key, a scene string prefixed with "player" when from equals "player", and a
 * MemberUtils position constant. setDiscountInfo builds bonusText and couponText;
 * updateButtonStyle puts one of them on the visible container's discount label and greys out the
 * third-party buttons when clicks are blocked. getDiscountState and trackPayShow read payState and
 * vipSelected, so call setPayState and setDiscountInfo before them.
 */
package com.cynonor.goodreels.view.recharge;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.databinding.ViewRechargePayNewLayoutBinding;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.model.RechargeMoneyInfo;
import com.cynonor.goodreels.utils.MemberUtils;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Locale;

public class PayNowBottomView extends LinearLayout {

    /**
     * Set by initView, which every constructor calls, so it is ready before any other method runs.
     */
    public ViewRechargePayNewLayoutBinding binding;
    // 0 = init state, 1 = fail state, anything else hides the view
    public int payState = 0;

    /**
     * Passed as payWay to onWebPayClick by every third-party handler.
     */
    public final String webPayKey = "webPay";
    /**
     * Passed as payWay to onInAppPayClick by every in-app handler.
     */
    public final String payKey = "pay";

    /**
     * Holds the last value given to updateButtonStyle; setPayState passes it back when it
     * restyles, and true picks couponText over bonusText.
     */
    public boolean thirdPaySelected;
    /**
     * Set by setDiscountInfo from its thirdPaySelected argument; trackPayShow reports 2 when true
     * and 1 otherwise.
     */
    public boolean vipSelected = false;
    /**
     * Set only by setDiscountInfo. When true, the third-party handlers record the click for
     * analytics but do not call the listener; the in-app handlers ignore it.
     */
    public boolean clickBlocked = false;
    /**
     * Built by setDiscountInfo, where empty means no bonus. Before that call it is null, which
     * TextUtils.isEmpty also treats as empty, so the discount labels stay hidden.
     */
    public String bonusText;
    public String couponText;

    /**
     * Compared with "player" to choose the scene prefix in the click handlers.
     */
    public String from;

    /**
     * Becomes true only in setPayState(1, …) and false only in state 0; a hiding state leaves it
     * unchanged.
     */
    public boolean isShowing = false;

    /**
     * May be null; every handler and onPayOptionShown call checks before use.
     */
    public PayNowBottomViewListener listener;

    public PayNowBottomView(Context context) {
        super(context);
        initView();
    }


    public final void initView() {
        setLayoutParams(new LinearLayout.MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setBackgroundColor(ContextCompat.getColor(getContext(),R.color.black_050505));
        setOrientation(VERTICAL);
        // Passing attachToParent true adds the inflated layout as a child of this LinearLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_recharge_pay_new_layout, this, true);

        // Discount labels need symmetric padding in right-to-left layouts
        if (getResources().getConfiguration().getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
            binding.tvThirdPayDiscountTop.setPadding(getResources().getDimensionPixelSize(R.dimen.gn_dp_6),getResources().getDimensionPixelSize(R.dimen.gn_dp_1),getResources().getDimensionPixelSize(R.dimen.gn_dp_6),getResources().getDimensionPixelSize(R.dimen.gn_dp_1));
            binding.tvThirdPayDiscountBottom.setPadding(getResources().getDimensionPixelSize(R.dimen.gn_dp_6),getResources().getDimensionPixelSize(R.dimen.gn_dp_1),getResources().getDimensionPixelSize(R.dimen.gn_dp_6),getResources().getDimensionPixelSize(R.dimen.gn_dp_1));
            binding.tvThirdPayDiscountInit.setPadding(getResources().getDimensionPixelSize(R.dimen.gn_dp_6),getResources().getDimensionPixelSize(R.dimen.gn_dp_1),getResources().getDimensionPixelSize(R.dimen.gn_dp_6),getResources().getDimensionPixelSize(R.dimen.gn_dp_1));
        }
    }

    /**
     * Counts only the two failure containers, whatever payState is; the initial container never
     * makes this true.
     */
    public boolean isFailPayVisible() {
        if (binding.consFailPayBtnTop.getVisibility() == VISIBLE || binding.consFailPayBtnBottom.getVisibility() == VISIBLE) {
            return true;
        }
        return false;
    }

    public boolean isShowing() {
        return isShowing;
    }

    /**
     * TextUtils.equals handles a null from, giving false.
     */
    public final boolean isPlayerSource() {
        return TextUtils.equals(from, "player");
    }

    /**
     * Returns 0 in state 0 even if a label is visible. Otherwise it returns 1 when any of the
     * three discount labels is showing, which updateButtonStyle only allows in payState 1.
     */
    public int getDiscountState() {
        if (payState == 0) {
            return 0;
        }
        return binding.tvThirdPayDiscountInit.getVisibility() == VISIBLE ||
                binding.tvThirdPayDiscountBottom.getVisibility() == VISIBLE ||
                binding.tvThirdPayDiscountTop.getVisibility() == VISIBLE
                ? 1 : 0;
    }

    /**
     * Handler for the initial third-party button in state 0; it reports scene "thirdPay" or
     * "playerThirdPay" with PAY_POSITION_INIT.
     */
    private OnClickListener onThirdPayClick = new OnClickListener() {
        @SensorsDataInstrumented
        @Override
        public void onClick(View v) {
            if (clickBlocked) {
                // trackViewOnClick runs on both exit paths, so blocked clicks are still recorded
                // for analytics.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (null != listener) {
                String scene = isPlayerSource() ? "playerThirdPay" : "thirdPay";
                listener.onWebPayClick(webPayKey, scene, MemberUtils.PAY_POSITION_INIT);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    /**
     * Handler for the in-app link in state 0; it never checks clickBlocked, so in-app payment
     * stays usable while third-party is blocked.
     */
    private OnClickListener onDefaultPayClick = new OnClickListener() {
        @SensorsDataInstrumented
        @Override
        public void onClick(View v) {
            if (null != listener) {
                String scene = isPlayerSource() ? "playerDefaultPay" : "defaultPay";
                listener.onInAppPayClick(payKey, scene, MemberUtils.PAY_POSITION_INIT);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    /**
     * Used for failType 2, where the initial layout is shown again after a failure; it reports a
     * fail scene with PAY_POSITION_INIT_FAIL.
     */
    private OnClickListener onThirdPayFailInitClick = new OnClickListener() {
        @SensorsDataInstrumented
        @Override
        public void onClick(View v) {
            if (clickBlocked) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (null != listener) {
                String scene = isPlayerSource() ? "playerThirdPayFail" : "thirdPayFail";
                listener.onWebPayClick(webPayKey, scene, MemberUtils.PAY_POSITION_INIT_FAIL);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    private OnClickListener onDefaultPayFailInitClick = new OnClickListener() {
        @SensorsDataInstrumented
        @Override
        public void onClick(View v) {
            if (null != listener) {
                String scene = isPlayerSource() ? "playerDefaultPayFail" : "defaultPayFail";
                listener.onInAppPayClick(payKey, scene, MemberUtils.PAY_POSITION_INIT_FAIL);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    /**
     * Wired to consFailThirdPayTop, inside the container that failType 1 shows; it passes
     * PAY_POSITION_FAIL_BOTTOM.
     */
    private OnClickListener onThirdPayFailTopClick = new OnClickListener() {
        @SensorsDataInstrumented
        @Override
        public void onClick(View v) {
            if (clickBlocked) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (null != listener) {
                String scene = isPlayerSource() ? "playerThirdPayFail" : "thirdPayFail";
                listener.onWebPayClick(webPayKey, scene, MemberUtils.PAY_POSITION_FAIL_BOTTOM);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    /**
     * Wired to PayBtnBottom in the same failType 1 container, and shares its position constant
     * with onThirdPayFailTopClick.
     */
    private OnClickListener onDefaultPayFailTopClick = new OnClickListener() {
        @SensorsDataInstrumented
        @Override
        public void onClick(View v) {
            if (null != listener) {
                String scene = isPlayerSource() ? "playerDefaultPayFail" : "defaultPayFail";
                listener.onInAppPayClick(payKey, scene, MemberUtils.PAY_POSITION_FAIL_BOTTOM);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    /**
     * Wired to consFailThirdPayBottom, inside the container shown for failType values other than 1
     * and 2; it passes PAY_POSITION_FAIL_TOP.
     */
    private OnClickListener onThirdPayFailBottomClick = new OnClickListener() {
        @SensorsDataInstrumented
        @Override
        public void onClick(View v) {
            if (clickBlocked) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (null != listener) {
                String scene = isPlayerSource() ? "playerThirdPayFail" : "thirdPayFail";
                listener.onWebPayClick(webPayKey, scene, MemberUtils.PAY_POSITION_FAIL_TOP);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    private OnClickListener onDefaultPayFailBottomClick = new OnClickListener() {
        @SensorsDataInstrumented
        @Override
        public void onClick(View v) {
            if (null != listener) {
                String scene = isPlayerSource() ? "playerDefaultPayFail" : "defaultPayFail";
                listener.onInAppPayClick(payKey, scene, MemberUtils.PAY_POSITION_FAIL_TOP);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    public void setFrom(String from) {
        this.from = from;
    }

    public void setPayNowBottomViewListener(PayNowBottomViewListener payNowBottomViewListener) {
        this.listener = payNowBottomViewListener;
    }

    /**
     * Only the bottom margin changes; the params are set again so the new margin applies in the
     * next layout pass.
     */
    public void setViewMarginBottom(int marginBottom) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.consContentView.getLayoutParams();
        layoutParams.bottomMargin = marginBottom;
        binding.consContentView.setLayoutParams(layoutParams);
    }

    public int getPayState() {
        return payState;
    }

    /**
     * State 0 shows the initial layout with first-attempt handlers. State 1 chooses a layout by
     * failType: 2 reuses the initial layout with fail handlers, 1 shows consFailPayBtnBottom, and
     * any other value shows consFailPayBtnTop. Any other state hides the whole view and leaves the
     * inner visibilities as they are. For example, setPayState(1, 1) hides consInitViewLayout and
     * consFailPayBtnTop, then shows consFailPayBtnBottom.
     */
    public void setPayState(int state, int failType) {
        // Stored first because updateButtonStyle, called at the end of state 1, reads payState.
        payState = state;

        if (state == 0) {

            String payContent = getContext().getString(R.string.str_pay_with_in_app);
            SpannableString spannableString = new SpannableString(payContent);
            int length = payContent.length();

            UnderlineSpan underlineSpan = new UnderlineSpan();
            // The span runs from 0 to length, so every character of the in-app label is
            // underlined.
            spannableString.setSpan(underlineSpan, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvPayWithInApp.setText(spannableString);
            // Handlers are set again on every call, replacing those from an earlier state.
            binding.consInitThirdPay.setOnClickListener(onThirdPayClick);
            binding.tvPayWithInApp.setOnClickListener(onDefaultPayClick);

            // State 0 hides the labels itself, because updateButtonStyle only manages them when
            // payState is 1.
            binding.consFailPayBtnTop.setVisibility(GONE);
            binding.consFailPayBtnBottom.setVisibility(GONE);
            binding.tvThirdPayDiscountInit.setVisibility(GONE);
            binding.tvThirdPayDiscountTop.setVisibility(GONE);
            binding.tvThirdPayDiscountBottom.setVisibility(GONE);

            binding.consInitViewLayout.setVisibility(VISIBLE);
            setVisibility(VISIBLE);
            isShowing = false;
        } else if (state == 1) {
            isShowing = true;
            if (failType == 2) {
                String payContent = getContext().getString(R.string.str_pay_with_in_app);
                SpannableString spannableString = new SpannableString(payContent);
                int length = payContent.length();

                UnderlineSpan underlineSpan = new UnderlineSpan();
                spannableString.setSpan(underlineSpan, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.tvPayWithInApp.setText(spannableString);
                // Made visible here explicitly, whereas state 0 keeps whatever visibility
                // consInitThirdPay already has.
                binding.consInitThirdPay.setVisibility(VISIBLE);
                binding.consInitThirdPay.setOnClickListener(onThirdPayFailInitClick);
                binding.tvPayWithInApp.setOnClickListener(onDefaultPayFailInitClick);

                binding.consFailPayBtnTop.setVisibility(GONE);
                binding.consFailPayBtnBottom.setVisibility(GONE);
                // onPayOptionShown fires only when the container goes from GONE to VISIBLE. After
                // state 0 the initial layout is already visible, so a following setPayState(1, 2)
                // does not fire it.
                if (binding.consInitViewLayout.getVisibility() == GONE) {
                    if (null != listener) {
                        listener.onPayOptionShown();
                    }
                }
                binding.consInitViewLayout.setVisibility(VISIBLE);
            } else if (failType == 1) {

                binding.consFailThirdPayTop.setOnClickListener(onThirdPayFailTopClick);
                binding.PayBtnBottom.setOnClickListener(onDefaultPayFailTopClick);

                binding.consInitViewLayout.setVisibility(GONE);
                binding.consFailPayBtnTop.setVisibility(GONE);
                if (binding.consFailPayBtnBottom.getVisibility() == GONE) {
                    if (null != listener) {
                        listener.onPayOptionShown();
                    }
                }
                binding.consFailPayBtnBottom.setVisibility(VISIBLE);
            } else {

                binding.consFailThirdPayBottom.setOnClickListener(onThirdPayFailBottomClick);
                binding.consFailPayTop.setOnClickListener(onDefaultPayFailBottomClick);

                binding.consInitViewLayout.setVisibility(GONE);
                binding.consFailPayBtnBottom.setVisibility(GONE);
                if (binding.consFailPayBtnTop.getVisibility() == GONE) {
                    if (null != listener) {
                        listener.onPayOptionShown();
                    }
                }
                binding.consFailPayBtnTop.setVisibility(VISIBLE);
            }
            // Runs after the container visibilities are final, because updateButtonStyle decides
            // which discount label to show from them.
            setVisibility(VISIBLE);
            updateButtonStyle(thirdPaySelected, clickBlocked);
        } else {
            // Hides the whole bar only; isShowing and the inner containers keep their current
            // values.
            setVisibility(GONE);
        }
    }


    /**
     * Labels change only in payState 1. Each label belongs to one container: Top to
     * consFailPayBtnBottom, Bottom to consFailPayBtnTop, Init to consInitViewLayout. A label shows
     * when its container is visible, the text is non-empty and clickBlocked is false. The
     * clickBlocked argument only affects styling here and is not stored; the field the handlers
     * read comes from setDiscountInfo.
     */
    public void updateButtonStyle(boolean thirdPaySelected, boolean clickBlocked) {
        this.thirdPaySelected = thirdPaySelected;
        String discountText = thirdPaySelected ? couponText : bonusText;
        if (payState == 1) {
            if (binding.consFailPayBtnBottom.getVisibility() == VISIBLE && !TextUtils.isEmpty(discountText)) {
                TextViewUtils.setText(binding.tvThirdPayDiscountTop, discountText);
                binding.tvThirdPayDiscountTop.setVisibility(clickBlocked ? GONE : VISIBLE);
            } else {
                binding.tvThirdPayDiscountTop.setVisibility(GONE);
            }
            if (binding.consFailPayBtnTop.getVisibility() == VISIBLE && !TextUtils.isEmpty(discountText)) {
                TextViewUtils.setText(binding.tvThirdPayDiscountBottom, discountText);
                binding.tvThirdPayDiscountBottom.setVisibility(clickBlocked ? GONE : VISIBLE);
            } else {
                binding.tvThirdPayDiscountBottom.setVisibility(GONE);
            }
            if (binding.consInitViewLayout.getVisibility() == VISIBLE && !TextUtils.isEmpty(discountText)) {
                TextViewUtils.setText(binding.tvThirdPayDiscountInit, discountText);
                binding.tvThirdPayDiscountInit.setVisibility(clickBlocked ? GONE : VISIBLE);
            } else {
                binding.tvThirdPayDiscountInit.setVisibility(GONE);
            }
        }
        // The third-party buttons in all three containers are restyled together, whatever the
        // state, so they match when a different layout appears.
        if (clickBlocked) {
            binding.consInitThirdPay.setBackgroundResource(R.drawable.shape_222222_radius23_bg);
            binding.tvPayNow.setTextColor(ContextCompat.getColor(getContext(), R.color.color_30_ffffff));
            binding.imgPayNow.setImageResource(R.drawable.ic_pay_now_label_not_click);
            binding.consFailThirdPayBottom.setBackgroundResource(R.drawable.shape_222222_radius23_bg);
            binding.tvMoreOfferBottom.setTextColor(ContextCompat.getColor(getContext(), R.color.color_30_ffffff));
            binding.imgMoreOfferLabelBottom.setImageResource(R.drawable.ic_pay_now_label_not_click);
            binding.consFailThirdPayTop.setBackgroundResource(R.drawable.shape_222222_radius23_bg);
            binding.tvMoreOffer.setTextColor(ContextCompat.getColor(getContext(), R.color.color_30_ffffff));
            binding.imgMoreOfferLabel.setImageResource(R.drawable.ic_pay_now_label_not_click);
        } else {
            binding.consInitThirdPay.setBackgroundResource(R.drawable.shape_fe3355_radius23_bg);
            binding.tvPayNow.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            binding.imgPayNow.setImageResource(R.drawable.ic_pay_now_label);
            binding.consFailThirdPayBottom.setBackgroundResource(R.drawable.shape_fe3355_radius23_bg);
            binding.tvMoreOfferBottom.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            binding.imgMoreOfferLabelBottom.setImageResource(R.drawable.ic_pay_now_label);
            binding.consFailThirdPayTop.setBackgroundResource(R.drawable.shape_fe3355_radius23_bg);
            binding.tvMoreOffer.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            binding.imgMoreOfferLabel.setImageResource(R.drawable.ic_pay_now_label);
        }
    }

    /**
     * Worked example: moneyBonus 20 and extraBonus 30 give totalBonus 50, formatted into
     * str_plus_number_bonus. With couponDesc empty, couponMoney 5 and currencyCode "$", price is
     * "-$5", formatted into str_third_pay_coupon. A non-empty couponDesc takes priority over
     * couponMoney, and a total of 0 or less leaves bonusText empty.
     */
    public void setDiscountInfo(String couponDesc, int moneyBonus, int extraBonus, int couponMoney, String currencyCode, boolean thirdPaySelected, boolean clickBlocked) {
        this.vipSelected = thirdPaySelected;
        this.clickBlocked = clickBlocked;

        int totalBonus = extraBonus + moneyBonus;
        if (totalBonus > 0) {
            // Locale.ENGLISH keeps the formatted digits ASCII whatever the device locale is.
            bonusText = String.format(Locale.ENGLISH, getContext().getString(R.string.str_plus_number_bonus), totalBonus);
        } else {
            bonusText = "";
        }
        String price = "-" + currencyCode + couponMoney;
        if (!TextUtils.isEmpty(couponDesc)) {
            couponText = couponDesc;
        } else if (couponMoney > 0) {
            couponText = String.format(Locale.ENGLISH, getContext().getString(R.string.str_third_pay_coupon), price);
        } else {
            couponText = "";
        }
        updateButtonStyle(thirdPaySelected, clickBlocked);
    }

    /**
     * Does nothing when rechargeMoneyInfo is null. webStatus is 1 in state 0 and 2 for any other
     * payState. The channel comes from the from argument, not the field: "player" on a match,
     * otherwise "wd".
     */
    public void trackPayShow(String payWay, RechargeMoneyInfo rechargeMoneyInfo, String scene, int entrance, String from) {
        if (rechargeMoneyInfo == null) {
            return;
        }
        String goodCode = rechargeMoneyInfo.getProductId();
        int webStatus = payState == 0 ? 1 : 2;
        int vipStatus = vipSelected ? 2 : 1;
        String channel = TextUtils.equals(from, "player") ? "player" : "wd";
        NRTrackLog.INSTANCE.logZwczPay(payWay,channel, scene, vipStatus, goodCode, webStatus, entrance);
    }

    /**
     * initView sets the default background, so call this after construction to replace it.
     */
    public void setDarkBackground() {
        setBackgroundColor(ContextCompat.getColor(getContext(),R.color.black_171717));
    }

    public PayNowBottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PayNowBottomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * payMethod receives a MemberUtils position constant; onPayOptionShown fires when a state-1
     * layout changes from GONE to VISIBLE.
     */
    public interface PayNowBottomViewListener {
        public void onWebPayClick(String payWay, String scene, int payMethod);

        public void onInAppPayClick(String payWay, String scene, int payMethod);

        void onPayOptionShown();
    }

}
