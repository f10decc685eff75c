/*
 * Shows remaining time as two-digit hours, minutes and seconds, counts it down once per second and
 * tells a registered listener when it ends. startCountDown creates and starts a CountDownTimer
 * whose ticks pass a privately tracked remaining value to setValue, and cancelCountDown stops it.
 * setValue hides the day fields, so hours past 24 stay in the hour field.
 */
package com.cynonor.goodreels.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.utils.LogUtils;
import com.cynonor.goodreels.utils.TextViewUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

public class RechargeCountDownView extends FrameLayout {
    public TextView tvDay,tvDayTip,tvHour,tvMinis,tvMils,tvHourTip,tvMinisTip;
    public CountDownTimer countDownTimer;
    public CountFinishListener finishListener;

    public void startCountDown(long ms){
        // The timer runs 900 ms past ms. The shown value is mCurValue, which starts at ms and
        // drops by 1000 each tick, rather than the timer's remaining-time argument. Each call
        // replaces countDownTimer, so call cancelCountDown first to stop an earlier timer.
        countDownTimer = new CountDownTimer(ms+900,1000) {
            public long mCurValue = ms;
            @Override
            public void onTick(long l) {
                setValue(mCurValue);
                mCurValue -= 1000;
            }

            @Override
            public void onFinish() {
                // Without a listener, neither the zero display nor the callback happens.
                if (finishListener != null){
                    setValue(0);
                    finishListener.finish();
                    LogUtils.d("onFinish: 0");
                }
            }
        }.start();

    }

    /**
     * Does nothing before the first start; cancel does not trigger onFinish, so the listener is
     * not called.
     */
    public void cancelCountDown(){
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    public RechargeCountDownView(Context context) {
        super(context);
        initView();
    }


    public RechargeCountDownView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RechargeCountDownView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_recharge_countdown_view, this);
        tvDay = view.findViewById(R.id.tvDay);
        tvHour = view.findViewById(R.id.tvHour);
        tvMinis = view.findViewById(R.id.tvMinis);
        tvMils = view.findViewById(R.id.tvMils);
        tvDayTip = view.findViewById(R.id.tvDayTip);
        tvHourTip = view.findViewById(R.id.tvHourTip);
        tvMinisTip = view.findViewById(R.id.tvMinisTip);
        TextViewUtils.setEcaRegularStyle(tvHour);
        TextViewUtils.setEcaRegularStyle(tvMinis);
        TextViewUtils.setEcaRegularStyle(tvMils);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }

    public void setCountFinishListener(CountFinishListener finishListener){
        this.finishListener = finishListener;
    }


    /**
     * The argument is read as milliseconds, and negative values clamp to 0. For 3,725,000: hour is
     * 1, minutes are (3,725,000 − 3,600,000) / 60,000 = 2, and seconds are 5,000 / 1,000 = 5,
     * shown as 01, 02, 05.
     */
    public void setValue(long second){
        if(second < 0){
            second = 0;
        }
        long hour = second / (60 * 60 * 1000);
        long minutes = (second - hour * 60 * 60 * 1000) / (60 * 1000);
        long s = (second - hour * 60 * 60 * 1000 - minutes * 60 * 1000) / 1000;
        // English symbols keep ASCII digits in any locale, and the 00 pattern pads each value to
        // two digits.
        final NumberFormat numberFormat = new DecimalFormat("00", new DecimalFormatSymbols(Locale.ENGLISH));
        tvMils.setVisibility(VISIBLE);
        tvDay.setVisibility(GONE);
        tvDayTip.setVisibility(GONE);
        tvDay.setText(numberFormat.format(0L));
        tvHour.setText(numberFormat.format(hour));
        tvMinis.setText(numberFormat.format(minutes));
       tvMils.setText(numberFormat.format(s));
    }

    public interface CountFinishListener{
        void finish();
    }
}
