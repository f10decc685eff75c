/*
 * A prompt for expired download membership that offers to continue membership or cancel. show logs
 * the impression and records in SpData that the prompt was displayed. Continue opens the VIP
 * center when the new member center is enabled, otherwise the member page, both with source
 * xzzxsjy. Cancel and the back key log a cancel and dismiss. Taps and back presses are debounced.
 */
package com.cynonor.goodreels.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cynonor.goodreels.AppConst;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.base.BaseDialog;
import com.cynonor.goodreels.config.Global;
import com.cynonor.goodreels.log.GHUtils;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.utils.CheckDoubleClick;
import com.cynonor.goodreels.utils.CheckUtils;
import com.cynonor.goodreels.utils.JumpPageUtils;
import com.cynonor.goodreels.utils.SpData;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/****************************************************
 * 下载会员过期提示弹窗
 ****************************************************/
public class VipDownloadExpiredDialog extends BaseDialog {

    /**
     * Must be an Activity, because the click handlers cast it. The continue path with the new
     * member center needs a BaseActivity.
     */
    public Context activityContext;
    public TextView continueVipButton, cancelButton;

    public VipDownloadExpiredDialog(Context context) {
        super(context);
        this.activityContext = context;
        setContentView(R.layout.dialog_download_vip_expired);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

        continueVipButton = findViewById(R.id.tv_continue_vip);
        cancelButton = findViewById(R.id.tv_cancel);
    }

    @Override
    public void initListener() {

        continueVipButton.setOnClickListener(this::onContinueClick);
        cancelButton.setOnClickListener(this::onCancelClick);

    }

    @SensorsDataInstrumented
    private void onContinueClick(View v) {
        // A null or destroyed activity ends the tap without logging or dismissing; only
        // trackViewOnClick still runs.
        if (activityContext == null || CheckUtils.activityIsDestroy((Activity) activityContext)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        //防快速点击
        if (CheckDoubleClick.isFastDoubleClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        if (AppConst.isNewMemberCenterEnabled()) {
            // The VIP center URL is the configured member center URL plus a source suffix built
            // from the same code.
            JumpPageUtils.launchVipCenter((BaseActivity) activityContext,
                    Global.getMemberCenterUrl() + GHUtils.getVipCenterSource("xzzxsjy", "xzzxsjy"), "xzzxsjy");
        } else {
            JumpPageUtils.launchMemberPage((Activity) activityContext,"xzzxsjy");
        }

        // Logs the subscribe choice, then closes the dialog after the new page has been launched.
        NRTrackLog.INSTANCE.logVipExpired("2", "subscribe");
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onCancelClick(View v) {
        if (activityContext == null || CheckUtils.activityIsDestroy((Activity) activityContext)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        //防快速点击
        if (CheckDoubleClick.isFastDoubleClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        NRTrackLog.INSTANCE.logVipExpired("2", "cancel");
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onBackPressed() {
        //防快速点击
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        // Back uses the same cancel log as the cancel button but skips the destroyed-activity
        // check.
        NRTrackLog.INSTANCE.logVipExpired("2", "cancel");
        dismiss();
    }

    @Override
    public void show() {
        super.show();
        NRTrackLog.INSTANCE.logVipExpired("1", "");
        // Sets the shown flag each time the dialog is shown, after the impression log.
        SpData.setDownloadVipExpiredShow(true);
    }
}
