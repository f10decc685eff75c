/*
 * Shows a bottom sheet whose switch turns the automatic picture-in-picture setting on or off. The
 * switch sits in a landscape panel or a portrait panel, picked from isLandscape. initView reads
 * the stored value from SpData into both switches and shows only the matching panel. Toggling
 * either switch writes the new value back to SpData, logs it through NRTrackLog and passes it to
 * the CheckStatusListener. Tapping the root or either close icon dismisses the dialog, and dismiss
 * drops the listener.
 */
package com.cynonor.goodreels.ui.dialog;

import android.graphics.Insets;
import android.os.Build;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.base.BaseDialog;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.utils.SpData;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class PipSwitchDialog extends BaseDialog {
    public ConstraintLayout rootLayout;
    public RelativeLayout landscapeContainer;
    public RelativeLayout portraitContainer;
    public ImageView landscapeCloseButton;
    public ImageView closeButton;
    public Switch autoLockSwitch;
    public Switch landscapeAutoLockSwitch;
    /**
     * initView reads this once to show exactly one of the two containers; changing it later does
     * not swap the panels.
     */
    public boolean isLandscape;
    public CheckStatusListener statusListener;

    public PipSwitchDialog(BaseActivity activity, boolean isLandscape, CheckStatusListener statusListener) {
        super(activity,R.style.dialog_full_with_white_navbar);
        this.isLandscape = isLandscape;
        this.statusListener = statusListener;
        setContentView(R.layout.dialog_pic_switch);
    }


    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing the listener after super.dismiss releases the caller's reference. A later
        // switch toggle would still save and log, but notifies nobody because both handlers
        // null-check it.
        statusListener = null;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        rootLayout = findViewById(R.id.consAll);
        landscapeContainer = findViewById(R.id.landScapePipSwitch);
        portraitContainer = findViewById(R.id.linPipSwitch);
        landscapeCloseButton = findViewById(R.id.imgLandScapePipSwitchClose);
        closeButton = findViewById(R.id.imgPipSwitchClose);
        autoLockSwitch = findViewById(R.id.pipAutoLock);
        landscapeAutoLockSwitch = findViewById(R.id.landScapePipAutoLock);
        // Both switches start from the same stored value, so whichever panel is visible shows the
        // current setting. The value read here is also what the opening log reports: a stored true
        // logs state 1.
        boolean isOpen = SpData.getAutoPipSwitchInit();
        autoLockSwitch.setChecked(isOpen);
        landscapeAutoLockSwitch.setChecked(SpData.getAutoPipSwitchInit());
        if (isLandscape) {
            landscapeContainer.setVisibility(View.VISIBLE);
            portraitContainer.setVisibility(View.GONE);
        } else {
            landscapeContainer.setVisibility(View.GONE);
            portraitContainer.setVisibility(View.VISIBLE);
        }
        NRTrackLog.INSTANCE.logSwitchPosition("1",isOpen ? 1 : 0,1);
    }

    @Override
    public void initListener() {
        // Taps on the root dismiss. The two container listeners below only track, so a tap inside
        // a panel is consumed there instead of closing the dialog.
        rootLayout.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        landscapeCloseButton.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        closeButton.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        landscapeContainer.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        portraitContainer.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // isChecked already holds the new state when the click listener runs. Tapping a switch
        // that was off stores true, logs state 1 and reports true to the listener.
        autoLockSwitch.setOnClickListener(v -> {
            boolean isOpen = autoLockSwitch.isChecked();
            SpData.setAutoPipSwitchInit(isOpen);
            NRTrackLog.INSTANCE.logSwitchPosition("2",isOpen ? 1 : 0,1);
            if (null != statusListener) {
                statusListener.onStatusChanged(isOpen);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Same steps as the portrait switch, writing to the same stored setting; only the switch
        // that was tapped changes its own checked state.
        landscapeAutoLockSwitch.setOnClickListener(v -> {
            boolean isOpen = landscapeAutoLockSwitch.isChecked();
            SpData.setAutoPipSwitchInit(isOpen);
            NRTrackLog.INSTANCE.logSwitchPosition("2",isOpen ? 1 : 0,1);
            if (null != statusListener) {
                statusListener.onStatusChanged(isOpen);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void fitWindowToScreen() {

        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            // A dim amount of 0 leaves the content behind the sheet undimmed.
            params.dimAmount = 0f;
            // 必须使用 dialogWindow.setAttributes，否则导致 params 的修改不起作用
            dialogWindow.setAttributes(params);
            // The attributes are read again after the first setAttributes, so the size is applied
            // on top of the zero dim amount.
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            Display d = dialogWindow.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
            lp.width = d.getWidth(); // 宽度设置为屏幕的宽度
            // Width matches the display and height fills the parent, so the window spans the
            // screen and the root layout can catch taps above the panel.
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
        }
        // From API 35 the portrait panel gets bottom padding equal to the system bar inset,
        // keeping its content above the navigation bar. Left, top and right padding are reset to
        // 0, and returning CONSUMED stops the insets from reaching the panel's children. The
        // landscape panel gets no such padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            View root = findViewById(R.id.linPipSwitch);
            if (root != null) {
                root.setOnApplyWindowInsetsListener((v, insets) -> {
                    Insets nav = insets.getInsets(WindowInsets.Type.systemBars());
                    v.setPadding(0, 0, 0, nav.bottom);
                    return WindowInsets.CONSUMED;
                });
                root.requestApplyInsets();
            }
        }

    }

    public interface CheckStatusListener {

        void onStatusChanged(boolean isOpen);

    }
}
