/*
 * Shows the user's coin and bonus balances from SpData and links to the top-up, bonus, expense and
 * unlock-management screens. initData fills the title, both balances and the auto-pay switch from
 * stored values, and onBusEvent re-reads the balances later. onClick routes the four wallet rows
 * by view id, and onAutoLockClick writes the switch state back to SpData. Each click handler ends
 * by reporting the view to the analytics auto-track helper.
 */
package com.cynonor.goodreels.ui.wallet;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.databinding.ActivityWalletBinding;
import com.cynonor.goodreels.log.GnLog;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.utils.BusEvent;
import com.cynonor.goodreels.utils.JumpPageUtils;
import com.cynonor.goodreels.utils.SpData;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.cynonor.goodreels.utils.TimeUtils;
import com.cynonor.goodreels.viewmodels.WalletViewModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class WalletActivity extends BaseActivity<ActivityWalletBinding, WalletViewModel> implements View.OnClickListener {

    /**
     * Starts the wallet screen from the given activity and then applies the shared open
     * transition; finish() applies the matching close transition.
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, WalletActivity.class);
        activity.startActivity(intent);
        openAnim(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    public void initListeners() {
        binding.walletRecharge.setOnClickListener(this);
        binding.walletReward.setOnClickListener(this);
        binding.walletExpense.setOnClickListener(this);
        binding.walletMangerUnlock.setOnClickListener(this);
        // The switch gets its own handler, so it never reaches the id-based switch in onClick.
        binding.switchAutoLock.setOnClickListener(this::onAutoLockClick);
    }

    @Override
    public int getVariableId() {
        return 43;
    }

    @Override
    public void initObservers() {

    }

    @Override
    public WalletViewModel createViewModel() {
        return getViewModel(WalletViewModel.class);
    }

    @Override
    public void finish() {
        super.finish();
        closeAnim(this);
    }

    @Override
    public void initData() {

        binding.titleCommonView.setCenterText(getString(R.string.str_my_wallet));

        TextViewUtils.setText(binding.tvCoins, SpData.getUserCoins());
        TextViewUtils.setText(binding.tvBonus, SpData.getUserBonus());

        // The switch starts from the stored auto-pay flag, and the same flag is logged as 1 or 0.
        binding.switchAutoLock.setChecked(SpData.getAutoPaySwitch());
        NRTrackLog.INSTANCE.logZdjsSwitch("1", "1", SpData.getAutoPaySwitch() ? 1 : 0);

        // Pushes the title bar down by the stored status-bar height so it is not drawn under the
        // status bar.
        binding.titleCommonView.setPadding(0, SpData.getStatusBarHeight(), 0, 0);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The recharge and reward rows open the same history screen with pageType 1 and 2. Ids not
        // listed here open nothing, but the click is still tracked below.
        switch (view.getId()) {
            case R.id.wallet_recharge:
                WalletHistoryActivity.lunch(getContext(), 1);
                break;
            case R.id.wallet_reward:
                WalletHistoryActivity.lunch(getContext(), 2);
                break;
            case R.id.wallet_expense:
                ExpenseRecordActivity.lunch(getContext());
                break;
            case R.id.wallet_manger_unlock:
                UnlockMangerActivity.lunch(getContext());
                break;
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * Logs an exposure event stamped with the current formatted date, opens the recharge page with
     * source "qby", then logs a position event.
     */
    public void recharge(View view) {
        GnLog.getInstance().logExposureShort("wallet", "2", "wallet", "WalletPage", "0",
                "czdj", "Recharge", "0", "czdj", "Recharge", "0", "RECHARGE_LIST",
                TimeUtils.getFormatDate(), "", "", "");
        JumpPageUtils.launchRecharge(this, null, "qby");
        NRTrackLog.INSTANCE.logPositionEvent("wdqb_click","rechargeBtn");
    }

    @SensorsDataInstrumented
    private void onAutoLockClick(View view) {
        // By the time the click listener runs, the switch has already toggled, so isChecked is the
        // new state that gets stored and logged. The first log argument is "2" here, where
        // initData passes "1".
        boolean checked = binding.switchAutoLock.isChecked();
        SpData.setAutoPaySwitch(checked);
        NRTrackLog.INSTANCE.logZdjsSwitch("2", "1", checked ? 1 : 0);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onBusEvent(BusEvent o) {
        // refresh the shown balances on these bus events
        if (o.code == 10010 || o.code == 10012) {
            // Re-reads both balances from SpData, so the screen shows whatever was stored before
            // the event was posted. All other event codes are ignored.
            TextViewUtils.setText(binding.tvCoins, SpData.getUserCoins());
            TextViewUtils.setText(binding.tvBonus, SpData.getUserBonus());
        }
    }

}
