/*
 * Shows a modal two-button prompt that fills the screen and can only be closed through its
 * buttons. The constructor sets the layout, initView binds the two buttons, and initListener
 * routes their clicks to onConfirmClick and onCancelClick. Each of those calls the
 * OnBtnClickListener given to setListener, dismisses, and then reports the click to Sensors
 * analytics.
 */
package com.cynonor.goodreels.ui.dialog;

import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.base.BaseDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class MergeUserDialog extends BaseDialog {

    public TextView okButton, cancelButton;

    public OnBtnClickListener listener;

    public MergeUserDialog(BaseActivity activity, String module) {
        super(activity, module);
        setContentView(R.layout.dialog_merge_user);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void initData() {
        // Touch-outside and back-press cancellation are both off, so the confirm and cancel
        // buttons are the only way this dialog closes.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    public void initView() {
        okButton = findViewById(R.id.tvOk);
        cancelButton = findViewById(R.id.tvCancel);
    }

    @Override
    public void initListener() {
        okButton.setOnClickListener(v -> {
            onConfirmClick(v);
        });

        cancelButton.setOnClickListener(v -> {
            onCancelClick(v);
        });

    }

    @Override
    public void fitWindowToScreen() {

        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.CENTER);
            // Width and height both come from the default display, so the window covers the whole
            // screen instead of wrapping the layout.
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            Display d = dialogWindow.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
            lp.width = d.getWidth(); // 宽度设置为屏幕的宽度
            lp.height = d.getHeight(); // 高度设置为屏幕的高度
            dialogWindow.setAttributes(lp);
        }

    }


    /**
     * Must be called before the user can tap a button. With no listener, both click handlers skip
     * the dismiss, and because the dialog is not cancelable it then stays on screen.
     */
    public void setListener(OnBtnClickListener listener) {
        this.listener = listener;
    }

    public interface OnBtnClickListener {

        void onConfirm();

        void onCancel();
    }

    @SensorsDataInstrumented
    private void onConfirmClick(View view) {
        // The callback runs before dismiss, so the caller sees the choice while the dialog is
        // still showing. The click is tracked whether or not a listener is set.
        if (listener != null) {
            listener.onConfirm();
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCancelClick(View view) {
        if (listener != null) {
            listener.onCancel();
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
