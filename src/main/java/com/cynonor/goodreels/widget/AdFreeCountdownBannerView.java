package com.cynonor.goodreels.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.databinding.ViewAdFreeCountdownBannerBinding;
import com.cynonor.goodreels.helper.FreeAdHelper;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.cynonor.goodreels.utils.TimeUtils;

/**
 * Banner showing the remaining ad-free countdown.
 *
 * <p>Two independent flows:
 *
 * <ul>
 *   <li><b>Free-ad countdown</b> — subscribes to the shared
 *       {@link FreeAdHelper} {@code TickListener} via
 *       {@link #startFreeAdCountdown()} and writes the remaining time into
 *       {@code tvAdFreeCountdown} via {@link TimeUtils#getCountDownStr}.</li>
 *   <li><b>ForYou countdown</b> — owns its own {@link CountDownTimer}, started
 *       from {@link #startCountdown(long, ForYouTickListener)} and cancelled via
 *       {@link #cancelCountdown()}.</li>
 * </ul>
 *
 * <p>Visibility and alpha are driven by the host through {@link #applyFadeAlpha(float)}.
 */
public class AdFreeCountdownBannerView extends ConstraintLayout {

    public ViewAdFreeCountdownBannerBinding binding;

    public FreeAdHelper.TickListener tickListener;
    public CountDownTimer countDownTimer;
    public boolean countdownCancelled = false;

    public interface ForYouTickListener {
        void onFinish();
    }

    public AdFreeCountdownBannerView(@NonNull Context context) {
        super(context);
        inflateBinding();
    }

    private void inflateBinding() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.view_ad_free_countdown_banner, this, true);
    }

    /**
     * 根据覆盖比例调整透明度。
     * coveredFraction=0 → 完全可见；>=1 → 完全消失并改 visibility=INVISIBLE。
     */
    public void applyFadeAlpha(float coveredFraction) {
        // Example: 0.25 gives alpha 0.75. A fraction of 1 or more hides the view with INVISIBLE,
        // which keeps its layout space.
        float alpha = 1f - coveredFraction;
        if (alpha <= 0f) {
            setAlpha(0f);
            setVisibility(INVISIBLE);
        } else {
            // This restores visibility after an earlier full fade had hidden the view.
            if (getVisibility() != VISIBLE) setVisibility(VISIBLE);
            setAlpha(alpha);
        }
    }

    /**
     * 启动 free-ad 分支：订阅 {@link FreeAdHelper} 全局 tick，并打 NRTrackLog 一次。
     * 先 removeTickListener，避免重复订阅。
     */
    public void startFreeAdCountdown() {
        // The previous listener is dropped first, so repeated calls never stack subscriptions.
        removeTickListener();
        tickListener = new FreeAdHelper.TickListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                updateCountdownText(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                updateCountdownText(0L);
            }
        };
        FreeAdHelper.getHelper().addTickListener(tickListener);
        FreeAdHelper.getHelper().startTimer();

        // This is logged on every call, including restarts.
        NRTrackLog.INSTANCE.logFreeAdTip("1", "FREE_AD_EP");
    }

    /**
     * 启动 ForYou 分支：自建 CountDownTimer，每秒把剩余毫秒送到 {@code tvAdFreeCountdown}；
     * 倒计时正常走完（未经 {@link #cancelCountdown()} 取消）才触发 {@code listener.onFinish()}。
     *
     * @param seconds 倒计时总时长（秒）
     * @param listener 倒计时正常走完回调；可为 null
     */
    public void startCountdown(long seconds, @Nullable ForYouTickListener listener) {
        // cancelCountdown sets countdownCancelled to true. The reset on the next line is needed,
        // or the new timer's onFinish would skip the listener.
        cancelCountdown();
        countdownCancelled = false;
        // Example: 30 seconds gives 30000 ms, shown once per 1000 ms interval.
        final long totalMillis = seconds * 1000;
        // The full time is shown right away, before the timer's first tick.
        updateCountdownText(totalMillis);
        countDownTimer = new CountDownTimer(totalMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                updateCountdownText(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                updateCountdownText(0L);
                // The listener is skipped if cancelCountdown ran after this timer started.
                if (listener != null && !countdownCancelled) {
                    listener.onFinish();
                }
                // The flag is cleared so the next start begins in the not-cancelled state.
                countdownCancelled = false;
            }
        };
        countDownTimer.start();
    }

    /** 取消 free-ad 全局 tick 订阅。 */
    public void removeTickListener() {
        if (tickListener != null) {
            FreeAdHelper.getHelper().removeTickListener(tickListener);
            tickListener = null;
        }
    }

    /** 取消 ForYou 倒计时；取消后不再触发 listener.onFinish。 */
    public void cancelCountdown() {
        // The flag is set even when no timer exists.
        countdownCancelled = true;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /** Stops both countdown branches and hides the banner. */
    public void hideBanner() {
        cancelCountdown();
        removeTickListener();
        setVisibility(GONE);
    }

    public final void updateCountdownText(long millisUntilFinished) {
        if (binding != null) {
            TextViewUtils.setText(binding.tvAdFreeCountdown, TimeUtils.getCountDownStr(millisUntilFinished));
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only the free-ad subscription is removed on detach. The ForYou timer keeps running until
        // cancelCountdown is called.
        removeTickListener();
    }

    public AdFreeCountdownBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateBinding();
    }

    public AdFreeCountdownBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateBinding();
    }
}
