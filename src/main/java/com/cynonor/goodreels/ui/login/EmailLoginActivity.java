/*
 * Builds an e-mail and password form in code inside the shared screen layout and submits it
 * through LoginViewModel. initData hands the launch source to the view model. submit checks the
 * address format and a non-empty password, shows the loading view and starts the login. The
 * observer on the login result then closes the loading view and either records the login type,
 * announces success and finishes, or shows a failure toast.
 */
package com.cynonor.goodreels.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.util.Patterns;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.utils.BusEvent;
import com.cynonor.goodreels.utils.ErrorUtils;
import com.cynonor.goodreels.utils.SpData;
import com.cynonor.goodreels.utils.rxbus.RxBus;
import com.cynonor.goodreels.view.toast.ToastAlone;
import com.cynonor.goodreels.viewmodels.LoginViewModel;

/**
 * Sign-in with an e-mail address and its password (login type 3). On success the login page is
 * closed with event 10001.
 */
public class EmailLoginActivity extends BaseActivity<ViewDataBinding, LoginViewModel> {
    private EditText email;
    private EditText password;

    public static void launch(Activity activity, String source) {
        Intent intent = new Intent(activity, EmailLoginActivity.class);
        intent.putExtra("source", source);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen;
    }

    @Override
    public LoginViewModel createViewModel() {
        return getActivityViewModel(LoginViewModel.class);
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.screen_title)).setText(R.string.str_login_email);
        LinearLayout content = findViewById(R.id.screen_content);
        email = new EditText(this);
        // The e-mail input type asks the keyboard for an address layout, and the password
        // variation masks what is typed.
        email.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        email.setHint(R.string.str_login_email);
        content.addView(email);
        password = new EditText(this);
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        password.setHint(R.string.str_password);
        content.addView(password);
        Button next = new Button(this);
        next.setText(R.string.str_continue);
        next.setOnClickListener(v -> submit());
        content.addView(next);
    }

    @Override
    public void initData() {
        viewModel.setSource(getIntent().getStringExtra("source"));
    }

    private void submit() {
        // Surrounding spaces in the address are dropped before the format check, while the
        // password is sent exactly as typed.
        String address = email.getText().toString().trim();
        if (!Patterns.EMAIL_ADDRESS.matcher(address).matches()) {
            ToastAlone.showShort(getString(R.string.str_email_invalid));
            return;
        }
        // An empty password gives no toast; focus moves to the field instead.
        if (password.getText().length() == 0) {
            password.requestFocus();
            return;
        }
        showLoading();
        viewModel.loginEmail(address, password.getText().toString());
    }

    @Override
    public void observeViewModel() {
        viewModel.getLoginResult().observe(this, result -> {
            dismissLoading();
            // Only 1 counts as success; any other value shows the failure toast and keeps the
            // screen open.
            if (result == 1) {
                SpData.setLastLogin(3);
                ToastAlone.showSuccess(getString(R.string.str_login_success));
                RxBus.getDefault().post(new BusEvent(10001));
                finish();
            } else {
                ToastAlone.showFailure(getString(R.string.str_login_fail));
            }
        });
        // Request errors arrive separately and are shown through ErrorUtils.
        viewModel.errorModel.observe(this, error -> ErrorUtils.errorToast(this, error));
    }
}
