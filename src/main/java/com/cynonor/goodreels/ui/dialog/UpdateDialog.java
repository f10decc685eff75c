/*
 * A full-screen update prompt that ignores the back key and outside taps. Its only outward action
 * is the confirm button, which is forwarded to OnBtnClickListener. Tapping the root layout replays
 * AnimatorUtils.transAnimation on the content box and vibrates for 400 ms. dismiss stops both the
 * animation and the vibration.
 */
package com.cynonor.goodreels.ui.dialog;

import android.app.Service;
import android.os.Vibrator;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.base.BaseDialog;
import com.cynonor.goodreels.config.Global;
import com.cynonor.goodreels.utils.AnimatorUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class UpdateDialog extends BaseDialog {
    public FrameLayout rootLayout;
    public RelativeLayout contentLayout;
    public TextView confirmButton;
    public OnBtnClickListener btnClickListener;
    public Vibrator vibrator;

    public UpdateDialog(BaseActivity activity, String cBName) {
        super(activity,cBName);
        setContentView(R.layout.dialog_update);
    }

    @Override
    public void initData() {

        // Both set to false, so back presses and outside touches do not close the dialog; root
        // taps reach onContentClick instead.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

    }

    @Override
    public void initView() {
        rootLayout = findViewById(R.id.layout_root);
        contentLayout = findViewById(R.id.content_layout);
        confirmButton = findViewById(R.id.tvBtn);

        // Taken from the application context. It may be null, and every use checks for that.
        vibrator = (Vibrator) Global.getApplication().getSystemService(Service.VIBRATOR_SERVICE);
    }


    @Override
    public void initListener() {
        // Needs initView to have run first, because it uses the views found there.
        rootLayout.setOnClickListener(this::onContentClick);
        confirmButton.setOnClickListener(this::onConfirmClick);
    }

    // 点击根布局时播放内容区域动画并震动
    @SensorsDataInstrumented
    private void onContentClick(View v){
        // Clearing first makes a tap during a running animation start it over.
        contentLayout.clearAnimation();
        AnimatorUtils.transAnimation(contentLayout);
        if (vibrator != null) {
            if (vibrator.hasVibrator()) {
                vibrator.vibrate(400);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onConfirmClick(View v){
        if (btnClickListener != null) {
            // Does not dismiss; closing after confirm is left to the listener.
            btnClickListener.onConfirm();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Stops a 400 ms vibration that may still be running when the dialog closes.
        contentLayout.clearAnimation();
        if (vibrator != null) {
            if (vibrator.hasVibrator()) {
                vibrator.cancel();
            }
        }
    }

    @Override
    public void fitWindowToScreen() {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams params = window.getAttributes();
            Display display = window.getWindowManager().getDefaultDisplay();
            // Width and height are both taken from the display, so the root layout covers the
            // screen.
            params.width = display.getWidth();
            params.height = display.getHeight();
            window.setAttributes(params);
        }
    }

    public void setBtnClickListener(OnBtnClickListener listener){
        this.btnClickListener = listener;
    }
    public interface OnBtnClickListener {
        void onConfirm();
    }
}
