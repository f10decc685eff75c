/*
 * Shows a retention offer for a discounted membership. bindData takes a MemberDiscountPopModel,
 * turns it into a RechargeMoneyInfo, picks the prices, discount and tip text, and fills the views.
 * It then wires the two click handlers, starts a pulsing scale on the subscribe button and starts
 * a one-hour countdown. The animationActive flag records that the pulse is wanted; the attach and
 * visibility callbacks read it to start, resume or pause the animator. Detaching stops the pulse
 * and cancels the timer. Clicks pass a fast double-click filter, are logged with productId, and go
 * to the listener given in bindData.
 */
package com.cynonor.goodreels.widget.member;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.cache.FontManager;
import com.cynonor.goodreels.config.Global;
import com.cynonor.goodreels.databinding.ViewRechargeRetainLayoutBinding;
import com.cynonor.goodreels.helper.RetainRechargeHelper;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.model.MemberDiscountPopModel;
import com.cynonor.goodreels.model.RechargeMoneyInfo;
import com.cynonor.goodreels.utils.CheckDoubleClick;
import com.cynonor.goodreels.utils.LanguageUtils;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class RechargeRetainLayoutView extends ConstraintLayout {
    /**
     * Inflated in initView with attachToParent true, so the layout's views become children of this
     * ConstraintLayout; every other method relies on it being set once construction finishes.
     */
    public ViewRechargeRetainLayoutBinding binding;
    /**
     * Set by bindData and may be null; while it is null a subscribe click is logged but the
     * listener is not called.
     */
    public RechargeMoneyInfo moneyInfo;
    // ====== member variables ======
    public ObjectAnimator animator;

    public RechargeRetainViewListener listener;

    public CountDownTimer countDownTimer;

    /**
     * Set to true by every startAnimation call, even one that returns early because the view is
     * not attached or shown; the lifecycle callbacks act only while it is true, and stopAnimation
     * clears it.
     */
    public boolean animationActive = false;

    /**
     * Empty until bindData finds a money info with a product id; every tracking call sends it.
     */
    public String productId = "";

    /**
     * Pads each timer part to two digits; English symbols give ASCII digits whatever the device
     * locale.
     */
    public final DecimalFormat timeFormat =
            new DecimalFormat("00", new DecimalFormatSymbols(Locale.ENGLISH));

    public interface RechargeRetainViewListener {
        void onSubscribe(RechargeMoneyInfo rechargeMoneyInfo, int discountType);

        void onClose();
    }

    public RechargeRetainLayoutView(Context context) {
        super(context);
        initView();
    }

    public RechargeRetainLayoutView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RechargeRetainLayoutView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LayoutInflater inflater = LayoutInflater.from(getContext());

        // attachToParent true adds the inflated hierarchy straight into this view, so the
        // binding's root is not added again anywhere else.
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.view_recharge_retain_layout,
                this,
                true
        );

        // 给原价加删除线
        binding.tvOriginalPrice.setPaintFlags(binding.tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // Mirrors the hand image horizontally when the layout runs right to left.
        if (getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            binding.ivHand.setRotationY(180);
        }
    }

    // =============================================
    // 设置 Save 文案，并把目标字符串改成白色、semi-bold字体
    // =============================================
    public final void highlightSaveText(String fullText, String highlightText) {
        // An empty fullText leaves tvSaveText as it was; an empty or missing highlight still shows
        // fullText, only unstyled.
        if (TextUtils.isEmpty(fullText)) {
            return;
        }

        SpannableString spannableString = new SpannableString(fullText);

        if (!TextUtils.isEmpty(highlightText)) {
            // Only the first match is styled. For example, fullText "Save $9.99 per day" with
            // highlight "$9.99" gives start 5 and end 10.
            int start = fullText.indexOf(highlightText);
            if (start >= 0) {
                int end = start + highlightText.length();
                Typeface typeface = FontManager.getFont(Global.getApplication(), R.font.pop_semi_bold);
                // The TypefaceSpan(Typeface) constructor exists only from API 28, so older devices
                // get the colour change without the font.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    spannableString.setSpan(new TypefaceSpan(typeface), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                spannableString.setSpan(
                        new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.white)),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
            }
        }

        binding.tvSaveText.setText(spannableString);
    }

    public final void stopAnimation() {
        // The flag is cleared first so later visibility or attach callbacks do not start the pulse
        // again.
        animationActive = false;

        if (animator != null) {
            animator.cancel();
            animator = null;
        }

        // Cancelling can leave the button at a mid-pulse scale, so the scale is reset to 1.
        if (binding != null) {
            binding.btnSubscribe.setScaleX(1.0f);
            binding.btnSubscribe.setScaleY(1.0f);
        }
    }

    public void cancelCountDown() {
        // Nulling the field makes a second call do nothing; startCountDown relies on this before
        // it creates a new timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @SensorsDataInstrumented
    public final void onSubscribeClick(View view) {
        // Rapid repeat clicks still reach the click tracker but skip the event log and the
        // listener.
        if (CheckDoubleClick.isFastDoubleClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        //埋点
        NRTrackLog.INSTANCE.logVipDiscountRetain("2", productId, "subscribe");

        // Both the listener and moneyInfo must be set; the discount type comes from the same money
        // info.
        if (listener != null && moneyInfo != null) {
            listener.onSubscribe(moneyInfo, moneyInfo.getDiscountType());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    public final void onCloseClick(View view) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        //埋点
        NRTrackLog.INSTANCE.logVipDiscountRetain("2", productId, "close");

        if (listener != null) {
            listener.onClose();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final void pauseAnimation() {
        // Only a running animator is paused; startAnimation later resumes a paused one.
        if (animator != null && animator.isRunning()) {
            animator.pause();
        }
    }

    public void bindData(int showModel, int domainDiscount, MemberDiscountPopModel memberDiscountPopModel, RechargeRetainViewListener listener) {
        // A null model leaves the view untouched: no listener, no animation and no countdown.
        if (memberDiscountPopModel == null) {
            return;
        }

        this.listener = listener;

        String title = memberDiscountPopModel.getTitle();
        TextViewUtils.setText(binding.tvTitle, title);

        // If this returns null, every text except the title keeps its old value, but the click
        // listeners, the pulse and the countdown still start.
        moneyInfo = RetainRechargeHelper.getHelper().applyRechargeItems(memberDiscountPopModel.getMemberPaymentVo());

        String price = "";
        String originalPrice = "";
        int discount = 0;
        if (moneyInfo != null) {
            productId = TextUtils.isEmpty(moneyInfo.getProductId()) ? "" : moneyInfo.getProductId();

            // 1) 价格、优惠百分比
            if (memberDiscountPopModel.isShowWebPrice()) {
                // Web pricing takes the web final price, the web local money and the web discount
                // percent.
                price = moneyInfo.getWebLocalFinalDiscountPrice();
                originalPrice = moneyInfo.getWebLocalMoney();
                discount = moneyInfo.getWebDiscountPercent();
            } else {
                // With showModel 1, the shown price is the discount price and the struck-through
                // price is the formatted real price; otherwise they are the show-real-discount
                // price and the discount price. Empty values become "".
                if (showModel == 1) {
                    price = TextUtils.isEmpty(moneyInfo.getDiscountPrice()) ? "" : moneyInfo.getDiscountPrice();
                    originalPrice = TextUtils.isEmpty(moneyInfo.getFormattedPriceReal()) ? "" : moneyInfo.getFormattedPriceReal();
                } else {
                    price = TextUtils.isEmpty(moneyInfo.getShowRealDiscountPrice()) ? "" : moneyInfo.getShowRealDiscountPrice();
                    originalPrice = TextUtils.isEmpty(moneyInfo.getDiscountPrice()) ? "" : moneyInfo.getDiscountPrice();
                }
                // A non-zero domainDiscount overrides the in-app percent; for example, 30 gives
                // the discount text "30% ".
                discount = domainDiscount == 0 ? moneyInfo.getInAppDiscountPercent() : domainDiscount;
            }

            String perDayText = "";
            String showSave = "";

            // 2) 价格说明文案
            String pattern = moneyInfo.getMemberDiscountTip();
            // The tip is used as a format string with the current price and then the original
            // price. In the web branch these arguments are the same values already chosen above.
            // Any formatting error leaves the note empty.
            if (!TextUtils.isEmpty(pattern)) {
                try {
                    if (memberDiscountPopModel.isShowWebPrice()) {
                        perDayText = String.format(pattern,
                                moneyInfo.getWebLocalFinalDiscountPrice(),
                                moneyInfo.getWebLocalMoney());
                    } else {
                        perDayText = String.format(pattern, price, originalPrice);
                    }
                } catch (Exception ignore) {
                    perDayText = "";
                }
            }

            // 3) 折扣与价格展示
            TextViewUtils.setText(binding.tvDiscount, discount + "% ");
            TextViewUtils.setText(binding.tvDiscountOff, memberDiscountPopModel.getDiscountSuffix());
            // For Spanish, French and Portuguese the discount suffix is set to size 16; other
            // languages keep the layout's size.
            if(TextUtils.equals(LanguageUtils.getCurrentLanguage(), "es")
                    || TextUtils.equals(LanguageUtils.getCurrentLanguage(), "fr")
                    || TextUtils.equals(LanguageUtils.getCurrentLanguage(), "pt")){
                TextViewUtils.setTextSize(binding.tvDiscountOff,  16);
            }

            TextViewUtils.setText(binding.tvPriceNote, perDayText);
            TextViewUtils.setText(binding.tvCurrentPrice, price);
            TextViewUtils.setText(binding.tvOriginalPrice, originalPrice);

            // 4) 节省金额文案
            String save = "";
            try {
                // save formats the original price into the save string, and showSave wraps save in
                // the per-day string. If only the second format fails, showSave stays "", so
                // highlightSaveText returns without changing the view.
                save = String.format(Locale.ENGLISH, getContext().getString(R.string.str_vip_retain_save_money_save), originalPrice);
                showSave = String.format(Locale.ENGLISH, getContext().getString(R.string.str_vip_retain_money_per_day), save);
            } catch (Exception ignore) {}

            highlightSaveText(showSave, save);
        }


        setClickListeners();

        // Called even before the view is attached; in that case it only sets the flag, and
        // onAttachedToWindow starts the pulse later.
        startAnimation();
        // Each bind restarts the countdown at one hour, which is 3,600,000 ms.
        startCountDown(60 * 60 * 1000L);
    }

    public void trackExposure() {
        // Exposure uses action "1", while the clicks use "2". It sends the productId from the last
        // bind, or "" if no bind has happened yet.
        NRTrackLog.INSTANCE.logVipDiscountRetain("1", productId, "");
    }

    public final void setClickListeners() {
        binding.btnSubscribe.setOnClickListener(this::onSubscribeClick);
        binding.ivClose.setOnClickListener(this::onCloseClick);
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Detaching calls stopAnimation, which clears the flag, so this restart only covers a
        // startAnimation call made before the first attach.
        if (animationActive) {
            startAnimation();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        stopAnimation();
        cancelCountDown();
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        // 是否处于“激活/当前要展示”的状态
        if (!animationActive) return;

        // isShown is true only if this view and all its ancestors are visible and attached to a
        // window.
        if (isShown()) {
            // 真正对用户可见了：启动 / 恢复动画
            startAnimation();
        } else {
            // 不在用户视野里了：暂停动画
            pauseAnimation();
        }
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);

        if (!animationActive) return;

        if (visibility == VISIBLE) {
            startAnimation();
        } else if (visibility == INVISIBLE || visibility == GONE) {
            pauseAnimation();
        }
    }

    public final void startAnimation() {
        animationActive = true;

        //只要有一个不满足（isAttachedToWindow == false 或者 isShown == false），就直接 return，啥也不做。
        if (!isAttachedToWindow() || !isShown()) {
            return;
        }

        // If an animator already exists, a paused one is resumed and a running one is left alone,
        // so repeated calls never stack animators.
        if (animator != null) {
            if (animator.isPaused()) {
                animator.resume();
            }
            return;
        }

        // Scales from 1.0 to 1.06 over 800 ms and reverses forever, so one grow-and-shrink cycle
        // takes 1.6 s.
        PropertyValuesHolder scaleXHolder = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.06f);
        PropertyValuesHolder scaleYHolder = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.06f);

        animator = ObjectAnimator.ofPropertyValuesHolder(binding.btnSubscribe, scaleXHolder, scaleYHolder);
        animator.setDuration(800L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
    }

    public final void startCountDown(long totalMillis) {
        // Cancelling first ensures only one timer writes to tvTimer.
        cancelCountDown();

        if (totalMillis <= 0) {
            TextViewUtils.setText(binding.tvTimer, "00:00:00");
            return;
        }

        countDownTimer = new CountDownTimer(totalMillis, 1000L) {
            // Counts seconds itself instead of using millisUntilFinished. The first tick runs at
            // start and shows the full total, for example 3600 as "01:00:00", and the count then
            // drops by one each tick.
            private int remainingSeconds = (int) (totalMillis / 1000L);

            @Override
            public void onTick(long millisUntilFinished) {
                setTimerText(remainingSeconds);
                remainingSeconds--;
            }

            @Override
            public void onFinish() {
                // Writes zeros at the end rather than depending on the last tick having reached
                // zero.
                TextViewUtils.setText(binding.tvTimer, "00:00:00");
            }
        };
        countDownTimer.start();
    }

    public final void setTimerText(int totalSeconds) {
        // Zero or negative input shows "00:00:00".
        if (totalSeconds <= 0) {
            TextViewUtils.setText(binding.tvTimer, "00:00:00");
            return;
        }

        // For example, 3725 s gives 1 hour, 125 / 60 = 2 minutes and 5 seconds, so "01:02:05".
        // Hours above 99 print with more than two digits.
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;

        TextViewUtils.setText(binding.tvTimer, timeFormat.format(hours) + ":" + timeFormat.format(minutes) + ":" + timeFormat.format(seconds));
    }


}
