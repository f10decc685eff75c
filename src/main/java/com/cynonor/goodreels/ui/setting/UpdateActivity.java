/*
 * Activity whose only content is a dialog chosen by the intent's "type" extra. The default type
 * offers an app update that opens the store, and TYPE_FORCE_LOGOUT shows a non-cancelable tip
 * whose confirm resets the user session and relaunches main. The two age-restriction types and
 * type 5 (age verification on a transparent window) show their dialogs from onResume, guarded by
 * null checks on the dialog fields so each dialog is created once per instance. Back presses are
 * swallowed, so the screen closes only through dialog actions, which also set static AppConst
 * flags.
 */
package com.cynonor.goodreels.ui.setting;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.cynonor.goodreels.AppConst;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.databinding.ActivityUpdateBinding;
import com.cynonor.goodreels.databinding.DialogAgeVerificationBinding;
import com.cynonor.goodreels.log.GnLog;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.model.InaMsgModel;
import com.cynonor.goodreels.service.BootManager;
import com.cynonor.goodreels.ui.dialog.AgeRestrictionsDialog;
import com.cynonor.goodreels.ui.dialog.DialogCenterTip;
import com.cynonor.goodreels.ui.dialog.UpdateDialog;
import com.cynonor.goodreels.utils.BusEvent;
import com.cynonor.goodreels.utils.FileUtils;
import com.cynonor.goodreels.utils.IntentUtils;
import com.cynonor.goodreels.utils.JumpPageUtils;
import com.cynonor.goodreels.utils.ListUtils;
import com.cynonor.goodreels.utils.SpData;
import com.cynonor.goodreels.utils.rxbus.RxBus;
import com.cynonor.goodreels.viewmodels.SettingViewModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

public class UpdateActivity extends BaseActivity<ActivityUpdateBinding, SettingViewModel> {

    /**
     * Set from the intent in initData; onResume branches on it again each time the activity
     * resumes.
     */
    public int type;
    /**
     * Value 5 is also handled below but has no named constant.
     */
    public static int TYPE_DEFAULT = 1;
    public static int TYPE_FORCE_LOGOUT = 2;
    public static int TYPE_AGE_RESTRICTION = 3;
    public static int TYPE_AGE_RESTRICTION_ALT = 4;
    /**
     * Read from the "ageVerificationNeedRestartMain" extra. In handleGooglePlayChoice it decides
     * whether a choice sets AppConst flags and, for "not now", resets main instead of just
     * finishing.
     */
    public boolean needRestartMain;

    /**
     * Stays null until a dialog is actually shown, which is what keeps onResume from showing it
     * twice.
     */
    public AgeRestrictionsDialog ageRestrictionsDialog;
    /**
     * Assigned only after the dialog is shown; onResume uses it as a shown-once guard, and
     * onDestroy dismisses it.
     */
    public Dialog ageVerificationDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_update;
    }

    @Override
    public void initListener() {
    }

    @Override
    public int getBindingVariable() {
        return 38;
    }

    @Override
    public void initObserver() {
    }

    @Override
    public void onBusEvent(BusEvent busEvent) {
    }

    @Override
    public SettingViewModel getViewModel() {
        return obtainViewModel(SettingViewModel.class);
    }

    @Override
    public void initData() {
        // A missing extra falls back to TYPE_DEFAULT. Any unhandled value, e.g. 7, also reaches
        // showUpdateDialog through the final else.
        type = getIntent().getIntExtra("type", TYPE_DEFAULT);
        needRestartMain = getIntent().getBooleanExtra("ageVerificationNeedRestartMain", false);
        if (type == TYPE_AGE_RESTRICTION || type == TYPE_AGE_RESTRICTION_ALT) {
            // the age restriction dialog is shown in onResume
        } else if (type == 5) {
            setTransparentWindow();
        } else if (type == TYPE_FORCE_LOGOUT) {
            showForceLogoutDialog();
        } else {
            showUpdateDialog();
        }
    }

    /**
     * Clears the dim flag and makes the window background transparent, so only the dialog from
     * onResume is visible. It does nothing if there is no window.
     */
    public final void setTransparentWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void showAgeRestrictionsDialog(int origin) {

        InaMsgModel inaMsgModel = AppConst.inaMsgModel;

        // Without cached teen messages the activity asks BootManager to fetch them and closes
        // without a dialog. ageRestrictionsDialog then stays null.
        if (inaMsgModel == null || !ListUtils.isNotEmpty(inaMsgModel.getTeenMsgList())) {
            BootManager.getInstance().requestInaMessages();
            finish();
            return;
        }

        //青少年模式弹窗已关闭
        if (origin == 1) {
            AppConst.needShowTeenPop = false;
        } else if (origin == 2) {
            AppConst.needShowTeenTips = false;
        }

        ageRestrictionsDialog = new AgeRestrictionsDialog(this, origin);
        ageRestrictionsDialog.show();
    }

    /**
     * Left empty so back cannot close the screen while a dialog is pending.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onDestroy() {
        // Dismisses a still-showing dialog before the activity's window is torn down. The buttons
        // never dismiss it themselves, so this is where it closes on paths that finish.
        if (ageVerificationDialog != null && ageVerificationDialog.isShowing()) {
            ageVerificationDialog.dismiss();
        }
        ageVerificationDialog = null;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (type == TYPE_AGE_RESTRICTION || type == TYPE_AGE_RESTRICTION_ALT) {
            if (ageRestrictionsDialog == null) {

                // TYPE_AGE_RESTRICTION (3) maps to origin 2, and TYPE_AGE_RESTRICTION_ALT (4) maps
                // to origin 1.
                if (type == TYPE_AGE_RESTRICTION) {
                    showAgeRestrictionsDialog(2);
                } else {
                    showAgeRestrictionsDialog(1);
                }

            }
        } else if (type == 5) {
            if (ageVerificationDialog == null) {
                showAgeVerificationDialog();
                return;
            }
        }
    }

    public final void showAgeVerificationDialog() {
        DialogAgeVerificationBinding mBinding = DialogAgeVerificationBinding.inflate(getLayoutInflater());
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(mBinding.getRoot());

        // Both cancel routes are disabled, so only the two buttons act on this dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        
        mBinding.tvDescription.setText(getString(R.string.str_age_verification_description, getString(R.string.str_age_verification_unavailable), getString(R.string.str_age_verification_google_play_instruction)));
        mBinding.tvPrivacy.setText(getString(R.string.str_age_verification_privacy, getString(R.string.str_age_verification_handled_by_google_play), getString(R.string.str_age_verification_data_privacy)));
        
        mBinding.tvGoToGooglePlay.setOnClickListener(this::onGoToGooglePlayClick);
        mBinding.tvNotNow.setOnClickListener(this::onNotNowClick);
        
        dialog.show();
        
        NRTrackLog.INSTANCE.logAgeVerificationPopup("show", "");

        // The window is styled after show(): transparent background, a 0.6 dim behind, and
        // wrap-content size.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = 0.6f;
            window.setAttributes(params);
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        ageVerificationDialog = dialog;
    }
    
    @SensorsDataInstrumented
    public final void onGoToGooglePlayClick(View view) {
        handleGooglePlayChoice(true);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    
    @SensorsDataInstrumented
    public final void onNotNowClick(View view) {
        handleGooglePlayChoice(false);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    
    public final void handleGooglePlayChoice(boolean goToGooglePlay) {
        // The tracked action label is "go_to_google_play" or "not_now", depending on the button.
        NRTrackLog.INSTANCE.logAgeVerificationPopup("click", goToGooglePlay ? "go_to_google_play" : "not_now");
        // "Go" opens the store and finishes; with needRestartMain it also sets
        // ageVerificationGoToStore. "Not now" with needRestartMain sets ageVerificationSkipped and
        // resets main through IntentUtils; otherwise it just finishes.
        if (goToGooglePlay) {
            openGooglePlay();
            finish();
            if (needRestartMain) {
                AppConst.ageVerificationGoToStore = true;
            }
        } else {
            if (needRestartMain) {
                AppConst.ageVerificationSkipped = true;
                IntentUtils.resetMainActivity(this);
            } else {
                finish();
            }
        }
        // Suppresses the transition animation for both choices.
        overridePendingTransition(0, 0);
    }

    public void showUpdateDialog() {
        // The button only opens the store; this path does not finish the activity.
        UpdateDialog updateDialog = new UpdateDialog(UpdateActivity.this, "wd");
        updateDialog.setBtnClickListener(this::openGooglePlay);
        updateDialog.show();
    }

    /**
     * Static forwarder used by the force-logout confirm callback.
     */
    public static void onDialogClick(UpdateActivity updateActivity, int clickOk) {
        updateActivity.trackDialogClick(clickOk);
    }

    public final void openGooglePlay() {
        IntentUtils.openVending(this);
    }

    //弹层点击
    public final void trackDialogClick(int click) {
        // Logs "dsbdltx" with click_ok: 0 when the force-logout tip is shown, and 1 when it is
        // confirmed.
        HashMap<String, Object> trackMap = new HashMap<>();
        trackMap.put("click_ok", click);
        GnLog.getInstance().logEvent("dsbdltx", trackMap);
    }

    public final void showForceLogoutDialog() {
        final DialogCenterTip dialogCenterTip = new DialogCenterTip(this);
        dialogCenterTip.setTrackName("ForceLogoutDialog");
        dialogCenterTip.setOnSelectClickListener(new DialogCenterTip.OnSelectClickListener() {
            @Override
            public void onConfirm() {
                onDialogClick(UpdateActivity.this, 1);

                // On confirm: reset user info, start the boot service, launch main, blank both
                // splash prefs, delete the logo folder, post three bus events, set
                // forceLogoutHandled, then finish.
                viewModel.resetUserInfo();
                JumpPageUtils.startBootService(UpdateActivity.this);
                JumpPageUtils.launchMain(UpdateActivity.this);
                SpData.setSplashJson("");
                SpData.setSplashJsonNotMatch("");
                FileUtils.delFolder(FileUtils.getLogoPath());
                RxBus.getDefault().post(new BusEvent(410004));
                RxBus.getDefault().post(new BusEvent(410003));
                RxBus.getDefault().post(new BusEvent(10022));
                AppConst.forceLogoutHandled = true;
                finish();
            }

        });

        // The tip cannot be cancelled, so confirm is the only way out of this type.
        dialogCenterTip.setCancelable(false);
        dialogCenterTip.setCanceledOnTouchOutside(false);
        dialogCenterTip.showTip(getString(R.string.str_update_tip), getString(R.string.str_update_done));
        trackDialogClick(0);
    }
}
