/*
 * Fetches the account list from the server and builds one AccountItemView per account in the
 * shared screen layout. Each item gets a click callback that starts the login flow with source
 * zhqh, but only for an account that is not the current one. Tapping the current account does
 * nothing.
 */
package com.cynonor.goodreels.ui.setting;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.model.Account;
import com.cynonor.goodreels.model.UserAccountsModel;
import com.cynonor.goodreels.net.BaseObserver;
import com.cynonor.goodreels.net.RequestApiLib;
import com.cynonor.goodreels.ui.setting.view.AccountItemView;
import com.cynonor.goodreels.utils.JumpPageUtils;
import com.cynonor.goodreels.viewmodels.SettingViewModel;

/**
 * The accounts used on this device. Tapping another account than the current one opens sign-in,
 * where the user signs in to it.
 */
public class AccountManagementActivity extends BaseActivity<ViewDataBinding, SettingViewModel> {
    private LinearLayout content;

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen;
    }

    @Override
    public SettingViewModel createViewModel() {
        return getActivityViewModel(SettingViewModel.class);
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.screen_title)).setText(R.string.str_account_management);
        content = findViewById(R.id.screen_content);
    }

    @Override
    public void initData() {
        RequestApiLib.getInstance().getUserAccounts(new BaseObserver<UserAccountsModel>() {
            @Override
            protected void onNetSuccess(UserAccountsModel data) {
                // Views are cleared before the null check, so an empty or missing response leaves
                // an empty screen rather than stale rows.
                content.removeAllViews();
                if (data == null || data.getAccountList() == null) {
                    return;
                }
                for (Account account : data.getAccountList()) {
                    AccountItemView item = new AccountItemView(AccountManagementActivity.this);
                    item.bindAccount(account, clicked -> {
                        if (!clicked.getCurrentAccount()) {
                            // The tapped account is not passed to the login page, only the source
                            // string.
                            JumpPageUtils.lunchLogin(AccountManagementActivity.this, "zhqh");
                        }
                    });
                    content.addView(item);
                }
            }
        });
    }

    /**
     * A single-method interface, so a Java lambda can implement it.
     */
    public interface AccountOnClickListener {
        void onAccountClick(Account account);
    }
}
