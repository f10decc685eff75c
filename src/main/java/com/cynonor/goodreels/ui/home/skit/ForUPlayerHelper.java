/*
 * Drives a once-per-second countdown label on a TextView and fires a callback when it ends, with
 * support for pausing and resuming. start2 stores the view (weakly), the text and the callback,
 * then runs a CountDownTimer whose ticks write the formatted remaining time into the view and
 * record remainingSeconds. pause cancels the timer but keeps that count, resume calls start2 again
 * from it, and reset or release clear everything. Because start2 prefers a positive
 * remainingSeconds over its seconds argument, starting a new full countdown after a pause needs
 * reset first.
 */
package com.cynonor.goodreels.ui.home.skit;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.model.BootStrpModel;
import com.cynonor.goodreels.utils.LanguageUtils;

import java.lang.ref.WeakReference;
import java.util.Locale;

public class ForUPlayerHelper {
    public boolean running = false;
    // 保存配置
    public static BootStrpModel.ForUPlayerConf forUPlayerConf;
    // 使用弱引用防止内存泄漏
    public WeakReference<TextView> textViewRef;
    public String textContent;

    // 倒计时相关
    public CountDownTimer countDownTimer;
    public CountDownFinishCallback finishCallback;
    public long remainingSeconds = 0; // 剩余时间，用于支持生命周期暂停/恢复

    // 倒计时完成的回调接口
    public interface CountDownFinishCallback {
        void onFinish();
    }

    public ForUPlayerHelper() {
    }

    public void pause() {
        if (countDownTimer != null) {
            // 暂停时取消CountDownTimer，保留剩余时间
            countDownTimer.cancel();
        }
        running = false; // 标记为暂停状态
    }

    public void resume() {
        // Nothing restarts unless a tick has recorded time left and the view is still attached to
        // a parent; after reset or a finished countdown remainingSeconds is 0, so resume does
        // nothing.
        if (remainingSeconds > 0 && textViewRef != null) {
            TextView textView = textViewRef.get();
            if (textView != null && textView.getParent() != null) {
                // 按剩余时间重新开始倒计时
                start2(textView, textContent, (int) remainingSeconds, finishCallback);
            }
        }
    }

    public final void reset() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        running = false;
        remainingSeconds = 0;
        if (textViewRef != null) {
            textViewRef = null;
        }
        this.textContent = null;
        this.finishCallback = null;
    }

    public void start2(TextView textView, final String text, int seconds, CountDownFinishCallback finishCallback) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        running = true;
        this.textViewRef = new WeakReference<>(textView);
        this.textContent = text;
        this.finishCallback = finishCallback;
        // 如果从暂停状态恢复，使用剩余的秒数；否则使用传入的总秒数
        final long totalSeconds = (remainingSeconds > 0) ? remainingSeconds : seconds;
        // The interval is 1000 ms. Example: remainingSeconds 7 left from a pause and seconds 15
        // gives a 7000 ms timer.
        countDownTimer = new CountDownTimer(totalSeconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                TextView view = textViewRef.get();
                if (view != null && view.getParent() != null) {
                    // Rounds up so a partial second still counts: 4300 ms left gives (4300 + 999)
                    // / 1000 = 5.
                    int secondsRemaining = (int) ((millisUntilFinished + 999) / 1000);
                    remainingSeconds = secondsRemaining; // 更新剩余时间
                    String countdownText = String.format(Locale.ENGLISH, view.getContext().getString(R.string.str_foru_countdown_time), secondsRemaining);
                    String displayText = view.getContext().getString(R.string.str_foru_countdown_text, text, countdownText);
                    textView.setTextDirection(LanguageUtils.isAr() ? View.TEXT_DIRECTION_RTL : View.TEXT_DIRECTION_LTR);
                    textView.setText(displayText);
                } else {
                    // A detached view stops the timer, but remainingSeconds is kept, so resume can
                    // continue once the view has a parent again.
                    cancel();
                    running = false;
                }
            }

            @Override
            public void onFinish() {
                // 倒计时完成，执行最终的文本显示
                if (finishCallback != null) {
                    // The callback runs before the final text is written, and before reset clears
                    // the callback and the view reference.
                    finishCallback.onFinish();
                }
                TextView view = textViewRef.get();
                if (view != null && view.getParent() != null) {
                    view.setText(text);
                }
                // 在完成回调之后清理状态
                reset();
            }
        };

        countDownTimer.start();

    }


    public void release() {
        reset();
    }

}
