/*
 * Renders one tappable playback-speed row. bindSpeed stores a speed type, shows its key, and marks
 * the row selected when its speed equals the current one. A tap then passes that stored type to
 * the listener, throttled by a double-click check, and the click is reported to the analytics
 * helper on every path.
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
import com.cynonor.goodreels.databinding.ViewSpeedItemHorizontalLayoutBinding;
import com.cynonor.goodreels.listener.SpeedItemClickListener;
import com.cynonor.goodreels.utils.CheckDoubleClick;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SpeedItemHorizontalView extends ConstraintLayout {

    public ViewSpeedItemHorizontalLayoutBinding binding;
    /**
     * Null until setSpeedItemClickListener is called; until then taps are only tracked.
     */
    public SpeedItemClickListener clickListener;
    /**
     * Null until bindSpeed receives a non-null type, so a tap before binding hands null to the
     * listener.
     */
    public PlaySpeedType speedType;


    public SpeedItemHorizontalView(@NonNull Context context) {
        super(context);
        initView();
    }

    public SpeedItemHorizontalView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SpeedItemHorizontalView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Width fills the parent and height wraps the content, unless the parent gives its own
        // params when adding the view.
        MarginLayoutParams params = new MarginLayoutParams(MarginLayoutParams.MATCH_PARENT, MarginLayoutParams.WRAP_CONTENT);
        setLayoutParams(params);

        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_speed_item_horizontal_layout, this, true);

        setupClickListener();
    }

    private void setupClickListener() {
        setOnClickListener(view -> {onItemClick(view);});

    }

    @SensorsDataInstrumented
    private void onItemClick(View view) {
        // A fast repeat tap is dropped, but it is still tracked before returning.
        if (CheckDoubleClick.isFastDoubleClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if(clickListener != null){
            clickListener.onSpeedItemClick(speedType);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * A null type returns early and leaves the earlier binding and text as they were.
     */
    public void bindSpeed(PlaySpeedType speedType, double defaultSpeed) {
        if(speedType == null)
            return;
        this.speedType = speedType;
        TextViewUtils.setText(binding.tvSpeed, speedType.getKey());
        // Exact double comparison. For example, defaultSpeed 1.5 selects the row whose speed is
        // 1.5, while a computed 1.4999 would match no row.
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
