/*
 * A banner that shows the remaining free-ad time, driven by the shared timer in FreeAdHelper.
 * showCountdown turns unlocking on, shows the view and registers one tick listener that writes
 * each remaining time into the text. It then starts the timer and logs a tip event. stopTicking
 * unregisters the listener, and detaching from the window calls it automatically. The close button
 * hides the banner and sets FreeAdHelper's ad-showing flag to true.
 */
package com.cynonor.goodreels.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.databinding.ViewFreeAdCountdownBinding;
import com.cynonor.goodreels.helper.FreeAdHelper;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.cynonor.goodreels.utils.TimeUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class FreeAdCountdownView extends ConstraintLayout {
    // bind for viewFreeAdCountdownBinding
    public ViewFreeAdCountdownBinding binding;
    /**
     * Non-null only while registered with FreeAdHelper; showCountdown checks it to avoid a second
     * registration.
     */
    public FreeAdHelper.TickListener tickListener;

    public FreeAdCountdownView(@NonNull Context context) {
        super(context);
        initView();
    }

    public FreeAdCountdownView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FreeAdCountdownView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {

        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = DataBindingUtil.inflate(inflater,
                R.layout.view_free_ad_countdown, this, true);

        binding.imgAdCountClose.setOnClickListener(v -> {
            setVisibility(GONE);
            FreeAdHelper.getHelper().setAdShowing(true);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Setting a listener makes the container clickable, so taps on it stop here and are only
        // reported to analytics.
        binding.viewContainer.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }


    /**
     * Calls made before the binding exists are ignored. The text is formatted by
     * TimeUtils.getCountDownStr.
     */
    private void setCountdownText(long timeLeftInMillis) {
        if (binding == null) {
            return;
        }
        TextViewUtils.setText(binding.tvAdCountdown, TimeUtils.getCountDownStr(timeLeftInMillis));
    }

    public void showCountdown() {

        FreeAdHelper.getHelper().setUnlockEnabled(true);

        setVisibility(View.VISIBLE);

        // If a listener is already registered and the shared timer is running, only the visibility
        // and unlock flag change. Repeated calls therefore do not add more listeners.
        if (tickListener != null && FreeAdHelper.getHelper().isTimerRunning()) {
            return;
        }


        tickListener = new FreeAdHelper.TickListener() {
            @Override
            public void onTick(long timeLeftInMillis) {
                setCountdownText(timeLeftInMillis);
            }

            @Override
            public void onFinish() {
                // On finish the text shows zero time left.
                setCountdownText(0);
            }
        };
        FreeAdHelper.getHelper().addTickListener(tickListener);
        FreeAdHelper.getHelper().startTimer();

        // logs
        NRTrackLog.INSTANCE.logFreeAdTip("1", "FREE_AD_RIGHT");

    }

    public void stopTicking() {
        if (tickListener != null) {
            FreeAdHelper.getHelper().removeTickListener(tickListener);
            tickListener = null;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopTicking();
    }

    public void setShowView(boolean forYouState) {
        if (forYouState) {
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }
}
