/*
 * Displays a live countdown in a text view and reports when it runs out. startCountDown replaces
 * any running CountDownTimer, shows the starting value at once and then ticks every second through
 * format. stopCountDown, release and detaching from the window all cancel it, and nothing restarts
 * it on reattach.
 */
package com.cynonor.goodreels.view.bookstore.component;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * The release countdown on store banner items. startCountDown takes the seconds left and a mode:
 * MODE_COMING_SOON (4) shows days as well ("2d 03:04:05"), any other mode shows HH:MM:SS. When the
 * count reaches zero the end listener, if any, runs once.
 */
public class StoreCountDownView extends AppCompatTextView {

    public static final int MODE_COMING_SOON = 4;

    public interface CountDownEndListener {
        void onCountDownEnd();
    }

    private CountDownTimer timer;
    private int mode;

    public StoreCountDownView(Context context) {
        this(context, null);
    }

    public StoreCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A count of zero or less shows 00:00:00 and starts no timer, so the end listener is never
     * called.
     */
    public void startCountDown(long secondsLeft, int mode, CountDownEndListener endListener) {
        stopCountDown();
        this.mode = mode;
        setText(format(secondsLeft * 1000L));
        if (secondsLeft <= 0) {
            return;
        }
        timer = new CountDownTimer(secondsLeft * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText(format(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                // Cleared before the listener runs, so a listener that starts a new countdown
                // keeps its new timer.
                timer = null;
                setText(format(0));
                if (endListener != null) {
                    endListener.onCountDownEnd();
                }
            }
        };
        timer.start();
    }

    public void stopCountDown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void release() {
        stopCountDown();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopCountDown();
        super.onDetachedFromWindow();
    }

    String format(long millis) {
        // Rounds up to whole seconds, so 1500 ms shows as 2 s and anything from 1 to 1000 ms shows
        // as 1 s; negative input gives 0.
        long s = Math.max(0, (millis + 999) / 1000);
        long days = s / 86400;
        String hms = String.format(Locale.US, "%02d:%02d:%02d", s / 3600 % 24, s / 60 % 60, s % 60);
        if (mode == MODE_COMING_SOON && days > 0) {
            return days + "d " + hms;
        }
        // Outside coming-soon mode the hours are not wrapped at 24, so 183845 s shows as 51:04:05.
        return mode == MODE_COMING_SOON ? hms : String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }
}
