/*
 * Shows an authorization prompt pinned to the bottom of the screen at full display width, with an
 * optional reward row whose amount comes from the shared AppConst.webNotifyAuthorizeVo. The
 * overridden base-class hooks bind the views, fill the reward row, wire the clicks and size the
 * window, and onWindowReady shows the dialog and then reports onShow. Confirm, close and the back
 * key each notify the OnAuthorizationClickListener first, then dismiss the dialog, but only while
 * the host Activity is not destroyed.
 */
package com.cynonor.goodreels.ui.dialog.push;

import android.app.Activity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cynonor.goodreels.AppConst;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.base.BaseAuthorizationDialog;
import com.cynonor.goodreels.helper.OnAuthorizationClickListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AuthInPlayerDialog extends BaseAuthorizationDialog {
    public LinearLayout dialogView;
    public RelativeLayout contentView;
    public ImageView ivClose;

    public LinearLayout llReward;

    public TextView tvBonus;
    public TextView tvBtn;

    public Activity activity;
    public OnAuthorizationClickListener listener;

    /**
     * The listener may be null; each place that calls it checks for null first.
     */
    public AuthInPlayerDialog(Activity context, OnAuthorizationClickListener listener) {
        super(context);
        this.activity = context;
        this.listener = listener;
        setContentView(R.layout.dialog_auth_in_player);
    }

    @Override
    public void initView() {
        // Outside taps do not close the dialog, so the paths wired here (button, close icon, back
        // key) are the ones that report to the listener before dismissing.
        setCanceledOnTouchOutside(false);

        tvBonus = findViewById(R.id.tvBonus);
        tvBtn = findViewById(R.id.tvBtn);

        ivClose = findViewById(R.id.ivClose);
        contentView = findViewById(R.id.contentView);
        dialogView = findViewById(R.id.dialogView);
        llReward = findViewById(R.id.llReward);

    }

    @Override
    public void initData() {
        // With no shared data, the reward row keeps whatever visibility the layout gives it.
        if (AppConst.webNotifyAuthorizeVo == null) {
            return;
        }
        // For a bonus of 5, the value is turned into the text "5" and substituted into the format
        // string; a bonus of zero or less hides the row.
        if (AppConst.webNotifyAuthorizeVo.getReadChaptersBonus() > 0) {
            llReward.setVisibility(View.VISIBLE);
            String bonusText = String.format(activity.getString(R.string.str_authorization_number_bonus), AppConst.webNotifyAuthorizeVo.getReadChaptersBonus() + "");
            tvBonus.setText(bonusText);
        } else {
            llReward.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {
        tvBtn.setOnClickListener(v -> onConfirmClick(v));
        ivClose.setOnClickListener(v -> onCancelClick(v));
        // Registering a listener makes the content area clickable, so taps on it are consumed
        // there; the handler only records the click.
        contentView.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Only the first event of a back press is handled and consumed; held-key repeats and other
        // keys return false.
        if (keyCode == KeyEvent.KEYCODE_BACK &&
                event.getRepeatCount() == 0) {
            if (listener != null) {
                listener.onBack();
            }

            if (activity != null && !activity.isDestroyed()){
                dismissDialog();
            }
            return true;
        }
        return false;
    }

    private void dismissDialog() {
        dismiss();
    }

    @Override
    public void fitWindowToScreen() {
        Window window = this.getWindow();
        if (window != null) {
            // Gravity BOTTOM pins the dialog to the lower edge, and the width is set to the full
            // display width in pixels.
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();

            params.width = window.getWindowManager().getDefaultDisplay().getWidth();
            window.setAttributes(params); // 用于调整窗口的位置、大小、透明度等属性
        }
    }

    @Override
    public void onWindowReady() {
        show();
        if (listener != null) {
            listener.onShow();
        }

    }

    /**
     * The listener is notified before dismissal, and dismissal is skipped when the Activity is
     * already destroyed; the click is recorded last in either case.
     */
    @SensorsDataInstrumented
    private void onCancelClick(View v) {
        if (listener != null) {
            listener.onCancel();
        }
        if (activity != null && !activity.isDestroyed()){
            dismissDialog();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    public final void onConfirmClick(View v) {
        if (listener != null) {
            listener.onConfirm();
        }
        if (activity != null && !activity.isDestroyed()){
            dismissDialog();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
