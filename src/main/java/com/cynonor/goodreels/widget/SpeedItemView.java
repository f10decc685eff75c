/*
 * Renders one tappable playback-speed item with its own layout; its behavior matches the
 * horizontal variant. bindSpeed remembers the speed type, shows its key, and shows the check mark
 * with the highlight color when that speed equals the current one. Each tap is throttled, forwards
 * the remembered type to the listener, and is tracked for analytics whether or not it was dropped.
 */
package com.cynonor.goodreels.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.config.PlaySpeedType;
import com.cynonor.goodreels.databinding.ViewSpeedItemLayoutBinding;
import com.cynonor.goodreels.listener.SpeedItemClickListener;
import com.cynonor.goodreels.utils.CheckDoubleClick;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SpeedItemView  extends ConstraintLayout {

    public ViewSpeedItemLayoutBinding binding;
    /**
     * Stays null until setSpeedItemClickListener runs; taps are then only tracked.
     */
    public SpeedItemClickListener clickListener;
    /**
     * Set only by bindSpeed with a non-null type, so an unbound item reports null when tapped.
     */
    public PlaySpeedType speedType;


    public SpeedItemView(@NonNull Context context) {
        super(context);
        initView();
    }

    public SpeedItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SpeedItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Fills the parent's width and wraps its height unless the parent assigns different params
        // on add.
        MarginLayoutParams params = new MarginLayoutParams(MarginLayoutParams.MATCH_PARENT, MarginLayoutParams.WRAP_CONTENT);
        setLayoutParams(params);

        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_speed_item_layout, this, true);

        setupClickListener();
    }

    private void setupClickListener() {
        setOnClickListener(view -> {onItemClick(view);});
    }

    @SensorsDataInstrumented
    private void onItemClick(View view) {
        // Repeated taps within the double-click window are ignored, yet still tracked.
        if (CheckDoubleClick.isFastDoubleClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if(clickListener != null){
            clickListener.onSpeedItemClick(speedType);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void bindSpeed(PlaySpeedType speedType, double defaultSpeed) {
        // Ignoring null keeps the previous type and text on screen.
        if(speedType == null)
            return;
        this.speedType = speedType;
        TextViewUtils.setText(binding.tvSpeed, speedType.getKey());
        // Compares doubles exactly. For example, defaultSpeed 2.0 selects the item with speed 2.0,
        // while 1.25 selects only an item with exactly 1.25.
        if(defaultSpeed == speedType.getSpeed()){
            binding.imgSelect.setVisibility(VISIBLE);
            binding.tvSpeed.setTextColor(ContextCompat.getColor(getContext(), R.color.color_100_FE3355));
        }else {
            binding.imgSelect.setVisibility(GONE);
        }
    }

    public void setSpeedItemClickListener(SpeedItemClickListener listener){
        this.clickListener = listener;
    }
}
