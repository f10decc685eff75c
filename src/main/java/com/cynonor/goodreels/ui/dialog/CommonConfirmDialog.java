/*
 * Shows a centered confirm dialog with a title and sure and cancel buttons, stretched to the
 * display width. initView looks up the three text views. initListener then attaches click
 * handlers, but only to buttons initView has already found, so initView must run first. The
 * handlers call the callbacks registered through the two setters and report each click to Sensors
 * Data tracking. setButtonTexts can relabel the views once they exist.
 */
package com.cynonor.goodreels.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.base.BaseDialog;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CommonConfirmDialog extends BaseDialog {

    public TextView tvTitle;
    public TextView tvCancel;
    public TextView tvSure;
    /**
     * Called by the sure button; when null, that button neither calls back nor dismisses.
     */
    public CommonConfirmDialog.onItemClickListener itemClickListener;
    /**
     * Optional; the cancel button dismisses whether or not this is set.
     */
    public CommonConfirmDialog.onCancelListener cancelListener;

    public CommonConfirmDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_common_confirm_layout);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        tvTitle = findViewById(R.id.tvTitle);
        tvCancel = findViewById(R.id.tvCancel);
        tvSure = findViewById(R.id.tvSure);
    }

    @Override
    public void initListener() {
        // A null check here means a button that initView did not find gets no handler, rather than
        // throwing.
        if (tvSure != null) {
            tvSure.setOnClickListener(v -> onSureClick(v));
        }

        if (tvCancel != null){
            tvCancel.setOnClickListener(v -> onCancelClick(v));
        }
    }

    @Override
    public void fitWindowToScreen() {
        Window window = getWindow();
        if (window == null)
            return;
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Only the width is changed, to the full default display width; the height keeps whatever
        // the attributes already hold.
        attributes.width = window.getWindowManager().getDefaultDisplay().getWidth();
        window.setAttributes(attributes);
    }


    public void setOnCancelListener(CommonConfirmDialog.onCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setOnItemClickListener(CommonConfirmDialog.onItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * A null or empty argument leaves that view's current text unchanged, so callers can override
     * just one label.
     */
    public void setButtonTexts(String titleText, String sureText, String cancelText) {
        if (!TextUtils.isEmpty(titleText))
            TextViewUtils.setText(tvTitle, titleText);
        if (!TextUtils.isEmpty(sureText))
            TextViewUtils.setText(tvSure, sureText);
        if (!TextUtils.isEmpty(cancelText))
            TextViewUtils.setText(tvCancel, cancelText);
    }

    public interface onCancelListener {
        void onCancel();
    }

    public interface onItemClickListener {
        void onConfirm();
    }

    @SensorsDataInstrumented
    private void onSureClick(View v) {
        // Dismissal is tied to the listener: with no confirm listener the dialog stays open,
        // though the click is still tracked.
        if (itemClickListener != null) {
            itemClickListener.onConfirm();
            this.dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onCancelClick(View v) {
        if (cancelListener != null)
            cancelListener.onCancel();
        // Cancel always closes the dialog, after notifying the optional listener.
        this.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
