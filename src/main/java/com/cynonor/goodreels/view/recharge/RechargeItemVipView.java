/*
 * Shows a tappable recharge item card that inflates its layout, colours it with one of two
 * palettes chosen by styleType, and passes clicks to ItemListener with the stored
 * RechargeMoneyInfo. Every constructor calls init, which inflates and styles the layout before it
 * installs the click handler. Callers set the public fields moneyInfo and listener; a click before
 * moneyInfo is set passes null.
 */
package com.cynonor.goodreels.view.recharge;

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
import com.cynonor.goodreels.config.Global;
import com.cynonor.goodreels.databinding.ViewComponentRechargeVipItemBinding;
import com.cynonor.goodreels.model.RechargeMoneyInfo;
import com.cynonor.goodreels.utils.DeviceUtils;
import com.cynonor.goodreels.utils.DimensionPixelUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class RechargeItemVipView extends ConstraintLayout {

    public ViewComponentRechargeVipItemBinding binding;

    public ItemListener listener;

    public RechargeMoneyInfo moneyInfo;

    // 1 = red style, any other value = gold style
    public int styleType = 1;
    /**
     * Half the screen width after a 32 dp margin, computed once at inflation; for example, a 1080
     * px screen with a 96 px margin gives (1080 - 96) / 2 = 492.
     */
    public int itemWidth;

    public RechargeItemVipView(@NonNull Context context) {
        super(context);
        init();
    }

    public RechargeItemVipView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RechargeItemVipView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void initLayout() {
        setLayoutParams(new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The 3 dp top padding is applied before inflation and applies to the whole card.
        setPadding(0, getResources().getDimensionPixelSize(R.dimen.gn_dp_3), 0, 0);
        binding = DataBindingUtil
                .inflate(LayoutInflater.from(getContext()), R.layout.view_component_recharge_vip_item, this, true);

        // Runs during construction, after field initializers, so styleType is still 1 here;
        // changing the field later does not restyle the card unless applyStyle runs again.
        applyStyle();

        itemWidth = (DeviceUtils.getWidthReturnInt() - DimensionPixelUtil.dip2px(Global.getApplication(), 32)) / 2;

    }

    /**
     * Sets the title, subtitle, both price colours and three backgrounds together, and passes
     * styleType on to rechargeMoney2 through its own setStyleType.
     */
    private void applyStyle() {
        if (styleType == 1) {
            binding.tvFreeTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.color_100_FE3355));
            binding.tvFreeSubTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.white));

            binding.rechargeMoney.setTextColor(ContextCompat.getColor(getContext(), R.color.color_100_FE3355));
            binding.rechargeMoney2.setTextColor(ContextCompat.getColor(getContext(), R.color.color_065_FE3355));
            binding.rechargeMoney2.setStyleType(styleType);

            binding.tvFreeSubTitle.setBackgroundResource(R.drawable.shape_recharge_sub_title_bg);
            binding.layoutItem.setBackgroundResource(R.drawable.shape_new_recharge_bg);
            binding.layoutRight.setBackgroundResource(R.drawable.shape_recharge_bottom_bg);
        } else {
            binding.tvFreeTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.color_100_DFAD8A));
            binding.tvFreeSubTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.color_100_59393A));

            binding.rechargeMoney.setTextColor(ContextCompat.getColor(getContext(), R.color.color_100_DFAD8A));
            binding.rechargeMoney2.setTextColor(ContextCompat.getColor(getContext(), R.color.color_65_DFAD8A));
            binding.rechargeMoney2.setStyleType(styleType);

            binding.tvFreeSubTitle.setBackgroundResource(R.drawable.shape_recharge_sub_title2_bg);
            binding.layoutItem.setBackgroundResource(R.drawable.shape_new_recharge2_bg);
            binding.layoutRight.setBackgroundResource(R.drawable.shape_recharge_bottom2_bg);
        }
    }

    /**
     * Inflation must come first, because applyStyle and the click setup depend on binding and the
     * finished layout.
     */
    public void init() {
        initLayout();
        setClickListener();
    }

    /**
     * The listener may be null; the click is still recorded for analytics either way.
     */
    @SensorsDataInstrumented
    private void onItemClick(View view) {
        if (listener != null) {
            listener.onItemClick(view, moneyInfo);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setClickListener() {
        setOnClickListener(new OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                onItemClick(v);
            }
        });
    }

    public void setListener(ItemListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the tapped view and the card's moneyInfo, which may be null if it was never set.
     */
    public interface ItemListener {
        public void onItemClick(View view, RechargeMoneyInfo moneyInfo);
    }
}
