/*
 * Single-field screen that either starts a password reset or binds an e-mail address, depending on
 * the pageType extra. checkEmail validates the typed address and stores it in email. When pageType
 * is 1, it calls bindEmail directly. Otherwise it first asks the server whether the address is
 * registered, and the emailStatus observer then sends the reset request. Each result observer
 * dismisses loading, and a success finishes the page, which also hides the keyboard.
 */
package com.cynonor.goodreels.ui.login;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.databinding.ActivityPasswordRecBinding;
import com.cynonor.goodreels.model.ErrorModel;
import com.cynonor.goodreels.utils.BusEvent;
import com.cynonor.goodreels.utils.CheckUtils;
import com.cynonor.goodreels.utils.ErrorUtils;
import com.cynonor.goodreels.utils.SpData;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.cynonor.goodreels.utils.rxbus.RxBus;
import com.cynonor.goodreels.view.toast.ToastAlone;
import com.cynonor.goodreels.viewmodels.PasswordViewModel;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * password recovery page
 */
public class PasswordActivity extends BaseActivity<ActivityPasswordRecBinding, PasswordViewModel> {

    /**
     * Set in checkEmail before any request; later read by sendResetEmailRequest and the
     * bind-success observer, so it must be set before those responses arrive.
     */
    public String email;
    public int pageType = 0;
    /**
     * getStringExtra can return null here; the comparison in the send-result observer treats null
     * as a mismatch.
     */
    public String pageSource = "";

    public static void launch(Context context, int pageType, String pageSource) {
        Intent intent = new Intent(context, PasswordActivity.class);
        intent.putExtra("pageType", pageType);
        intent.putExtra("pageSource", pageSource);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_password_rec;
    }

    @Override
    public void initListener() {
        binding.icCommonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int getBindingVariable() {
        return 28;
    }

    @Override
    public void observeViewModel() {
        // Any status other than exactly "REGISTERED", null included, ends loading and reports the
        // address as unregistered.
        viewModel.getEmailStatus().observe(this, (Observer<String>) status -> {
            if (TextUtils.equals("REGISTERED", status)) {// Registered
                sendResetEmailRequest();
            } else { // If not registered, provide notification
                dismissLoading();
                ToastAlone.showFailure(getString(R.string.str_email_not_registered));
            }
        });

        viewModel.getSendEmailResult().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSuccess) {
                dismissLoading();
                // A failed send only dismisses loading; the page stays open for another try.
                if (isSuccess) {
                    ToastAlone.showSuccess(getString(R.string.str_des_password_email_sent));

                    // The bus event is skipped only when pageSource is exactly "zhqh".
                    if (!"zhqh".equals(pageSource)) {
                        RxBus.getDefault().post(new BusEvent(10000));
                    }
                    finish();
                }
            }
        });

        viewModel.bindEmailResult.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSuccess) {
                dismissLoading();
                if (isSuccess) {
                    dismissLoading();
                    // Saves the untrimmed address that was sent to bindEmail.
                    if (!TextUtils.isEmpty(email)) {
                        SpData.setUserEmail(email);
                    }
                    // Update mailbox successfully
                    RxBus.getDefault().post(new BusEvent(10070));
                    finish();
                }
            }
        });

        viewModel.requestError.observe(this, this::showError);
    }

    public void checkEmail(View view) {
        String emailContent = binding.emailEditPw.getText().toString();

        // Invalid input shows a toast and starts no request; email keeps its previous value.
        if (CheckUtils.isEmail(emailContent)) {
            email = emailContent;
            showLoading();
            // Page type 1 binds the mailbox; otherwise check that the mailbox is registered first
            if (pageType == 1) {
                viewModel.bindEmail(emailContent);
            } else {
                JSONObject payload = new JSONObject();
                try {
                    // The registration check sends the trimmed address, while email keeps the text
                    // as typed.
                    payload.put("email", emailContent.trim());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                RequestBody body = RequestBody.create(MediaType.parse("application/json"), payload.toString());
                viewModel.checkEmailRegistered(body);
            }

        } else {
            ToastAlone.showShort(getString(R.string.str_des_email_format_wrong));
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the keyboard also closes on every path that finishes the
        // page.
        hideSoftKeyboard(this);
    }

    @Override
    public PasswordViewModel createViewModel() {
        return obtainViewModel(PasswordViewModel.class);
    }

    public final void showError(ErrorModel errorModel) {
        ErrorUtils.errorToast(this, errorModel);
    }

    public void sendResetEmailRequest() {
        // Guards against running before checkEmail has stored an address.
        if (TextUtils.isEmpty(email)) {
            return;
        }
        JSONObject payload = new JSONObject();
        try {
            payload.put("email", email.trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                payload.toString());
        viewModel.sendResetPasswordEmail(body);
    }

    @Override
    public void initData() {
        String pwTitle = getResources().getString(R.string.str_recovery_password);
        if (getIntent() != null) {
            // Missing extras give pageType 0, the password-recovery mode.
            pageType = getIntent().getIntExtra("pageType", 0);
            pageSource = getIntent().getStringExtra("pageSource");
        }
        if (pageType == 1) {
            pwTitle = getResources().getString(R.string.str_bind_email);
            String btnText = getResources().getString(R.string.str_confirm);

            TextViewUtils.setTextSize(binding.pwTitle, 20);
            TextViewUtils.setText(binding.pwBtn, btnText);
        }
        TextViewUtils.setText(binding.pwTitle, pwTitle);


        // Top padding equal to the status bar height keeps the content below the status bar.
        binding.clRoot.setPadding(0, SpData.getStatusBarHeight(), 0, 0);
        if (getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            binding.emailEditPw.setTextDirection(View.TEXT_DIRECTION_RTL);
        } else {
            binding.emailEditPw.setTextDirection(View.TEXT_DIRECTION_LTR);
        }
    }

    @Override
    public void onBusEvent(BusEvent busEvent) {

    }
}
