/*
 * Shows a membership-renewal prompt filled from a RenewTimeMemberModel: a price, an optional
 * struck-through original price and, for discounted offers, an hours:minutes:seconds countdown
 * with a looping scan animation over the member card. bindData must run before showDialog, because
 * it wires the click handlers, fills the texts, derives continueMode and stores the status and
 * source that every analytics call reads. Taps on close, renew and remind go to the
 * ContinueMemberDialogListener and log an alert event. closeDialog stops the timer and the
 * animation before dismissing, so neither keeps updating the views.
 */
package com.cynonor.goodreels.ui.home.player.dialog;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.base.BaseDialog;
import com.cynonor.goodreels.databinding.DialogStoreMemberContinueLayoutBinding;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.model.RenewTimeMemberModel;
import com.cynonor.goodreels.utils.DimensionPixelUtil;
import com.cynonor.goodreels.utils.LanguageUtils;
import com.cynonor.goodreels.utils.RechargeItemUtils;
import com.cynonor.goodreels.utils.ScreenUtils;
import com.cynonor.goodreels.utils.SpData;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.cynonor.goodreels.widget.member.MemberCouponHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ContinueMemberDialog extends BaseDialog {

    public DialogStoreMemberContinueLayoutBinding binding;
    public ContinueMemberDialogListener listener;
    /**
     * Only one countdown runs at a time: startCountDown replaces this timer and cancelCountDown
     * sets it to null.
     */
    public CountDownTimer countDownTimer;
    /**
     * The scan overlay is created lazily by ensureCardImage and reused by later animations.
     */
    public ImageView cardImageView;
    public ObjectAnimator cardAnimator;
    public RenewTimeMemberModel memberModel;
    public float ratio = 0.5f;
    /**
     * This field and memberSource are copied from the model in bindData and sent with each
     * renewal-alert log; they stay 0 if bindData returned early or was never called.
     */
    public int subscriptionStatus;
    /**
     * The mode is 0 for a plain offer and 2 when a discount with an original price is shown; it is
     * passed to onDataBound and onRenew.
     */
    public int continueMode = 0;
    public int memberSource = 0;

    public ContinueMemberDialog(Context context) {
        super(context);
        binding = DialogStoreMemberContinueLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Paint paint = new Paint();
        paint.setStrikeThruText(true);
        // Strike-through on the original price and underline on the remind link are OR-ed into
        // each view's existing paint flags, so its other flags are kept.
        binding.tvPriceOriginal.setPaintFlags(binding.tvPriceOriginal.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        binding.tvRemindMe3Day.setPaintFlags(binding.tvRemindMe3Day.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    /**
     * bindData calls this, so the buttons do nothing until data is bound. The viewClick handler
     * only reports the tap to analytics.
     */
    public void initListeners(){
        binding.viewClick.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        binding.imgClose.setOnClickListener(v -> onCloseClick(v));

        binding.tvRenewNow.setOnClickListener(v -> onRenewClick(v));

        binding.tvRemindMe3Day.setOnClickListener(v -> onRemindClick(v));
    }

    /**
     * Returns with no changes when the model is null, leaving the listener, continueMode and the
     * views as they were. Otherwise it picks the price pair from hasDiscount and showType, then
     * sets labels, visibility and the countdown, and reports the result through onDataBound.
     */
    public void bindData(RenewTimeMemberModel model, int renewTimeMembershipLimitTimes, ContinueMemberDialogListener listener) {
        if (model == null) {
            return;
        }

        this.listener = listener;
        this.memberModel = model;
        initListeners();

        TextViewUtils.setText(binding.tvTitle, model.popTitle);
        TextViewUtils.setText(binding.tvSubTitle, model.popSubTitle);
        TextViewUtils.setText(binding.tvRenewNow, model.popBtn);
        TextViewUtils.setText(binding.tvRenewNowTips, model.popBtnDesc);
        TextViewUtils.setText(binding.tvRemindMe3Day, model.noDisturbingDesc);

        subscriptionStatus = model.subscriptionExpiryStatus;
        memberSource = model.getMemberSource();

        // For Arabic, the top image is mirrored horizontally and the price text size is set to 25.
        if (LanguageUtils.isAr()){
            binding.imgTop.setRotationY(180);
            TextViewUtils.setTextSize(binding.tvMemberPrice, 25);
        }

        String title = "";
        String subTitle = "";
        String rightTitle = "";
        String price = "";
        String originalPrice = "";
        if (!TextUtils.isEmpty(this.memberModel.getTitle())) {
            title = this.memberModel.getTitle();
        }
        if (!TextUtils.isEmpty(this.memberModel.getDiscountTitle())) {
            subTitle = this.memberModel.getDiscountTitle();
        }

        if (memberModel.hasDiscount) {
            rightTitle = subTitle;
            // With showType 1 the discount price is shown against the formatted real price. Any
            // other value shows the real discount price against the discount price, so the
            // discount price becomes the struck-through value.
            if (model.showType == 1) {
                if (!TextUtils.isEmpty(this.memberModel.getDiscountPrice())) {
                    price = this.memberModel.getDiscountPrice();
                }

                if (!TextUtils.isEmpty(this.memberModel.getFormattedPriceReal())) {
                    originalPrice = this.memberModel.getFormattedPriceReal();
                }
            } else {
                if (!TextUtils.isEmpty(this.memberModel.getShowRealDiscountPrice())) {
                    price = this.memberModel.getShowRealDiscountPrice();
                }

                if (!TextUtils.isEmpty(this.memberModel.getDiscountPrice())) {
                    originalPrice = this.memberModel.getDiscountPrice();
                }
            }

            TextViewUtils.setText(binding.tvMemberTitle, rightTitle);

            String limitedTime = "";
            if (model.getDynamicEffectPopVo() != null) {
                limitedTime = model.getDynamicEffectPopVo().getLimitedTime();
            }

            if (TextUtils.isEmpty(limitedTime)){
                binding.tvRightLabel.setVisibility(View.GONE);
            }else {
                TextViewUtils.setText(binding.tvRightLabel, limitedTime);
                binding.tvRightLabel.setVisibility(View.VISIBLE);
            }

            // The countdown and the scan animation start only when there is an original price to
            // compare against, and continueMode becomes 2.
            if (isNotEmpty(originalPrice)) {
                continueMode = 2;
                binding.llRightLabelLayout.setVisibility(View.VISIBLE);
                long timeStamp = MemberCouponHelper.getContinueCountDownTime(this.memberModel.isRenewTimeMember(), false, false);
                startCountDown(timeStamp);

                // 开始动画
                binding.consMemberCard.post(() -> startScanAnimation());
            } else {
                binding.llRightLabelLayout.setVisibility(View.GONE);
                continueMode = 0;
            }

        } else {

            if (!TextUtils.isEmpty(this.memberModel.getDiscountPrice())) {
                price = this.memberModel.getDiscountPrice();
            }

            TextViewUtils.setText(binding.tvMemberTitle, title);

            binding.llRightLabelLayout.setVisibility(View.GONE);
            continueMode = 0;
        }

        try {
            // The price is split at its first digit so the prefix and the number can be styled
            // apart: "$9.99" gives index 1, "$" and "9.99". With no digit the index is -1,
            // substring throws, and the catch shows the raw price.
            if (!TextUtils.isEmpty(price)) {
                int index = findFirstIndexNumberOfStr(price);
                String firstPrice = price.substring(0, index);
                String secondPrice = price.substring(index);
                TextViewUtils.setText(binding.tvMemberPrice, RechargeItemUtils.getContinuePriceDunitShow(getContext(), secondPrice, firstPrice, 23));
            }
        } catch (Exception e) {
            TextViewUtils.setText(binding.tvMemberPrice, price);
        }

        String backUpDiscountTip = this.memberModel.getMemberDiscountTip();
        if (!TextUtils.isEmpty(backUpDiscountTip)) {
            try {
                // The tip is a format string filled with price, then originalPrice. Any formatting
                // exception leaves it empty, and the bind goes on.
                backUpDiscountTip = String.format(backUpDiscountTip, price, originalPrice);
            } catch (Exception e) {
                backUpDiscountTip = "";
            }
        } else {
            backUpDiscountTip = "";
        }

        if (memberModel.hasDiscount) {
            TextViewUtils.setText(binding.tvPriceOriginal, originalPrice);
            TextViewUtils.setText(binding.tvMemberSubTitle, backUpDiscountTip);
            binding.tvPriceOriginal.setVisibility(View.VISIBLE);
            // In the discount case the original price view is shown even when empty, but the tip
            // is shown only when an original price exists.
            binding.tvMemberSubTitle.setVisibility(isNotEmpty(originalPrice) ? View.VISIBLE : View.GONE);
        } else {
            binding.tvPriceOriginal.setVisibility(View.GONE);
            binding.tvMemberSubTitle.setVisibility(View.GONE);
        }

        // On API 35 and above, the spacer's height is set to the status bar height plus the
        // navigation bar height.
        if (Build.VERSION.SDK_INT >= 35) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.viewSpace.getLayoutParams();
            layoutParams.height = ScreenUtils.getStatusBarHeight() + ScreenUtils.getNavigationBarHeight(context);
        }

        if (this.memberModel != null) {
            this.memberModel.setMemberPosition(0);
        }

        // The derived continueMode is reported only after all views are filled.
        if (listener != null) {
            listener.onDataBound(this.memberModel, continueMode);
        }
    }

    public void startCountDown(long timeStamp) {
        // Any running timer is cancelled first, then the new one ticks once a second for timeStamp
        // milliseconds.
        cancelCountDown();
        countDownTimer = new CountDownTimer(timeStamp, 1000) {

            // The ticks count seconds down instead of reading millisUntilFinished. The first tick
            // fires at start, so 3600000 ms shows 3600 seconds first.
            public int countDownTime = (int) (timeStamp / 1000);

            @Override
            public void onTick(long millisUntilFinished) {
                updateCountDownText(countDownTime);
                countDownTime--;
            }

            @Override
            public void onFinish() {
                // At the end the display is forced to 00:00:00 and the scan animation stops.
                cancelCountDown();
                updateCountDownText(0);
                cancelAnimator();
            }
        };
        countDownTimer.start();
    }

    /**
     * Seconds are split into zero-padded hours, minutes and seconds: 3725 gives 1 hour, 125 left,
     * 2 minutes and 5 seconds, shown as "01:02:05". Hours are not capped at 24, and zero or a
     * negative value shows 00:00:00.
     */
    public final void updateCountDownText(int time) {
        if (time <= 0) {
            TextViewUtils.setText(binding.tvRightLimitTime, "00:00:00");
        } else {
            long hour = time / 60 / 60;
            long minus = time - (3600 * hour);
            long minute = minus / 60;
            long second = minus - (60 * minute);
            // English format symbols keep the digits ASCII whatever the device locale is.
            DecimalFormat format = new DecimalFormat("00", new DecimalFormatSymbols(Locale.ENGLISH));
            String timeShow = format.format(hour) + ":" + format.format(minute) + ":" + format.format(second);
            TextViewUtils.setText(binding.tvRightLimitTime, timeShow);
        }
    }

    /**
     * Slides the 136dp card image across the card with ease-in-out, 2.5 s per pass, repeating
     * until cancelAnimator runs.
     */
    public void startScanAnimation() {

        cancelAnimator();

        ImageView cardImage = ensureCardImage();
        if (cardImage == null) {
            return;
        }

        float width = binding.consMemberCard.getMeasuredWidth();
        // For Arabic the image moves right to left, from 136dp past the right edge to one card
        // width beyond the left. Otherwise it moves from 136dp before the left edge to the right
        // edge.
        if (LanguageUtils.isAr()) {
            cardAnimator = ObjectAnimator.ofFloat(cardImage, "translationX", DimensionPixelUtil.dip2px(binding.consMemberCard.getContext(), 136) + width, -width);
        }else {
            cardAnimator = ObjectAnimator.ofFloat(cardImage, "translationX", -DimensionPixelUtil.dip2px(binding.consMemberCard.getContext(), 136), width);
        }
        cardAnimator.setDuration(2500);
        cardAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        cardAnimator.setRepeatCount(ValueAnimator.INFINITE);
        cardAnimator.start();
    }

    @SensorsDataInstrumented
    public final void onCloseClick(View v) {
        // The close event is logged only when a listener is set; the analytics click is reported
        // either way.
        if (listener != null) {
            listener.onClose();
            NRTrackLog.INSTANCE.logRenewAlert("2", 2, subscriptionStatus, memberSource);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    public final void onRenewClick(View v) {
        if (listener != null) {
            if (memberModel != null) {
                // The position is set to 0 again just before the model is handed to the listener.
                memberModel.setMemberPosition(0);
            }

            listener.onRenew(memberModel, continueMode);
            NRTrackLog.INSTANCE.logRenewAlert("2", 1, subscriptionStatus, memberSource);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    public final void onRemindClick(View v) {
        if (listener != null) {
            // Sets the remind-later flag, which showDialog clears again, and then closes the
            // dialog through onClose.
            SpData.setContinue3Days(true);
            listener.onClose();
            NRTrackLog.INSTANCE.logRenewAlert("2", 3, subscriptionStatus, memberSource);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public ImageView ensureCardImage() {
        // Returns the existing overlay made visible again, or else creates a 136dp square image
        // with the scanning drawable and adds it to the card once.
        if (cardImageView != null) {
            cardImageView.setVisibility(View.VISIBLE);
            return cardImageView;
        }

        cardImageView = new ImageView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getContext().getResources().getDimensionPixelSize(R.dimen.gn_dp_136), getContext().getResources().getDimensionPixelSize(R.dimen.gn_dp_136));
        cardImageView.setLayoutParams(params);
        cardImageView.setImageResource(R.drawable.ic_member_card_scanning_continue);
        binding.consMemberCard.addView(cardImageView);
        return cardImageView;
    }

    /**
     * 取消动画
     */
    public final void cancelAnimator() {
        if (cardAnimator != null) {
            cardAnimator.cancel();
            cardAnimator = null;
        }
    }


    /**
     * 取消倒计时
     */
    public void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public interface ContinueMemberDialogListener {
        void onClose();

        void onRenew(RenewTimeMemberModel moneyInfo, int type);

        /**
         * Called at the end of bindData with the mode derived there.
         */
        void onDataBound(RenewTimeMemberModel moneyInfo, int type);
    }

    public final boolean isNotEmpty(String value) {
        return !TextUtils.isEmpty(value);
    }


    /**
     * Returns the index of the first ASCII digit, or -1 if there is none.
     */
    public static int findFirstIndexNumberOfStr(String str) {
        Pattern pattern = Pattern.compile("[0-9]");
        Matcher matcher = pattern.matcher(str);
        if (matcher.find()) {
            return matcher.start();
        }
        return -1;
    }

    public void showDialog() {
        // 显示时间计时
        SpData.setMemberCouponDialogShowTime(System.currentTimeMillis());
        SpData.setContinue3Days(false);
        this.show();
        NRTrackLog.INSTANCE.logRenewAlert("1", 0, subscriptionStatus, memberSource);
    }

    public void closeDialog() {
        cancelAnimator();
        cancelCountDown();
        this.dismiss();
    }
}
