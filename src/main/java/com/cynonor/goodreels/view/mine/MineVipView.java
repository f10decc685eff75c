/*
 * Draws the personal page VIP card from its own layout and handles taps on the whole view. A tap
 * from a non-VIP user logs the click and the discount badge when its state is visible, then opens
 * the member page. A VIP tap only records the Sensors click.
 */
package com.cynonor.goodreels.view.mine;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.databinding.ViewMineVipLayoutBinding;
import com.cynonor.goodreels.log.GnLog;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.utils.JumpPageUtils;
import com.cynonor.goodreels.utils.MemberEntranceUiMapper;
import com.cynonor.goodreels.utils.TimeUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class MineVipView extends ConstraintLayout {

    /**
     * Same context as getContext(), stored in initView.
     */
    public Context context;

    public ViewMineVipLayoutBinding binding;
    public boolean isVip;
    /**
     * Only read here, by the click handler; the badge log needs a visible state set from outside.
     */
    public MemberEntranceUiMapper.DiscountBadgeState discountBadgeState;
    public Integer discountBadgeValue;

    public MineVipView(Context context) {
        super(context);
        initView(context);
    }

    public MineVipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MineVipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 设置vip业务点击事件处理
     */
    private void setupClickListener() {
        setOnClickListener(this::onVipClicked);
    }

    @SensorsDataInstrumented
    private void onVipClicked(View v) {
        // VIP users get no logging or navigation, only the click tracking below.
        if (!isVip) {
            GnLog.getInstance().logExposureShort("wd", "2", "wd", "MinePage", "0", "minevip", "MineVip", "0", "minevip", "MineVip", "0", "RECHARGE_VIP_LIST", TimeUtils.getFormatDate(), "", "", "");
            // No style is sent, and the last argument is 0, where the member card sends 1.
            NRTrackLog.INSTANCE.logMemberClick("2", isVip ? 0 : 1,null,0);
            if (discountBadgeState != null && discountBadgeState.visible) {
                NRTrackLog.memberEntranceBadge("2", "my_card", null, Boolean.TRUE, discountBadgeValue, null, "wd");
            }
            // Requires the context to be an Activity, or the cast throws.
            JumpPageUtils.launchMemberPage((Activity) getContext(), "wd");  //非vip跳转到会员页
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void initView(Context context) {
        this.context = context;
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Inflated into this view, then the click listener is set on the whole card, not on a
        // child.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_mine_vip_layout, this, true);
        // 设置点击事件
        setupClickListener();
    }

    public View getCouponAnimationTargetView() {
        return binding.tvIntoLayout;
    }

}
