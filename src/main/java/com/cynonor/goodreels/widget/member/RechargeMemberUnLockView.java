/*
 * A full-size unlock button view for the payment page. It inflates its layout and, once a
 * RechargeMemberUnLockClickListener is supplied, sends taps on the unlock view to onUnlockRecharge
 * and logs a VIP-only show event. bookId and chapterId are read when the user taps, so the log
 * gets whatever values were last assigned.
 */
package com.cynonor.goodreels.widget.member;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.databinding.ViewRechargeMemberUnlockLayoutBinding;
import com.cynonor.goodreels.widget.member.RechargeMemberUnLockClickListener;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.utils.LogUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Description: Payment page unlock button display view
 */
public class RechargeMemberUnLockView extends ConstraintLayout {
    public ViewRechargeMemberUnlockLayoutBinding binding;

    public RechargeMemberUnLockClickListener clickListener;

    /**
     * Sent to the VIP-only log on each tap; both stay null until the caller assigns them.
     */
    public String bookId;
    public Long chapterId;

    public RechargeMemberUnLockView(@NonNull Context context) {
        super(context);

        initView();
    }

    public RechargeMemberUnLockView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    public RechargeMemberUnLockView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    private void initView() {
        setLayoutParams(new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // initializing layout
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()),
                R.layout.view_recharge_member_unlock_layout,
                this,
                true
        );
    }

    @SensorsDataInstrumented
    public final void onToRechargeClick(View view) {
        if (clickListener != null) {
            LogUtils.e("alex  onToRecharge");
            clickListener.onUnlockRecharge();
            // log vip only show
            NRTrackLog.INSTANCE.logVipOnlyShow("2", "btn",
                    "unlock", bookId, chapterId);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void bindClickListener() {
        // subscriptions
        binding.unlockView.setOnClickListener(this::onToRechargeClick);
    }

    /**
     * Setting the listener is what installs the click handler, so taps on the unlock view do
     * nothing before this call. Calling it again only reassigns the same handler.
     */
    public void setRechargeMemberUnLockClickListener(RechargeMemberUnLockClickListener listener) {
        this.clickListener = listener;
        bindClickListener();
    }

}
