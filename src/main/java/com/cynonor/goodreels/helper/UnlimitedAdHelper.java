/*
 * Singleton countdown started from ReaderAdMarketingInfo.countdownEndTime that reports once per
 * second to one listener. startCountdown ignores non-positive values and a repeat of the last
 * accepted value; otherwise it cancels any running timer and starts a new CountDownTimer. reset
 * cancels the timer, clears the state and drops the instance.
 */
package com.cynonor.goodreels.helper;

import android.os.CountDownTimer;

import com.cynonor.goodreels.model.ReaderAdMarketingInfo;

public class UnlimitedAdHelper {
    /**
     * Last accepted countdownEndTime, used only to ignore repeated starts. reset sets it to 0, so
     * the same value can start again.
     */
    private long endTime;
    private long remainingSeconds;
    private CountDownTimer countDownTimer;
    private CountDownListener listener;

    private static volatile UnlimitedAdHelper instance;

    private UnlimitedAdHelper() {
    }

    public static UnlimitedAdHelper getHelper() {
        if (instance == null) {
            synchronized (UnlimitedAdHelper.class) {
                if (instance == null) {
                    instance = new UnlimitedAdHelper();
                }
            }
        }
        return instance;
    }

    public void setListener(CountDownListener listener) {
        this.listener = listener;
    }

    public interface CountDownListener {
        void onTick(long remainingMillis);

        void onFinish();
    }

    /**
     * Example: two calls with 60000 start one timer; the second returns at the equality check.
     */
    public void startCountdown(ReaderAdMarketingInfo marketingInfo) {
        if (marketingInfo == null) return;

        long marketingEndTime = marketingInfo.countdownEndTime;
        if (marketingEndTime <= 0) {
            return;
        }
        if (marketingEndTime == endTime) {
            return;
        }

        endTime = marketingEndTime;

        // 如果已有计时器，先取消
        cancelTimer();
        // The same value serves as the timer length in milliseconds, so 60000 gives
        // remainingSeconds 60.
        long millisInFuture = marketingInfo.countdownEndTime;
        remainingSeconds = millisInFuture / 1000;

        // 启动新的计时器
        startTimer(millisInFuture);
    }

    private void startTimer(long millisInFuture) {
        countDownTimer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division: 59400 ms left becomes 59, and the listener receives that
                // seconds value.
                remainingSeconds = millisUntilFinished / 1000;
                if (listener != null) {
                    listener.onTick(remainingSeconds);
                }
            }

            @Override
            public void onFinish() {
                remainingSeconds = 0;
                if (listener != null) {
                    listener.onFinish();
                }
            }
        };
        countDownTimer.start();
    }

    public void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Clearing the listener prevents the old screen from getting callbacks, and nulling the
     * instance makes the next getHelper build a fresh helper.
     */
    public void reset() {
        cancelTimer();
        endTime = 0;
        remainingSeconds = 0;
        listener = null;
        instance = null;
    }
}
