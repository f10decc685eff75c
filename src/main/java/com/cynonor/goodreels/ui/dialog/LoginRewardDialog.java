/*
 * Fills the shared centred-dialog layout with the login-reward texts, and remembers the trigger
 * scene in showWithScene before showing. The scene number is appended both to the page name set on
 * the dialog and to the source passed to the login page, so scene 3 gives "LoginRewardDialog3" and
 * "loginReward3".
 */
package com.cynonor.goodreels.ui.dialog;

import android.view.LayoutInflater;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.base.BaseDialog;
import com.cynonor.goodreels.databinding.DialogCenterBinding;
import com.cynonor.goodreels.utils.JumpPageUtils;

/** Invites a signed-out user to sign in for the reward of a scene; "sign in" opens the login page. */
public class LoginRewardDialog extends BaseDialog {
    private final BaseActivity activity;
    private DialogCenterBinding binding;
    /**
     * Set only by showWithScene; 0 until that is called.
     */
    private int scene;

    public LoginRewardDialog(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        binding = DialogCenterBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());
    }

    @Override
    public void initView() {
        binding.tvTitle.setText(R.string.str_login_reward_title);
        binding.tvDesc.setText(R.string.str_login_reward_tip);
        binding.tvBtn.setText(R.string.str_login_reward_sign_in);
        binding.tvCancel.setText(R.string.str_cancel);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        binding.tvBtn.setOnClickListener(v -> {
            // The dialog closes before the login page starts, so it is not left behind it.
            dismiss();
            JumpPageUtils.lunchLogin(activity, "loginReward" + scene);
        });
        binding.tvCancel.setOnClickListener(v -> dismiss());
    }

    /**
     * Call this rather than show() so that scene and the page name are set before the sign-in tap
     * reads them.
     */
    public void showWithScene(int scene) {
        this.scene = scene;
        setPage("LoginRewardDialog" + scene);
        show();
    }
}
