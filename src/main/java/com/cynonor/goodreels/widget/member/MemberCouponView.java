/*
 * Shows a limited-time membership coupon popup with a discounted price, struck-through original
 * price, countdown, subscribe button and close button. bindData fills the texts from a
 * RechargeMoneyInfo, starts a one- or 24-hour countdown, reports the show to a listener, wires the
 * clicks and marks a pending show on the shared MemberCouponHelper; show() then reports exposure,
 * clears that flag and fades the view in. Closing runs onCloseClick, then closeView, then
 * playCloseAnimation, which flies the content toward the helper's center point and afterwards
 * hides the view, restores it and notifies the helper, listener and callback. The mine-center
 * listener takes precedence over the plain listener for show and click events, but only the plain
 * listener hears the close. Detaching cancels animations and the timer and drops all listeners.
 */
package com.cynonor.goodreels.widget.member;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.lib.admanager.model.TracksBean;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.databinding.ViewMemberCouponLayoutBinding;
import com.cynonor.goodreels.listener.member.MemberCouponViewListener;
import com.cynonor.goodreels.listener.member.MineCenterCouponViewListener;
import com.cynonor.goodreels.model.RechargeMoneyInfo;
import com.cynonor.goodreels.net.GnSchedulers;
import com.cynonor.goodreels.utils.CheckDoubleClick;
import com.cynonor.goodreels.utils.LanguageUtils;
import com.cynonor.goodreels.utils.MemberUtils;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

public class MemberCouponView extends ConstraintLayout {

    public ViewMemberCouponLayoutBinding binding;
    public AlphaAnimation fadeAnimation;
    public AnimatorSet animatorSet;
    public CountDownTimer countDownTimer;
    public RechargeMoneyInfo rechargeMoneyInfo;
    /**
     * Chooses the countdown length in bindData: one hour when true, 24 hours otherwise.
     */
    public boolean memberDiscountPop;
    public MemberCouponViewListener listener;
    public MineCenterCouponViewListener mineCenterListener;
    /**
     * Passed as the source tag to every reportVipCouponShow call; defaults to empty until
     * setLogFrom is called.
     */
    public String logFrom = "";
    /**
     * When set, the helper's center point is recomputed from this view just before the close
     * animation, so the content flies toward it.
     */
    public View closeAnimationTarget;
    public TracksBean tracksBean;
    /**
     * Runs at the very end of the close animation, after the helper animation and the plain
     * listener's close callback.
     */
    public Runnable closeCallback;

    public MemberCouponView(Context context) {
        super(context);
        inflateBinding();
    }

    public MemberCouponView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateBinding();
    }

    public MemberCouponView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateBinding();
    }

    private void inflateBinding() {
        setLayoutParams(new MarginLayoutParams(
                MarginLayoutParams.WRAP_CONTENT, MarginLayoutParams.WRAP_CONTENT));
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_member_coupon_layout, this, true);
        afterInit();
    }

    private void afterInit() {

    }

    /**
     * Splits a second count into hours, minutes and seconds, padded to at least two digits. For
     * example, 3725 gives 1, 2 and 5, shown as "01", "02" and "05". Hours do not wrap at 24, so
     * 90000 shows "25". Locale.ENGLISH keeps ASCII digits whatever the device locale is.
     */
    private void setHMSBySecond(int second) {
        if(second <= 0) {
            TextViewUtils.setText(binding.tvHour, "00");
            TextViewUtils.setText(binding.tvMin, "00");
            TextViewUtils.setText(binding.tvSecond, "00");
            return;
        }
        long hh = second / 60 / 60;
        long mm = second % (60 * 60) / 60;
        long ss = second % 60;

        NumberFormat format = new DecimalFormat("00", new DecimalFormatSymbols(Locale.ENGLISH));

        TextViewUtils.setText(binding.tvHour, format.format(hh));
        TextViewUtils.setText(binding.tvMin, format.format(mm));
        TextViewUtils.setText(binding.tvSecond, format.format(ss));
    }

    /**
     * Returns without touching the views when the info or its pop data is null. The
     * discountPercent argument can be replaced by the web discount percent before it is displayed.
     */
    public void bindData(RechargeMoneyInfo rechargeMoneyInfo, int discountType, int discountPercent, int discountTypeNew) {
        if (null == rechargeMoneyInfo || null == rechargeMoneyInfo.getDynamicEffectPopVo()) {
            return;
        }

        this.rechargeMoneyInfo = rechargeMoneyInfo;
        memberDiscountPop = rechargeMoneyInfo.isMemberDiscountPopFlag();

        String mTitle = rechargeMoneyInfo.getDynamicEffectPopVo().getTitle();
        String mSubTitle = rechargeMoneyInfo.getDynamicEffectPopVo().getDiscountTip();
        String mDiscount = rechargeMoneyInfo.getDynamicEffectPopVo().getDiscountSuffix();
        String mLimitedTime = rechargeMoneyInfo.getDynamicEffectPopVo().getLimitedTime();
        String mSubscribeButton = rechargeMoneyInfo.getDynamicEffectPopVo().getSubscribeButton();
        String mDiscountPrice = "";
        String mOriginalPrice = "";

        //折扣类型网页支付折扣前的展示逻辑
        int mWebDiscountType = rechargeMoneyInfo.getWebDiscountType();

        // The web price set is used when both the new and web discount types are 2, or when web
        // pay uses the "webPayList" type. Otherwise discountType 1 pairs the discount price with
        // the formatted real price. Any other value pairs the real discount price with the
        // discount price, which is then shown as the original. Only the non-web branch turns null
        // or empty strings into "".
        if (((discountTypeNew == 2) && (mWebDiscountType == 2)) ||
                (rechargeMoneyInfo.isWebPay() && TextUtils.equals(rechargeMoneyInfo.getShowWebPayType(), "webPayList"))) {
            mDiscountPrice = rechargeMoneyInfo.getWebLocalFinalDiscountPrice();//折扣后的价格
            mOriginalPrice = rechargeMoneyInfo.getWebLocalMoney();//折扣前的价格
            discountPercent = rechargeMoneyInfo.getWebDiscountPercent();//折扣百分比
        } else {
            if (discountType == 1) {
                mDiscountPrice = TextUtils.isEmpty(rechargeMoneyInfo.getDiscountPrice()) ? "" : rechargeMoneyInfo.getDiscountPrice();
                mOriginalPrice = TextUtils.isEmpty(rechargeMoneyInfo.getFormattedPriceReal()) ? "" : rechargeMoneyInfo.getFormattedPriceReal();
            } else {
                mDiscountPrice = TextUtils.isEmpty(rechargeMoneyInfo.getShowRealDiscountPrice()) ? "" : rechargeMoneyInfo.getShowRealDiscountPrice();
                mOriginalPrice = TextUtils.isEmpty(rechargeMoneyInfo.getDiscountPrice()) ? "" : rechargeMoneyInfo.getDiscountPrice();
            }
        }

        //印尼、泰语展示逻辑如下：
        if (TextUtils.equals(LanguageUtils.getCurrentLanguage(), "th") || TextUtils.equals(LanguageUtils.getCurrentLanguage(), "in")) {
            TextViewUtils.setText(binding.tvDiscountRate, mDiscount);
            TextViewUtils.setText(binding.tvDiscountRateLabel, discountPercent + "%");//大文本放在后面 20%
            binding.tvDiscountRate.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 31);
            binding.tvDiscountRateLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 31);
        } else {
            if (TextUtils.equals(LanguageUtils.getCurrentLanguage(), "de")) {
                TextViewUtils.setText(binding.tvDiscountRate, discountPercent + " %");//大文本放在前面 20%
            } else {
                TextViewUtils.setText(binding.tvDiscountRate, discountPercent + "%");//大文本放在前面 20%
            }
            TextViewUtils.setText(binding.tvDiscountRateLabel, mDiscount);

            if (TextUtils.equals(LanguageUtils.getCurrentLanguage(), "es") || TextUtils.equals(LanguageUtils.getCurrentLanguage(), "fr") || TextUtils.equals(LanguageUtils.getCurrentLanguage(), "pt")) {
                //es fr pt 字体变小
                binding.tvDiscountRateLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            } else {
                binding.tvDiscountRateLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 31);
            }
        }

        //折扣后的具体金额
        TextViewUtils.setText(binding.tvDiscountPrice, mDiscountPrice);
        //原价
        binding.tvOriginalPrice.setPaintFlags(binding.tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        TextViewUtils.setText(binding.tvOriginalPrice, mOriginalPrice);

        TextViewUtils.setText(binding.tvTitle, mTitle);
        TextViewUtils.setText(binding.tvSubTitle, mSubTitle);
        TextViewUtils.setText(binding.tvLimitTime, mLimitedTime);
        TextViewUtils.setText(binding.tvSubscribe, mSubscribeButton);

        // setCountDownTime cancels any running timer first, so binding again restarts the
        // countdown from the full duration.
        long durationValue = memberDiscountPop ? (60 * 60 * 1000L) : (24 * 60 * 60 * 1000L);
        setCountDownTime(durationValue);

        // The mine-center listener wins when both are set; with neither set, no show event fires.
        // Listeners must be attached before bindData to receive this event.
        if (mineCenterListener != null) {
            mineCenterListener.onCouponShow(rechargeMoneyInfo,
                    rechargeMoneyInfo.getDiscountType(), MemberUtils.couponSource, tracksBean);
        } else if (listener != null) {
            listener.onCouponShow(rechargeMoneyInfo,
                    rechargeMoneyInfo.getDiscountType(), MemberUtils.couponSource);

        }

        // The lambda captures the info passed to this call, so each bind replaces the handler with
        // one holding the latest data.
        binding.flSubscribeLayout.setOnClickListener(view -> onSubscribeClick(rechargeMoneyInfo, view));

        binding.imgClose.setOnClickListener(this::onCloseClick);
        // Setting a click listener makes the root clickable, so taps on the popup are consumed and
        // only tracked instead of reaching views behind it.
        setOnClickListener(v -> SensorsDataAutoTrackHelper.trackViewOnClick(v));

        // Marks that a coupon is bound but not yet shown; show() clears this flag.
        MemberCouponHelper.getHelper().setPendingShow(true);
    }

    public void cancelCountDown() {
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * A fast repeat call returns at once. Otherwise the helper is told the dialog is gone and a
     * close is animating; that animating flag clears after 1700 ms on a delayed task, regardless
     * of the 500 ms animation.
     */
    public void closeView() {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        MemberCouponHelper.getHelper().setCouponDialogShowing(false);
        MemberCouponHelper.getHelper().setCloseAnimating(true);
        GnSchedulers.childDelay(() -> MemberCouponHelper.getHelper().setCloseAnimating(false), 1700L);
        playCloseAnimation();
    }

    public final void showFadeIn() {
        // Fades in from fully transparent over 300 ms. On the end, the animation is cleared and
        // the view is explicitly set VISIBLE, so its final state does not depend on fillAfter.
        fadeAnimation = new AlphaAnimation(0f, 1.0f);
        fadeAnimation.setDuration(300);
        fadeAnimation.setFillAfter(true);
        fadeAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                fadeAnimation.cancel();
                clearAnimation();
                setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

        });
        startAnimation(fadeAnimation);
    }

    public final void playCloseAnimation() {
        if (null != closeAnimationTarget) {
            MemberCouponHelper.getHelper().updateCenter(closeAnimationTarget);
        }

        // The translation runs from the center of llContent's on-screen rectangle to the helper's
        // center point. For example, a start of (540, 960) and an end of (100, 1800) give a move
        // of (-440, 840). At the same time the content scales to 5% and fades to 20% over 500 ms.
        int endPointX = MemberCouponHelper.getHelper().getCenterX();
        int endPointY = MemberCouponHelper.getHelper().getCenterY();
        int startPointX = 0;
        int startPointY = 0;
        if (null != binding.llContent) {
            Rect outRect = new Rect();
            binding.llContent.getGlobalVisibleRect(outRect);
            startPointX = (outRect.left + outRect.right) / 2;
            startPointY = (outRect.top + outRect.bottom) / 2;
        }
        int translationX = endPointX - startPointX;
        int translationY = endPointY - startPointY;
        float scaleValue = 0.05f;
        float alphaValue = 0.2f;
        ObjectAnimator translationXAnim = ObjectAnimator.ofFloat(binding.llContent, "translationX", 0f, translationX);
        ObjectAnimator translationYAnim = ObjectAnimator.ofFloat(binding.llContent, "translationY", 0f, translationY);
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(binding.llContent, "scaleX", 1f, scaleValue);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(binding.llContent, "scaleY", 1f, scaleValue);
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(binding.llContent, "alpha", 1f, alphaValue);
        animatorSet = new AnimatorSet();
        animatorSet.play(translationXAnim).with(translationYAnim).with(scaleXAnim)
                .with(scaleYAnim).with(alphaAnim);
        animatorSet.setDuration(500L);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {
                // The close button and backdrop are hidden during the flight, so only the content
                // appears to move.
                binding.imgClose.setVisibility(GONE);
                binding.viewBg.setVisibility(GONE);
            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                // Restores llContent's transforms and the hidden views so a later show starts at
                // full size; the popup itself is set GONE. The helper's price-reduction animation
                // runs next, then only the plain listener's close callback, then closeCallback.
                binding.llContent.setTranslationX(0);
                binding.llContent.setTranslationY(0);
                binding.llContent.setScaleX(1.0f);
                binding.llContent.setScaleY(1.0f);
                binding.llContent.setAlpha(1.0f);
                binding.llContent.clearAnimation();
                setVisibility(GONE);
                binding.imgClose.setVisibility(VISIBLE);
                binding.viewBg.setVisibility(VISIBLE);
                MemberCouponHelper.getHelper().playAnimation(MemberCouponHelper.AnimationType.PRICE_REDUCTION);
                if (listener != null) {
                    listener.onCouponClose(rechargeMoneyInfo);
                }

                if (null != closeCallback) {
                    closeCallback.run();
                }
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {
            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {
            }
        });
        animatorSet.start();
    }

    @Override
    public void onDetachedFromWindow() {
        // Cancels the fade and close animations and the timer, and nulls the listeners and
        // callback so nothing fires after removal. A reattached view needs new listeners and
        // another bindData to restart the countdown.
        super.onDetachedFromWindow();

        if (null != fadeAnimation) {
            fadeAnimation.cancel();
            clearAnimation();
        }

        if (null != animatorSet) {
            animatorSet.cancel();
            binding.llContent.clearAnimation();
        }

        listener = null;
        mineCenterListener = null;
        closeCallback = null;
        closeAnimationTarget = null;
        cancelCountDown();
    }

    @SensorsDataInstrumented
    public final void onSubscribeClick(RechargeMoneyInfo rechargeMoneyInfo, View view) {
        // Reporting and forwarding need non-null info and at least one listener; the mine-center
        // listener also receives tracksBean. Click tracking runs in every case.
        if (null != rechargeMoneyInfo && (mineCenterListener != null || listener != null)) {
            MemberCouponHelper.reportVipCouponShow("2", "btn", rechargeMoneyInfo, logFrom);
            if (mineCenterListener != null) {
                mineCenterListener.onCouponClick(rechargeMoneyInfo,
                        rechargeMoneyInfo.getDiscountType(), MemberUtils.couponSource, tracksBean);
            } else {
                listener.onCouponClick(rechargeMoneyInfo, rechargeMoneyInfo.getDiscountType(), MemberUtils.couponSource);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    public final void onCloseClick(View view) {
        // The close is reported before closeView's double-click guard, so a fast second tap is
        // still reported even though it does not close again.
        MemberCouponHelper.reportVipCouponShow("2", "close", rechargeMoneyInfo, logFrom);
        closeView();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 设置动画的view动画结束后消息位置
     */
    public void setCloseAnimationTargetView(@Nullable View view) {
        closeAnimationTarget = view;
    }


    /**
     * Uses its own counter, starting at durationMillis / 1000 and decremented on each tick,
     * instead of millisUntilFinished. For example, 3600000 shows "01", "00", "00" on the first
     * tick and then "00", "59", "59". When the timer finishes, all fields show "00".
     */
    public void setCountDownTime(long durationMillis) {
        cancelCountDown();
        countDownTimer = new CountDownTimer(durationMillis, 1000) {
            private int duration = (int) (durationMillis / 1000);

            @Override
            public void onTick(long millisUntilFinished) {
                setHMSBySecond(duration);
                duration--;
            }

            @Override
            public void onFinish() {
                setHMSBySecond(0);
                cancelCountDown();
            }
        };
        countDownTimer.start();
    }

    public void setLogFrom(String logFrom) {
        this.logFrom = logFrom;
    }


    public void setMemberCouponViewListener(MemberCouponViewListener l) {
        listener = l;
    }

    public void setMineCenterCouponViewListener(MineCenterCouponViewListener l) {
        // Passing null clears any tracksBean stored earlier by setCouponListeners.
        setCouponListeners(l, null);
    }

    public void setMineCenterOnCloseCallback(Runnable closeCallback) {
        this.closeCallback = closeCallback;
    }

    /**
     * Stores the mine-center listener together with the tracksBean that is forwarded on its show
     * and click events.
     */
    public void setCouponListeners(MineCenterCouponViewListener l, TracksBean tracksBean) {
        mineCenterListener = l;
        this.tracksBean = tracksBean;
    }

    public void show() {
        // Reports exposure using whatever info the last bindData stored, then makes the view
        // visible and clears the pending-show flag before fading in.
        MemberCouponHelper.reportVipCouponShow("1", "", rechargeMoneyInfo, logFrom);
        setVisibility(VISIBLE);
        MemberCouponHelper.getHelper().setPendingShow(false);
        showFadeIn();
    }

}
