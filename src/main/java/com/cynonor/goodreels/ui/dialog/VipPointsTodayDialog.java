/*
 * Shows a centred, non-cancelable dialog that promotes a points task. It is filled from
 * VipPointsGuideController's member benefit pop, and its earn button plays a breathing animation.
 * Both buttons log through logVipOnlyUpdateDialog, forward to an optional OnActionListener and
 * then dismiss; dismiss stops the animation first. showWithTrack logs the exposure "1" after
 * showing, whereas a plain show() logs nothing.
 */
package com.cynonor.goodreels.ui.dialog;

import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.base.BaseDialog;
import com.cynonor.goodreels.databinding.DialogVipPointsTodayBinding;
import com.cynonor.goodreels.helper.VipPointsGuideController;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.model.BootStrpModel;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class VipPointsTodayDialog extends BaseDialog {

    public DialogVipPointsTodayBinding binding;
    public OnActionListener actionListener;

    /**
     * Task id taken from the benefit pop. It stays null when the pop is absent, and onGoClick
     * passes it on unchanged.
     */
    public String taskId;

    public VipPointsTodayDialog(@NonNull Context context) {
        super(context);
        initBinding();
    }

    private void initBinding() {
        // Inflated in the constructor, so the binding exists before any hook or dismiss touches
        // it.
        binding = DialogVipPointsTodayBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
    }

    @Override
    public void dismiss() {
        // Clears the animation started in initData. The null check covers a dismiss that happens
        // before the binding was inflated.
        if (binding != null) {
            binding.rlEarnBtn.clearAnimation();
        }
        super.dismiss();
    }

    @Override
    public void initData() {
        BootStrpModel.MemberBenefitPop pop = VipPointsGuideController.INSTANCE.getMemberBenefitPop();
        // Without a pop, taskId stays null and tvPoints keeps its layout text, but the animation
        // still starts.
        if (pop != null) {
            taskId = pop.getTaskId();
            TextViewUtils.setText(binding.tvPoints, pop.getTaskPoints());
        }
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.anim_breath);
        binding.rlEarnBtn.startAnimation(anim);
    }

    @Override
    public void initView() {
        // Neither back nor an outside touch closes the dialog; only the two buttons do.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void initListener() {
        binding.rlEarnBtn.setOnClickListener(this::onGoClick);
        binding.imgClose.setOnClickListener(this::onCloseClick);
    }

    @SensorsDataInstrumented
    private void onGoClick(View view) {
        // Logged before the listener runs and before dismiss. "POINTS_CENTER" marks the go action
        // and "CLOSE" the close action.
        NRTrackLog.INSTANCE.logVipOnlyUpdateDialog("2", "tpgtc", "POINTS_CENTER");

        if (actionListener != null) {
            actionListener.onGoClick(taskId);
        }
        // Dismisses even when no listener is set, so this button always closes the dialog.
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        NRTrackLog.INSTANCE.logVipOnlyUpdateDialog("2", "tpgtc", "CLOSE");

        if (actionListener != null) {
            actionListener.onClose();
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void fitWindowToScreen() {
        Window window = getWindow();
        if (window == null) {
            return;
        }

        // 按照分辨率动态获取
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // 0.7 dims the content behind the dialog to 70%.
        lp.dimAmount = 0.7f;
        window.setAttributes(lp);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        Display display = window.getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        // Width becomes the full display width in pixels; the height is left as the window
        // attributes already have it.
        windowParams.width = width;
        window.setAttributes(windowParams);
    }

    public void showWithTrack() {
        show();
        NRTrackLog.INSTANCE.logVipOnlyUpdateDialog("1", "tpgtc", "todayPointsDialog");
    }

    /**
     * Returns this so the call can be chained straight into showWithTrack().
     */
    public VipPointsTodayDialog setOnActionListener(OnActionListener actionListener) {
        this.actionListener = actionListener;
        return this;
    }

    public interface OnActionListener {
        void onGoClick(String taskId);

        void onClose();
    }
}
