/*
 * Shows a bottom-anchored member discount offer for one recharge item: title, discount rate,
 * discounted and struck-through original price, and a minutes/seconds/centiseconds countdown.
 * initData picks the prices from the pay and price types, lays out the rate by current language,
 * then starts the countdown. updateCountDown splits the remaining time into two-digit strings, and
 * setCountdownText spreads them over six digit views. Showing, closing and the two pay taps report
 * through MemberCouponHelper and forward to one listener, with the center listener taken over the
 * plain coupon listener when both are set. The timer is cancelled on restart, stop and dismiss,
 * and dismiss also clears the helper's showing flag.
 */
package com.cynonor.goodreels.widget.member;

import android.content.Context;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;

import com.lib.admanager.model.TracksBean;
import com.cynonor.goodreels.base.BaseDialog;
import com.cynonor.goodreels.databinding.DialogMemberDiscountClaimBinding;
import com.cynonor.goodreels.listener.member.MemberCouponViewListener;
import com.cynonor.goodreels.listener.member.MineCenterCouponViewListener;
import com.cynonor.goodreels.model.RechargeMoneyInfo;
import com.cynonor.goodreels.utils.LanguageUtils;
import com.cynonor.goodreels.utils.MemberUtils;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.cynonor.goodreels.utils.sp.Sp26;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Locale;

// 会员优惠权益对话框
public class MemberDiscountClaimDialog extends BaseDialog {
    public DialogMemberDiscountClaimBinding binding;

    public CountDownTimer countDownTimer;
    public final RechargeMoneyInfo rechargeMoneyInfo;
    public MemberCouponViewListener couponListener;
    public final int priceType;
    public final String source;
    public final int payType;
    /**
     * Default percent shown in the rate text; the web pay branch of initData replaces it with the
     * item's web discount percent.
     */
    public int discountPercent;
    public MineCenterCouponViewListener centerCouponListener;
    public TracksBean tracksBean;
    /**
     * Makes the show report fire once per dialog instance, even if show is called again.
     */
    public boolean hasReportedShow;
    /**
     * Read from the item in initData and used by startCountDown to choose between the 60-minute
     * and 5-minute countdown, so it must be set before the countdown starts.
     */
    public boolean memberDiscountPopFlag;

    public MemberDiscountClaimDialog(Context context, RechargeMoneyInfo info, int priceType, int discountPercent, String source,int payType) {
        super(context);
        this.rechargeMoneyInfo = info;
        this.priceType = priceType;
        this.payType = payType;
        this.discountPercent = discountPercent;
        this.source = source;
        // The binding is inflated here so that every later method that touches views has one.
        binding = DialogMemberDiscountClaimBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
    }

    public void setCouponListener(MemberCouponViewListener couponListener) {
        this.couponListener = couponListener;
    }

    public void setCenterCouponListener(MineCenterCouponViewListener centerCouponListener, TracksBean tracksBean) {
        this.centerCouponListener = centerCouponListener;
        this.tracksBean = tracksBean;
    }

    public interface OnDismissCallback {
        void onDismiss();
    }

    public MemberDiscountClaimDialog.OnDismissCallback dismissCallback;

    public void setOnDismissCallback(MemberDiscountClaimDialog.OnDismissCallback callback) {
        this.dismissCallback = callback;
    }

    public interface OnShowCallback {
        void onShow(int memberCouponType);
    }

    public MemberDiscountClaimDialog.OnShowCallback showCallback;

    public void setOnShowCallback(MemberDiscountClaimDialog.OnShowCallback callback) {
        this.showCallback = callback;
    }

    @Override
    public void initView() {

    }


    /**
     * Any running timer is cancelled first, so calling this again does not leave two timers
     * writing to the same views.
     */
    public final void startCountDown() {
        cancelCountDown();
        long totalMillis = memberDiscountPopFlag ? 60 * 60 * 1000L : 5 * 60 * 1000L;
        // Draws the full time at once, because the first tick does not arrive until after the
        // timer has started.
        updateCountDown(totalMillis);
        // An 80 ms interval keeps the centisecond digits visibly changing; onFinish forces the
        // display to all zeros.
        countDownTimer = new CountDownTimer(totalMillis, 80) {
            @Override
            public void onTick(long millisUntilFinished) {
                updateCountDown(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                updateCountDown(0L);
            }
        };
        countDownTimer.start();
    }

    /**
     * Example: 125430 ms gives 125 seconds, so minutes 2, seconds 5 and centiseconds 43, shown as
     * "02", "05", "43". The longest countdown is 3600000 ms, which gives "60", "00", "00", so each
     * string here is exactly two characters. Negative input is clamped to zero.
     */
    public final void updateCountDown(long millisUntilFinished) {
        long safeMillis = Math.max(millisUntilFinished, 0L);
        long totalSeconds = safeMillis / 1000L;
        long minutes = totalSeconds / 60L;
        long seconds = totalSeconds % 60L;
        long centiSeconds = (safeMillis % 1000L) / 10L;
        setCountdownText(
                String.format(Locale.ENGLISH, "%02d", minutes),
                String.format(Locale.ENGLISH, "%02d", seconds),
                String.format(Locale.ENGLISH, "%02d", centiSeconds)
        );
    }

    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }


    @Override
    public void initListener() {
        // Only the close button reports a close; the other two views both go to onCouponClick.
        binding.ivClose.setOnClickListener(v -> onCloseClick(v));

        binding.consToPay.setOnClickListener(v -> onPayClick(v));

        binding.btnSubscribe.setOnClickListener(v -> onSubscribeClick(v));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the timer when the dialog stops, so it does not keep updating views that are off
        // screen.
        cancelCountDown();
    }

    @Override
    public void fitWindowToScreen() {
        Window window = getWindow();
        if (window == null) {
            return;
        }

        // Anchors the dialog to the bottom at full width and wrap-content height. The transparent
        // window background lets the layout's own shape show through.
        window.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }


    @Override
    public void show() {
        super.show();
        // If super.show did not make the dialog visible, no show callback, report or animation
        // happens.
        if(!isShowing()) return;
        if (showCallback != null) {
            showCallback.onShow(MemberUtils.memberCouponType);
        }
        reportCouponShowOnce();
        View decorview = null;
        if (getWindow() != null) {
            decorview = getWindow().getDecorView();
        }
        if (decorview != null) {
            // Fades the whole window in over 300 ms; fillAfter keeps it at full opacity after the
            // animation ends.
            AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
            alphaAnimation.setDuration(300);
            alphaAnimation.setFillAfter(true);
            decorview.startAnimation(alphaAnimation);
        }

    }

    @Override
    public void dismiss() {
        // The timer is cancelled before the dialog is torn down, so no tick writes to its views
        // afterwards.
        cancelCountDown();
        super.dismiss();

        // Tells the helper that no coupon dialog is showing any more, then notifies the dismiss
        // callback.
        MemberCouponHelper.getHelper().setCouponDialogShowing(false);
        if (dismissCallback != null) {
            dismissCallback.onDismiss();
        }

    }

    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        // The close report and onCouponClose go only to the plain coupon listener; the center
        // listener gets no close event.
        MemberCouponHelper.reportVipCouponShow("2","close",rechargeMoneyInfo, source);
        if (couponListener != null) {
            couponListener.onCouponClose(rechargeMoneyInfo);
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onPayClick(View view) {
        onCouponClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onSubscribeClick(View view) {
        onCouponClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Reports the button tap, then hands the item, its discount type and the current member coupon
     * type to one listener. The dialog does not dismiss itself here. With no item, only the report
     * is sent.
     */
    public final void onCouponClick() {
        MemberCouponHelper.reportVipCouponShow("2", "btn", rechargeMoneyInfo, source);
        if (rechargeMoneyInfo != null && centerCouponListener != null) {
            centerCouponListener.onCouponClick(rechargeMoneyInfo, rechargeMoneyInfo.getDiscountType(), MemberUtils.memberCouponType, tracksBean);
            return;
        }
        if (rechargeMoneyInfo != null && couponListener != null) {
            couponListener.onCouponClick(rechargeMoneyInfo, rechargeMoneyInfo.getDiscountType(), MemberUtils.memberCouponType);
        }

    }

    public final void reportCouponShowOnce() {
        // A missing item skips the report entirely without setting the flag.
        if (hasReportedShow || rechargeMoneyInfo == null) {
            return;
        }
        hasReportedShow = true;
        MemberCouponHelper.reportVipCouponShow("1", "", rechargeMoneyInfo, source);
        if (centerCouponListener != null) {
            centerCouponListener.onCouponShow(rechargeMoneyInfo, rechargeMoneyInfo.getDiscountType(), MemberUtils.memberCouponType, tracksBean);
            return;
        }
        if (couponListener != null) {
            couponListener.onCouponShow(rechargeMoneyInfo, rechargeMoneyInfo.getDiscountType(), MemberUtils.memberCouponType);
        }
    }

    @Override
    public void initData() {
        // Without the item or its pop content the dialog stays unfilled. The countdown never
        // starts and memberDiscountPopFlag stays false.
        if (rechargeMoneyInfo == null || rechargeMoneyInfo.getDynamicEffectPopVo() == null) {
            return;
        }
        memberDiscountPopFlag = rechargeMoneyInfo.isMemberDiscountPopFlag();
        // In right-to-left layouts the arrow and button images are mirrored and text direction is
        // forced, so the text does not follow each string's own direction.
        if (getContext().getResources().getConfiguration().getLayoutDirection() == android.util.LayoutDirection.RTL) {
            binding.imgArrow.setRotationY(180);
            binding.imgBtnSubscribe.setRotationY(180);
            binding.tvTitle.setTextDirection(View.TEXT_DIRECTION_RTL);
            binding.tvDiscountTip.setTextDirection(View.TEXT_DIRECTION_RTL);
            binding.tvDiscountTip.setTextDirection(View.TEXT_DIRECTION_RTL);
            binding.btnSubscribe.setTextDirection(View.TEXT_DIRECTION_RTL);
        } else {
            binding.tvTitle.setTextDirection(View.TEXT_DIRECTION_LTR);
            binding.tvDiscountTip.setTextDirection(View.TEXT_DIRECTION_LTR);
            binding.btnSubscribe.setTextDirection(View.TEXT_DIRECTION_LTR);
        }
        TextViewUtils.setText(binding.tvTitle, rechargeMoneyInfo.getDynamicEffectPopVo().getTitle());
        TextViewUtils.setText(binding.tvDiscountTip, rechargeMoneyInfo.getDynamicEffectPopVo().getDiscountTip());

        String discountSuffix = rechargeMoneyInfo.getDynamicEffectPopVo().getDiscountSuffix();
        // A missing limited-time title becomes an empty string rather than null.
        String countDownTitle = TextUtils.isEmpty(rechargeMoneyInfo.getDynamicEffectPopVo().getLimitedTime()) ? "" : rechargeMoneyInfo.getDynamicEffectPopVo().getLimitedTime();

        String finalPrice = "";
        String originalPrice = "";
        int percent = discountPercent;

        int webDiscountType = rechargeMoneyInfo.getWebDiscountType();
        // The web pay branch applies when pay type 2 meets web discount type 2, or when the item
        // is web pay shown as "webPayList". It takes the web local prices and the web discount
        // percent.
        if ((payType == 2 && webDiscountType == 2) || (rechargeMoneyInfo.isWebPay() && TextUtils.equals(rechargeMoneyInfo.getShowWebPayType(), "webPayList"))) {
            finalPrice = rechargeMoneyInfo.getWebLocalFinalDiscountPrice();
            originalPrice = rechargeMoneyInfo.getWebLocalMoney();
            percent = rechargeMoneyInfo.getWebDiscountPercent();
        } else if (priceType == 1) {
            if (!TextUtils.isEmpty(rechargeMoneyInfo.getDiscountPrice())) {
                finalPrice = rechargeMoneyInfo.getDiscountPrice();
            }
            if (!TextUtils.isEmpty(rechargeMoneyInfo.getFormattedPriceReal())) {
                originalPrice = rechargeMoneyInfo.getFormattedPriceReal();
            }

        } else {
            if (!TextUtils.isEmpty(rechargeMoneyInfo.getShowRealDiscountPrice())) {
                finalPrice = rechargeMoneyInfo.getShowRealDiscountPrice();
            }
            if (!TextUtils.isEmpty(rechargeMoneyInfo.getDiscountPrice())) {
                originalPrice = rechargeMoneyInfo.getDiscountPrice();
            }

        }
        // For th and in the suffix goes in the rate view and the percent in the label, reversing
        // the default order. de puts a space before the percent sign.
        if (TextUtils.equals(LanguageUtils.getCurrentLanguage(), "th") || TextUtils.equals(LanguageUtils.getCurrentLanguage(), "in")) {
            TextViewUtils.setText(binding.tvDiscountRate, discountSuffix);
            TextViewUtils.setText(binding.tvDiscountRateLabel, percent + "%");
            binding.tvDiscountRate.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 31F);
            binding.tvDiscountRateLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 31f);
        } else if (TextUtils.equals(LanguageUtils.getCurrentLanguage(), "de")) {
            TextViewUtils.setText(binding.tvDiscountRate, percent + " %");
            TextViewUtils.setText(binding.tvDiscountRateLabel, discountSuffix);
        } else {
            TextViewUtils.setText(binding.tvDiscountRate, percent + "%");
            TextViewUtils.setText(binding.tvDiscountRateLabel, discountSuffix);
        }

        // This runs after the block above, so it sets the final label size for every language. The
        // th and in size of 31 dip is reapplied here, and es, fr and pt get 20 dip.
        if (TextUtils.equals(LanguageUtils.getCurrentLanguage(), "es") || TextUtils.equals(LanguageUtils.getCurrentLanguage(), "fr") || TextUtils.equals(LanguageUtils.getCurrentLanguage(), "pt")) {
            binding.tvDiscountRateLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f);
        } else {
            binding.tvDiscountRateLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 31F);
        }
        TextViewUtils.setText(binding.tvCountDownTitle, countDownTitle);
        TextViewUtils.setText(binding.tvDiscountPrice, finalPrice);
        // The strike-through flag is ORed in so that the view's other paint flags are kept.
        binding.tvOriginalPrice.setPaintFlags(binding.tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        TextViewUtils.setText(binding.tvOriginalPrice, originalPrice);
        // Records when this popup was filled with content, using the current wall-clock time.
        Sp26.setMemberCouponNewStyleTime(System.currentTimeMillis());
        // Started last, after memberDiscountPopFlag has been read from the item, because that flag
        // sets the countdown length.
        startCountDown();
    }

    /**
     * Each argument must have at least two characters. The first and second characters go to
     * separate views: minutes to tvCountdownH and tvCountdownHH, seconds to tvCountdownM and
     * tvCountdownMM, centiseconds to tvCountdownSS and tvCountdownS.
     */
    public final void setCountdownText(String minuteText, String secondText, String centiSecondText) {
        TextViewUtils.setText(binding.tvCountdownH, minuteText.substring(0, 1));
        TextViewUtils.setText(binding.tvCountdownHH, minuteText.substring(1, 2));
        TextViewUtils.setText(binding.tvCountdownM, secondText.substring(0, 1));
        TextViewUtils.setText(binding.tvCountdownMM, secondText.substring(1, 2));
        TextViewUtils.setText(binding.tvCountdownSS, centiSecondText.substring(0, 1));
        TextViewUtils.setText(binding.tvCountdownS, centiSecondText.substring(1, 2));
    }
}
