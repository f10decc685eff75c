/*
 * Shows a centered, full-width dialog that back presses and outside taps cannot dismiss, with a
 * close button and an upgrade button whose taps go to a FreeAdDialogListener. showExpiredDialog
 * logs a show event before display, and each accepted tap logs its own click. A fast repeat tap is
 * dropped before reaching the listener.
 */
package com.cynonor.goodreels.ui.home.player.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.cynonor.goodreels.base.BaseDialog;
import com.cynonor.goodreels.databinding.DialogAdFreeExpiredBinding;
import com.cynonor.goodreels.listener.member.FreeAdDialogListener;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.utils.CheckDoubleClick;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FreeAdExpiredDialog extends BaseDialog {
    public FreeAdDialogListener listener;
    public final String source;
    public DialogAdFreeExpiredBinding binding;

    public FreeAdExpiredDialog(Context context, String source, FreeAdDialogListener listener) {
        super(context);
        this.source = source;
        this.listener = listener;
        binding = DialogAdFreeExpiredBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initView() {
        // Only the two buttons can close the dialog, because back presses and outside touches are
        // disabled.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        binding.imgClose.setOnClickListener(this::onCloseClick);
        binding.tvUpgradeVip.setOnClickListener(this::onUpgradeClick);
    }

    @SensorsDataInstrumented
    private void onCloseClick(View v) {
        // A fast repeat tap is ignored except for the analytics click report.
        if (CheckDoubleClick.isFastDoubleClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        if (listener != null) {
            listener.close();
        }

        trackClick("2", "CLOSE");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onUpgradeClick(View v) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        if (listener != null) {
            listener.upgradeVip();
        }

        trackClick("2", "VIP");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void fitWindowToScreen() {
        Window window = this.getWindow();
        if (window == null) {
            return;
        }

        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The values -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full screen width, and height
        // fitted to the content.
        lp.width = -1;
        lp.height = -2;
        window.setAttributes(lp);
    }

    public void showExpiredDialog() {
        trackClick("1", "");
        show();
    }

    /**
     * Block "1" marks the show event; block "2" marks a button click named CLOSE or VIP.
     */
    private void trackClick(String blockName, String clickName) {
        NRTrackLog.INSTANCE.logFreeAdDialog(blockName, clickName);
    }
}
