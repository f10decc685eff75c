/*
 * Shows a countdown as two-digit day, hour, minute and second fields inflated from a layout and
 * driven by an Android CountDownTimer. startCountDown treats its argument as whole seconds. On
 * each one-second tick it pushes a locally decremented millisecond total through setValue, which
 * splits it into units and hides the day fields below one day. At the end the display is zeroed
 * and the CountFinishListener is told, so the listener must be set before the countdown runs out;
 * cancelCountDown stops the timer.
 */
package com.cynonor.goodreels.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.utils.LanguageUtils;
import com.cynonor.goodreels.utils.LogUtils;

import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;

public class CountDownTimeView extends FrameLayout {
    private TextView dayText, hourText, minisText, milsText;
    private TextView dayTipText, hourTipText, minisTipText;
    private CountFinishListener countFinishListener;
    private CountDownTimer countDownTimer;
    private Disposable disposable;

    public CountDownTimeView(@NonNull Context context) {
        super(context);
        initView();
    }

    public CountDownTimeView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CountDownTimeView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflating with this as root attaches the layout here, so the lookups below search its
     * children; for ru only the hour and minute tips get fixed strings.
     */
    private void initView() {
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View countTimeView = LayoutInflater.from(getContext()).inflate(R.layout.view_count_time, this);
        dayText = countTimeView.findViewById(R.id.tvDay);
        hourText = countTimeView.findViewById(R.id.tvHour);
        minisText = countTimeView.findViewById(R.id.tvMinis);
        milsText = countTimeView.findViewById(R.id.tvMils);

        dayTipText = countTimeView.findViewById(R.id.tvDayTip);
        hourTipText = countTimeView.findViewById(R.id.tvHourTip);
        minisTipText = countTimeView.findViewById(R.id.tvMinisTip);

        if("ru".equals(LanguageUtils.getCurrentLanguage())){
            hourTipText.setText("\u0427");
            minisTipText.setText("\u041c");
        }
    }

    public void startCountDown(long millis) {
        long extra = 900; // small margin added to the total duration
        // The argument is multiplied by 1000, so it counts seconds, and 900 ms are added past the
        // whole seconds: startCountDown(90) runs a 90900 ms timer ticking every 1000 ms.
        countDownTimer = new CountDownTimer((millis * 1000 + extra), 1000) {
            // The display follows this counter rather than millisUntilFinished: it starts at the
            // whole-second total and drops exactly 1000 per tick, so for 90 the ticks show 00 01
            // 30, then 00 01 29 and on.
            private long temp = millis * 1000;

            @Override
            public void onTick(long millisUntilFinished) {
                setValue(temp);
                temp = temp - 1000;
                LogUtils.d("onTick: " + temp);
            }

            @Override
            public void onFinish() {
                // With no listener set, the final zero is not shown either; the last tick's value
                // stays on screen.
                if (countFinishListener != null) {
                    setValue(0);
                    countFinishListener.finish();
                    LogUtils.d("onFinish: " + 0);
                }
            }
        };
        countDownTimer.start();
    }

    public void cancelCountDown() {
        // 取消定时器
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    private void setTimeViewStatus(int viewStatus) {
        dayText.setVisibility(viewStatus);
        milsText.setVisibility(viewStatus);
        minisText.setVisibility(viewStatus);
        hourText.setVisibility(viewStatus);
    }

    /**
     * Splits milliseconds by successive remainders: 90061000 gives 1 day with 3661000 left, 1 hour
     * with 61000 left, 1 minute with 1000 left, then 1 second, shown as 01 01 01 01; negative
     * input shows zeros, and the value written to milsText is whole seconds.
     */
    public void setValue(long value) {
        if (value < 0) {
            value = 0L;
        }
        long oneDay = 24 * 3600 * 1000;
        long oneHour = 3600 * 1000;
        long oneMinis = 60 * 1000;

        long day = value / oneDay;
        long lastDay = value - day * oneDay;

        long hour = lastDay / oneHour;
        long lastHour = lastDay - hour * oneHour;

        long minis = lastHour / oneMinis;
        long lastMinis = lastHour - minis * oneMinis;

        long mils = lastMinis / 1000;

        DecimalFormat df = new DecimalFormat("00");
        if (day > 0) {
            dayText.setVisibility(View.VISIBLE);
            dayTipText.setVisibility(View.VISIBLE);
        } else {
            dayText.setVisibility(View.GONE);
            dayTipText.setVisibility(View.GONE);
        }

        dayText.setText(df.format(day));
        hourText.setText(df.format(hour));
        minisText.setText(df.format(minis));
        milsText.setText(df.format(mils));
    }

    public void setCountFinishListener(CountFinishListener countFinishListener) {
        this.countFinishListener = countFinishListener;
    }

    public interface CountFinishListener {
        void finish();
    }
}
