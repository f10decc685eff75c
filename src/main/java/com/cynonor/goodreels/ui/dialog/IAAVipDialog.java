/*
 * Shows a VIP subscription offer with a one-hour countdown timer. bindModel fills the price texts
 * from the member card and the original card and records productId. bindModel should run before
 * showVipDialog so the show log carries the product. showVipDialog keeps the countdown in step
 * with a timestamp stored through Sp26, so reopening within the hour resumes the remaining time.
 * On a fresh hour it plays an animated count-down image that then shrinks into the timer text. The
 * close button and the back key both go through dismissVip, and the flags animationHidden and
 * dismissed stop late animation callbacks from acting after teardown.
 */
package com.cynonor.goodreels.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.ImageDecoder;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.base.BaseDialog;
import com.cynonor.goodreels.databinding.DialogIaaVipLayoutBinding;
import com.cynonor.goodreels.helper.RetainRechargeHelper;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.model.IAAPopupModel;
import com.cynonor.goodreels.model.RechargeMoneyInfo;
import com.cynonor.goodreels.utils.CheckDoubleClick;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.cynonor.goodreels.utils.sp.Sp26;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class IAAVipDialog extends BaseDialog {

    public DialogIaaVipLayoutBinding binding;
    /**
     * Pads to two digits with ASCII digits in any locale, so 5 becomes "05".
     */
    public final DecimalFormat timeFormat = new DecimalFormat("00", new DecimalFormatSymbols(Locale.ENGLISH));
    public IAAVipDialogListener listener;
    public CountDownTimer countDownTimer;
    public String productId;
    public RechargeMoneyInfo memberCardInfo;
    public RechargeMoneyInfo originalCardInfo;
    public AnimatedImageDrawable countDownDrawable;
    /**
     * Set once the animated image has been hidden or stopped. The posted start runnable and the
     * end callback check it so they do nothing afterwards.
     */
    public boolean animationHidden = false;
    /**
     * Set by dismissVip. It makes the shrink end action in resetCountDownView return without
     * touching the view.
     */
    public boolean dismissed = false;

    public IAAVipDialog(Context context) {
        super(context);
        // The binding is inflated in the constructor, so bindModel can fill views before the
        // dialog is shown.
        binding = DialogIaaVipLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // The daily price text follows the layout direction, so it reads right to left in RTL
        // locales.
        if (getContext().getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            binding.tvDailyPrice.setTextDirection(View.TEXT_DIRECTION_RTL);
        } else {
            binding.tvDailyPrice.setTextDirection(View.TEXT_DIRECTION_LTR);
        }
    }

    @Override
    public void initListener() {
        binding.flBtn.setOnClickListener(this::onSubscribeClick);
        binding.ivClose.setOnClickListener(this::onCloseClick);
        setOnKeyListener(this::onKeyBack);
    }

    @Override
    public void fitWindowToScreen() {
        final Window window = getWindow();
        if (window == null) return;

        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        final WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.dimAmount = 0.64f;

        final Display display = window.getWindowManager().getDefaultDisplay();
        // The window is sized to the whole display so the transparent background and the 0.64 dim
        // cover the full screen.
        layoutParams.width = display.getWidth();
        layoutParams.height = display.getHeight();
        window.setAttributes(layoutParams);
    }

    @SensorsDataInstrumented
    private void onSubscribeClick(View view) {
        // A fast second tap is still tracked but does nothing else.
        if (CheckDoubleClick.isFastDoubleClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        if (listener != null) {
            // memberCardInfo is null if bindModel was never called or got a null model, and the
            // listener receives it as is.
            listener.onSubscribe(memberCardInfo);
        }
        // productId stays null unless bindModel found a member card.
        NRTrackLog.INSTANCE.logIaaVipDialog(
                "2",
                productId,
                "VIP"
        );
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        // The dialog is torn down before the listener is told it closed.
        dismissVip();
        if (listener != null) {
            listener.onClose();
        }
        NRTrackLog.INSTANCE.logIaaVipDialog(
                "2",
                productId,
                "CLOSE"
        );
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final boolean onKeyBack(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Every back event with repeat count zero is consumed by returning true, so the dialog's
        // default back handling never runs. A fast repeat is consumed without closing again.
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getRepeatCount() == 0) {
            if (!CheckDoubleClick.isFastDoubleClick()) {
                dismissVip();
                if (listener != null) {
                    listener.onClose();
                }
            }
            return true;
        }
        return false;
    }

    public void bindModel(IAAPopupModel popupModel, int dialogType, IAAVipDialogListener listener) {
        // A null model returns before the listener is stored, so the clicks then notify nobody.
        if (popupModel == null) return;
        this.listener = listener;
        this.memberCardInfo = RetainRechargeHelper.getHelper().applyRechargeItems(popupModel.getMemberCard());
        this.originalCardInfo = RetainRechargeHelper.getHelper().applyLocalization(popupModel.getOriginalCard());
        if (memberCardInfo != null) {
            productId = memberCardInfo.getProductId();
            String text = memberCardInfo.getMemberDiscountTip();
            // Three cases: a paid discount card shows a price and a note with two prices, a free
            // card shows the free label and a note with one price, and any other card shows only
            // its discount price.
            if (memberCardInfo.isDiscountCard() && memberCardInfo.isPayDiscountCard()) {
                String realPrice = "";
                String discountPrice = "";
                // dialogType 1 takes the real price from getDiscountPrice and the second price
                // from getFormattedPriceReal. Any other type takes them from
                // getShowRealDiscountPrice and getDiscountPrice. A missing value stays "".
                if (dialogType == 1) {
                    if (!TextUtils.isEmpty(memberCardInfo.getDiscountPrice())) {
                        realPrice = memberCardInfo.getDiscountPrice();
                    }
                    if (!TextUtils.isEmpty(memberCardInfo.getFormattedPriceReal())) {
                        discountPrice = memberCardInfo.getFormattedPriceReal();
                    }
                } else {
                    if (!TextUtils.isEmpty(memberCardInfo.getShowRealDiscountPrice())) {
                        realPrice = memberCardInfo.getShowRealDiscountPrice();
                    }
                    if (!TextUtils.isEmpty(memberCardInfo.getDiscountPrice())) {
                        discountPrice = memberCardInfo.getDiscountPrice();
                    }
                }
                if (!TextUtils.isEmpty(text)) {
                    try {
                        // The tip is a format pattern, so a tip of "%s then %s" with "$0.99" and
                        // "$4.99" gives "$0.99 then $4.99". A pattern that makes String.format
                        // throw empties the note instead of crashing.
                        text = String.format(text, realPrice, discountPrice);
                    } catch (Exception ignore) {
                        text = "";
                    }
                } else {
                    text = "";
                }
                TextViewUtils.setText(binding.tvSubscribePrice, realPrice);
                TextViewUtils.setText(binding.tvNote, text);
                binding.tvNote.setVisibility(View.VISIBLE);
            } else if (memberCardInfo.isFreeCard()) {
                String discountPrice = "";
                if (dialogType == 1) {
                    if (!TextUtils.isEmpty(memberCardInfo.getFormattedPriceReal())) {
                        discountPrice = memberCardInfo.getFormattedPriceReal();
                    }
                } else {
                    if (!TextUtils.isEmpty(memberCardInfo.getDiscountPrice())) {
                        discountPrice = memberCardInfo.getDiscountPrice();
                    }
                }
                if (!TextUtils.isEmpty(text)) {
                    try {
                        text = String.format(text, discountPrice);
                    } catch (Exception ignore) {
                        text = "";
                    }
                } else {
                    text = "";
                }
                // A free card shows the localized free label in place of a price.
                TextViewUtils.setText(binding.tvSubscribePrice, getContext().getString(R.string.str_vip_free));
                TextViewUtils.setText(binding.tvNote, text);
                binding.tvNote.setVisibility(View.VISIBLE);
            } else {
                String price = "";
                if (!TextUtils.isEmpty(memberCardInfo.getDiscountPrice())) {
                    price = memberCardInfo.getDiscountPrice();
                }
                TextViewUtils.setText(binding.tvSubscribePrice, price);
                // Plain cards have no tip, so the note is hidden.
                binding.tvNote.setVisibility(View.GONE);
            }
        }
        if (originalCardInfo != null) {
            // The daily price always comes from the original card, independent of the member card
            // branch.
            TextViewUtils.setText(binding.tvDailyPrice, originalCardInfo.getDiscountPrice());
        }
    }

    public final void startCountDownAnimation() {
        // ImageDecoder and AnimatedImageDrawable need API 28. Below that no animation runs, and
        // the timer still counts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                binding.initCountDown.setVisibility(View.VISIBLE);
                ImageDecoder.Source source = ImageDecoder.createSource(getContext().getResources(), R.drawable.iaa_count_down);
                countDownDrawable = (AnimatedImageDrawable) ImageDecoder.decodeDrawable(source);
                binding.initCountDown.setImageDrawable(countDownDrawable);
                // Posting defers the start until the view has been laid out. animationHidden is
                // checked again because the dialog may have been closed before the runnable runs.
                binding.initCountDown.post(new Runnable() {
                    @Override
                    public void run() {
                        if (animationHidden) return;
                        // A repeat count of 0 plays the animation once, so onAnimationEnd fires
                        // and the shrink begins.
                        countDownDrawable.setRepeatCount(0);
                        countDownDrawable.registerAnimationCallback(new Animatable2.AnimationCallback() {
                            @Override
                            public void onAnimationEnd(Drawable drawable) {
                                if (!animationHidden) {
                                    hideCountDownAnimation();
                                }
                            }
                        });
                        countDownDrawable.start();
                    }
                });
            } catch (Exception ignore) {

            }
        }
    }

    public void showVipDialog() {
        super.show();
        // The stored value is when the full countdown last started. A value of zero or less is
        // treated as just over one hour ago.
        long dialogTime = Sp26.getIAAVipDialogTime();
        long interval = (dialogTime > 0) ? (System.currentTimeMillis() - dialogTime) : (60 * 60 * 1000 + 1);
        long time;
        boolean showAnimation;
        // Over an hour, or never shown: the timer runs from 3,599,000 ms (59:59), now is stored,
        // and the animation plays. Shown 20 minutes ago: the interval is 1,200,000 ms, the time
        // left is 2,400,000 ms (40:00), and there is no animation.
        if (interval > 60 * 60 * 1000) {
            time = 60 * 60 * 1000 - 1000;
            Sp26.setIAAVipDialogTime(System.currentTimeMillis());
            showAnimation = true;
        } else {
            time = 60 * 60 * 1000 - interval;
            showAnimation = false;
        }
        startCountDown(time);
        if (showAnimation) {
            startCountDownAnimation();
        }
        NRTrackLog.INSTANCE.logIaaVipDialog(
                "1",
                productId,
                ""
        );
    }

    public final void startCountDown(long timeMillis) {
        // Any earlier timer is cancelled first, so repeated calls never leave two timers writing
        // tvTimer.
        cancelTimer();
        // A zero or negative time shows 00:00:00 without starting a timer.
        if (timeMillis <= 0) {
            updateTimerText(0);
            return;
        }
        countDownTimer = new CountDownTimer(timeMillis, 1000) {
            // Seconds are taken from the time left on each tick, rounded up, so skipped ticks
            // don't make the display lag.
            long remainingSeconds = timeMillis / 1000;

            @Override
            public void onTick(long millis) {
                // For example, 3,598,400 ms left gives (3,598,400 + 999) / 1000 = 3599 seconds,
                // shown as "00:59:59".
                remainingSeconds = (millis + 999) / 1000;
                updateTimerText(remainingSeconds);
            }

            @Override
            public void onFinish() {
                updateTimerText(0);
            }
        };
        countDownTimer.start();
    }

    public final void hideCountDownAnimation() {
        if (binding == null) return;
        // The flag is set before shrinking so the posted runnable and the end callback cannot
        // restart or repeat the shrink.
        animationHidden = true;

        ImageView countDownView = binding.initCountDown;

        int[] countDownViewLocation = new int[2];
        int[] tvTimerLocation = new int[2];
        countDownView.getLocationOnScreen(countDownViewLocation);
        binding.tvTimer.getLocationOnScreen(tvTimerLocation);

        // The target is the centre of tvTimer in screen coordinates. The pivot is that point
        // relative to the count-down view, so scaling to zero collapses the image into the timer.
        // With the view at (100, 200) and the timer centre at (340, 260), the pivot is (240, 60).
        float targetX = tvTimerLocation[0] + binding.tvTimer.getWidth() / 2f;
        float targetY = tvTimerLocation[1] + binding.tvTimer.getHeight() / 2f;

        float pivotX = targetX - countDownViewLocation[0];
        float pivotY = targetY - countDownViewLocation[1];

        countDownView.setPivotX(pivotX);
        countDownView.setPivotY(pivotY);

        countDownView.animate()
                .scaleX(0f)
                .scaleY(0f)
                .setDuration(300)
                .withEndAction(() -> {
                    // Runs after the 300 ms shrink to hide the view and stop the drawable.
                    resetCountDownView(countDownView);
                })
                .start();
    }

    public final void stopCountDownAnimation() {
        animationHidden = true;
        // Cancelling any pending shrink keeps its end action from running later.
        binding.initCountDown.animate().cancel();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (countDownDrawable != null && countDownDrawable.isRunning()) {
                countDownDrawable.stop();
            }
        }
        // INVISIBLE keeps the view's space in the layout, so the timer position does not shift.
        binding.initCountDown.setVisibility(View.INVISIBLE);
    }

    public final void resetCountDownView(ImageView countDownView) {
        // After dismissVip, stopCountDownAnimation has already hidden and stopped everything.
        if (dismissed) return;
        countDownView.setVisibility(View.INVISIBLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (countDownDrawable != null && countDownDrawable.isRunning()) {
                countDownDrawable.stop();
            }
        }
        countDownView.animate().cancel();
    }

    public final void updateTimerText(long totalSeconds) {
        if (totalSeconds <= 0) {
            TextViewUtils.setText(binding.tvTimer, "00:00:00");
            return;
        }
        // For example, 3725 seconds gives 1 h, 2 min and 5 s, shown as "01:02:05". Hours are not
        // capped.
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;

        String timeText = timeFormat.format(hours) + ":" + timeFormat.format(minutes) + ":" + timeFormat.format(seconds);
        TextViewUtils.setText(binding.tvTimer, timeText);
    }

    private void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public void dismissVip() {
        // dismissed is set first so a shrink end action still pending returns early. The timer is
        // cancelled before the dialog closes so tvTimer gets no more updates.
        dismissed = true;
        cancelTimer();
        stopCountDownAnimation();
        // dismiss is called only while the dialog is showing, so dismissVip can be called
        // repeatedly.
        if (isShowing()) {
            dismiss();
        }
    }

    public interface IAAVipDialogListener {
        void onClose();

        void onSubscribe(RechargeMoneyInfo payment);
    }

}
