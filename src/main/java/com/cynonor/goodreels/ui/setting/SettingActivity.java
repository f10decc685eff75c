/*
 * Settings screen: initData sets row visibility from stored preferences (login state,
 * cancel-account flag, the young-man switch and PiP settings) and asks the view model for the
 * cache size. initObserver wires three LiveData streams back into the view: cache size text,
 * logout result and errors. Every row click goes through the single onClick switch keyed by view
 * id. Clearing the cache first passes through a confirm dialog, while logout shows a loading state
 * that only the logoutResult observer removes.
 */
package com.cynonor.goodreels.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.lib.admanager.core.AdSdkBridge;
import com.cynonor.goodreels.AppConst;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.cache.DBCache;
import com.cynonor.goodreels.config.Global;
import com.cynonor.goodreels.databinding.ActivitySettingBinding;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.model.ErrorModel;
import com.cynonor.goodreels.ui.dialog.CommonConfirmDialog;
import com.cynonor.goodreels.utils.BusEvent;
import com.cynonor.goodreels.utils.CompatUtils;
import com.cynonor.goodreels.utils.DevModeUtils;
import com.cynonor.goodreels.utils.ErrorUtils;
import com.cynonor.goodreels.utils.IntentUtils;
import com.cynonor.goodreels.utils.JumpPageUtils;
import com.cynonor.goodreels.utils.LanguageUtils;
import com.cynonor.goodreels.utils.SpData;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.cynonor.goodreels.utils.rxbus.RxBus;
import com.cynonor.goodreels.utils.sp.Sp26;
import com.cynonor.goodreels.view.toast.ToastAlone;
import com.cynonor.goodreels.viewmodels.SettingViewModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SettingActivity extends BaseActivity<ActivitySettingBinding, SettingViewModel> implements View.OnClickListener {

    /**
     * Builds an explicit intent with no extras and starts it from whatever context the caller
     * passes.
     */
    public static void lunch(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initListener() {
        // All of these rows route to this activity's onClick, which dispatches on view id.
        binding.termsLayout.setOnClickListener(this);
        binding.clearCacheLayout.setOnClickListener(this);
        binding.userAgreement.setOnClickListener(this);
        binding.notificationLayout.setOnClickListener(this);
        binding.accountManagementLayout.setOnClickListener(this);
        binding.accountCancellationLayout.setOnClickListener(this);
        binding.clean.setOnClickListener(this);
        binding.notification.setOnClickListener(this);
        binding.pipAutoLock.setOnClickListener(this);
        // The title text gets its own lambda rather than the shared onClick, so it reports itself
        // to Sensors by hand after feeding the tap to DevModeUtils.
        binding.titleCommonView.getCenterTv().setOnClickListener(view -> {

            DevModeUtils.INSTANCE.onTitleClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        binding.languageLayout.setOnClickListener(this);
        binding.tvLogout.setOnClickListener(this);
        binding.dev.setOnClickListener(this);
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public void initObserver() {
        viewModel.cacheSize.observe(this, this::updateCacheSizeView);
        viewModel.logoutResult.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Loading was shown in onLogoutClick, so it is dismissed before the branch and
                // cleared for both outcomes.
                dismissLoading();
                if (aBoolean) {
                    // On success the local session is reset: the cancel-account flag is cleared,
                    // the viewed-refresh flag is set, DB user data is wiped and the new-book
                    // recommend index goes back to 0.
                    SpData.setCancelAccount(false);
                    SpData.setSpViewedRefresh(true);
                    DBCache.getInstance().clearUserData();
                    SpData.setNewbookRecommendIndex(0);
                    //account changed， post event
                    RxBus.getDefault().post(new BusEvent(10022));
                    RxBus.getDefault().post(new BusEvent(10085));
                    ToastAlone.showSuccess(getString(R.string.str_logout_success));
                    // Re-registers the ad SDK user id with whatever SpData reports after the local
                    // reset above.
                    AdSdkBridge.setMaxUserId(SettingActivity.this,SpData.getUserId());
                    finish();
                } else {
                    ToastAlone.showSuccess(getString(R.string.str_logout_fail));
                }

            }
        });
        viewModel.errorModel.observe(this, this::showError);
    }

    @Override
    public void applyWindowInsets(int systemWindowInsetLeft, int systemWindowInsetTop) {
        super.applyWindowInsets(systemWindowInsetLeft, systemWindowInsetTop);
        if (binding != null) {
            // Only the left and top insets become root padding; right and bottom are forced to 0.
            // The null check covers calls that arrive before the binding exists.
            binding.getRoot().setPadding(systemWindowInsetLeft, systemWindowInsetTop, 0, 0);
        }
    }

    @Override
    public void initData() {
        binding.titleCommonView.setCenterText(getString(R.string.str_title_setting));
        binding.titleCommonView.setLeftIconAndClick(R.drawable.ic_common_back, this::onBackClick);
        // The PiP auto-lock row shows only when PiP is enabled and the small-window position
        // preference equals 2. With position 1, for example, the row is hidden and nothing is
        // logged. When shown, the switch's current state is logged as 1 or 0.
        if (AppConst.isPipEnable() && Sp26.getAppSmallWindowPosition() == 2) {
            binding.pipAutoLock.setChecked(SpData.getAutoPipSwitchInit());
            NRTrackLog.INSTANCE.logSwitchPosition(
                    "1",
                    SpData.getAutoPipSwitchInit()
                            ? 1
                            : 0,
                    2
            );

        } else {
            binding.llPipLayout.setVisibility(View.GONE);
        }


        //update cache size
        viewModel.calculateCacheSize();

        if (SpData.getLoginStatus()) {
            binding.tvLogout.setVisibility(View.VISIBLE);
        } else {
            binding.tvLogout.setVisibility(View.GONE);
        }

        // The cancellation row depends only on the stored cancel-account flag, not on login state;
        // the young-man check below can still hide it.
        if (SpData.getCancelAccount()) {
            binding.accountCancellationLayout.setVisibility(View.VISIBLE);
        } else {
            binding.accountCancellationLayout.setVisibility(View.GONE);
        }

        TextViewUtils.setText(binding.currentLan, LanguageUtils.getLanguageName());
        if (DevModeUtils.INSTANCE.isDevModeEnabled()) {
            binding.titleCommonView.setRightIconAndClick(R.drawable.ic_qusetion, this::openModActivity);
        }

        // This check runs last, so it overrides the earlier visibility choices. With the switch at
        // 1, both account rows stay hidden even for a logged-in user whose cancel-account flag is
        // set.
        if (Sp26.getYoungManSwitch() == 1) {
            binding.accountManagementLayout.setVisibility(View.GONE);
            binding.accountCancellationLayout.setVisibility(View.GONE);
        }
    }
    @Override
    public void onBusEvent(BusEvent busEvent) {
    }

    @Override
    public SettingViewModel getViewModel() {
        return obtainViewModel(SettingViewModel.class);
    }


    public final void openModActivity(View view) {
        startActivity(new Intent(this, ModActivity.class));
    }

    private void onBackClick(View view) {
        finish();
    }

    public final void showError(ErrorModel errorModel) {
        ErrorUtils.errorToast(this, errorModel);
    }

    public final void updateCacheSizeView(String cacheSizeStr) {
        // Only the exact string "0.0Byte" counts as empty. In that case the size label is hidden
        // and the clean button is made unclickable with muted styling. Any other text, e.g.
        // "12.3MB", is shown, and the button is enabled in the accent colour.
        if (TextUtils.equals(cacheSizeStr, "0.0Byte")) {
            binding.cacheSize.setVisibility(View.INVISIBLE);
            binding.clean.setClickable(false);
            binding.clean.setTextColor(CompatUtils.getColor(R.color.text5_ffffff_30));
            binding.clean.setBackgroundResource(R.drawable.shape_setting_clear_noclick_bg);
        } else {
            binding.cacheSize.setText(cacheSizeStr);
            binding.cacheSize.setVisibility(View.VISIBLE);
            binding.clean.setClickable(true);
            binding.clean.setTextColor(CompatUtils.getColor(R.color.color_100_FE3355));
            binding.clean.setBackgroundResource(R.drawable.shape_setting_clear_bg);
        }
    }

    /**
     * Runs only from the confirm dialog's item listener, so the cache is never cleared without
     * confirmation.
     */
    public final void onClearCacheConfirmed() {
        viewModel.clearCache();
        NRTrackLog.INSTANCE.logPositionEvent("wdsetting_click", "clearBtn");
    }

    /**
     * The loading indicator started here is dismissed by the logoutResult observer, whichever way
     * the result goes.
     */
    public final void onLogoutClick() {
        showLoading();
        viewModel.logout();
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.termsLayout:
                JumpPageUtils.launchPrivacyPage(this);
                break;
            case R.id.user_agreement:
                JumpPageUtils.launchTermPage(this);
                break;
            case R.id.language_layout:
                JumpPageUtils.lunchLanguage(this);
                break;
            case R.id.notification_layout:
                JumpPageUtils.lunchPushManagement(this);
                break;
            // Logged-in users open account management; guests are sent to login. Both calls pass
            // the source tag "xtsz".
            case R.id.account_management_layout:
                if (SpData.getLoginStatus()) {
                    JumpPageUtils.lunchAccountManagement(this, "xtsz");
                } else {
                    JumpPageUtils.lunchLogin(this, "xtsz");
                }
                break;
            case R.id.account_cancellation_layout:
                // Logged-in users get the cancellation web page at Global's URL with source
                // "setting"; guests go to login instead.
                if (SpData.getLoginStatus()) {
                    JumpPageUtils.launchWeb(this, Global.getCancellationUrl(), "setting");

                } else {
                    JumpPageUtils.lunchLogin(this, "xtsz");
                }
                break;
            case R.id.clean:
                // Clicking clean only opens the dialog; the actual clearing happens in
                // onClearCacheConfirmed.
                CommonConfirmDialog dialog = new CommonConfirmDialog(this);
                dialog.setOnItemClickListener(this::onClearCacheConfirmed);
                dialog.show();
                break;
            case R.id.tv_logout:
                onLogoutClick();
                break;

            case R.id.notification:
                IntentUtils.openNotifyPage(this);
                break;
            case R.id.close:
                finish();
                break;
            case R.id.dev:
                DevModeUtils.INSTANCE.openDevPage(this, "");
                break;
            case R.id.title:
                DevModeUtils.INSTANCE.onTitleClick();
                break;
            case R.id.pipAutoLock:
                // Reads the switch state after the toggle has applied. For example, a checked
                // switch stores true and logs ("2", 1, 2).
                int switchStatus = binding.pipAutoLock.isChecked() ? 1 : 0;
                SpData.setAutoPipSwitchInit(switchStatus != 0);
                NRTrackLog.INSTANCE.logSwitchPosition("2", switchStatus, 2);
                break;
        }
        // Runs after every branch, including ids that match no case, so every click reaches
        // Sensors tracking.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


}
