/*
 * Shows a non-cancelable, centred, full-width benefit popup with a breathing Go button and a
 * per-second countdown. bindData stores the popup, fills the title and boost texts through
 * WatchDurationBenefitPopupHelper, mirrors the boost image for Arabic, and starts counting down
 * from popup.getRemainSeconds(). Go, close, back and the countdown reaching zero all dismiss first
 * and then report to the optional OnActionListener with the stored popup; show reports onShow.
 * dismiss cancels the timer and clears the animation, so no tick fires after closing.
 */
package com.cynonor.goodreels.ui.dialog;

import android.content.Context;
import android.os.Build;
import android.os.CountDownTimer;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.base.BaseDialog;
import com.cynonor.goodreels.databinding.DialogWatchDurationBenefitPopupBinding;
import com.cynonor.goodreels.helper.WatchDurationBenefitPopupHelper;
import com.cynonor.goodreels.model.DialogActivityModel;
import com.cynonor.goodreels.utils.CheckDoubleClick;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Locale;

public class WatchDurationBenefitPopupDialog extends BaseDialog {

    public final Context dialogContext;
    public DialogWatchDurationBenefitPopupBinding binding;
    public OnActionListener actionListener;

    /**
     * At most one timer exists at a time; startCountdown and dismiss both cancel it and null it.
     */
    public CountDownTimer countDownTimer;
    /**
     * Set by bindData even when null, and handed unchanged to every listener callback. It is null
     * if bindData was never called.
     */
    public DialogActivityModel.BenefitPopup benefitPopup;

    public WatchDurationBenefitPopupDialog(@NonNull Context context) {
        super(context);
        this.dialogContext = context;
        binding = DialogWatchDurationBenefitPopupBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
    }

    @Override
    public void dismiss() {
        // Cancelling first stops a pending onFinish from dismissing again and reporting a second
        // onClose after a manual close.
        cancelCountdown();
        if (binding != null) {
            binding.rlGoBtn.clearAnimation();
        }
        super.dismiss();
    }

    @Override
    public void initData() {
        Animation anim = AnimationUtils.loadAnimation(dialogContext, R.anim.anim_breath);
        binding.rlGoBtn.startAnimation(anim);
    }

    @Override
    public void initView() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void initListener() {
        binding.rlGoBtn.setOnClickListener(this::onGoClick);
        binding.imgClose.setOnClickListener(this::onCloseClick);
    }

    @Override
    public void onBackPressed() {
        // Overriding without super bypasses the cancelable flag set in initView, so back still
        // closes the dialog. The listener is called after dismiss, when the countdown has already
        // stopped.
        dismiss();
        if (actionListener != null) {
            actionListener.onClose(benefitPopup);
        }
    }

    @Override
    public void fitWindowToScreen() {
        Window window = getWindow();
        if (window == null) {
            return;
        }

        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.7f;
        window.setAttributes(lp);

        Display display = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = display.getWidth();
        window.setAttributes(params);
    }

    @Override
    public void show() {
        // onShow fires after the window is shown, once per show call, with whatever popup bindData
        // stored (null if it has not run).
        super.show();
        if (actionListener != null) {
            actionListener.onShow(benefitPopup);
        }
    }

    @SensorsDataInstrumented
    private void onGoClick(View view) {
        // A fast second tap is still reported to click tracking, but it neither dismisses nor
        // reaches the listener.
        if (CheckDoubleClick.isFastDoubleClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        dismiss();
        if (actionListener != null) {
            actionListener.onGoClick(benefitPopup);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        dismiss();
        if (actionListener != null) {
            actionListener.onClose(benefitPopup);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setOnActionListener(OnActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Replaces any running timer and writes the starting value at once. For zero or negative
     * seconds it stops after that text, so the dialog stays open without a countdown.
     */
    public final void startCountdown(long seconds) {
        cancelCountdown();

        updateCountdownText(seconds);
        if (seconds <= 0) {
            return;
        }

        // Total time in milliseconds with a one-second interval; for example, 30 seconds gives
        // 30000 ms.
        countDownTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors the value: 2999 ms left shows as 2.
                long remainSeconds = millisUntilFinished / 1000;
                updateCountdownText(remainSeconds);
            }

            @Override
            public void onFinish() {
                // Forces the final text to 0, whatever the last tick displayed.
                updateCountdownText(0);

                // A finished countdown closes the dialog exactly as a manual close does, reporting
                // onClose with the stored popup.
                dismiss();
                if (actionListener != null) {
                    actionListener.onClose(benefitPopup);
                }
            }
        };
        countDownTimer.start();
    }

    public final void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Text comes from the helper for the given seconds. It does nothing when the binding is null.
     */
    public final void updateCountdownText(long remainSeconds) {
        if (binding != null) {
            TextViewUtils.setText(binding.tvCountdown,
                    WatchDurationBenefitPopupHelper.formatRemainText(dialogContext, remainSeconds));
        }
    }

    public final boolean isArabicLocale() {
        Locale locale;
        // getLocales() is available from API 24 (N); older versions read the single locale field
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = dialogContext.getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = dialogContext.getResources().getConfiguration().locale;
        }
        // Only the language code is compared, case-insensitively, so "ar" matches any Arabic
        // region.
        return locale != null && "ar".equalsIgnoreCase(locale.getLanguage());
    }

    public void bindData(DialogActivityModel.BenefitPopup popup) {
        this.benefitPopup = popup;
        // The popup is stored before the check, so a null popup still replaces what callbacks
        // receive. It leaves the texts and the timer untouched.
        if (popup == null || binding == null) {
            return;
        }

        TextViewUtils.setText(binding.tvTitle,
                WatchDurationBenefitPopupHelper.getTitleText(dialogContext, popup));
        TextViewUtils.setText(binding.tvBoost,
                WatchDurationBenefitPopupHelper.getBoostText(dialogContext));

        // A scale of -1 mirrors the image horizontally for Arabic; 1 restores it when bindData is
        // called again.
        binding.imgBoost.setScaleX(isArabicLocale() ? -1f : 1f);
        // Calling bindData again restarts the timer from the new popup's remaining seconds.
        startCountdown(popup.getRemainSeconds());
    }

    public interface OnActionListener {

        void onGoClick(DialogActivityModel.BenefitPopup popup);

        void onClose(DialogActivityModel.BenefitPopup popup);

        void onShow(DialogActivityModel.BenefitPopup popup);
    }
}
