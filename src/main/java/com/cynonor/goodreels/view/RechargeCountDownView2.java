/*
 * Runs a CountDownTimer that rewrites the text every second, with at most one timer per view.
 * start replaces any running timer. cancel, or detaching from the window, stops it without calling
 * the finish listener.
 */
package com.cynonor.goodreels.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * The countdown tip of a recharge grid item: shows the time left as HH:MM:SS and, when it reaches
 * zero, tells its finish listener.
 */
public class RechargeCountDownView2 extends AppCompatTextView {

    /** Told when the countdown reaches zero. */
    public interface CountFinishListener {
        default void onCountFinish() {
        }
    }

    private CountDownTimer timer;
    private CountFinishListener finishListener;

    public RechargeCountDownView2(Context context) {
        this(context, null);
    }

    public RechargeCountDownView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCountFinishListener(CountFinishListener listener) {
        this.finishListener = listener;
    }

    public void start(long millisLeft) {
        cancel();
        // The starting text is set at once, so the view never shows stale text while waiting for
        // the first tick.
        setText(format(millisLeft));
        timer = new CountDownTimer(millisLeft, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText(format(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                setText(format(0));
                // Cleared before the listener runs, so a later cancel is a no-op and the listener
                // may call start again.
                timer = null;
                if (finishListener != null) {
                    finishListener.onCountFinish();
                }
            }
        };
        timer.start();
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancel();
        super.onDetachedFromWindow();
    }

    /**
     * Seconds are cut down, not rounded, and hours are not capped: 3725999 ms gives 01:02:05,
     * 90000000 ms gives 25:00:00, and negative values show 00:00:00.
     */
    static String format(long millis) {
        long s = Math.max(0, millis) / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }
}
