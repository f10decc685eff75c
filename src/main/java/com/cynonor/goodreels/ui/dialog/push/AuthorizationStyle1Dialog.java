/*
 * Notification pre-prompt with three ways out (allow, not now and back); each reports to the
 * listener first and then closes the dialog. The constructor does not show the dialog:
 * onWindowReady shows it and then reports onShow. Touch outside is turned off in initView, so
 * every exit goes through a listener call. close skips the dismiss once the activity is destroyed.
 */
package com.cynonor.goodreels.ui.dialog.push;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.cynonor.goodreels.base.BaseAuthorizationDialog;
import com.cynonor.goodreels.databinding.DialogAuthorizationStyle1Binding;
import com.cynonor.goodreels.helper.OnAuthorizationClickListener;

/**
 * Notification-permission pre-prompt, style 1: "allow" confirms, "not now" cancels, back reports
 * back. Each closes the dialog after telling the listener.
 */
public class AuthorizationStyle1Dialog extends BaseAuthorizationDialog {
    private final Activity activity;
    private final OnAuthorizationClickListener listener;
    private DialogAuthorizationStyle1Binding binding;

    public AuthorizationStyle1Dialog(Activity activity, OnAuthorizationClickListener listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
        binding = DialogAuthorizationStyle1Binding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());
    }

    @Override
    public void initView() {
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        binding.tvAllow.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm();
            }
            close();
        });
        binding.tvUnAllow.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            }
            close();
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // A repeat count of 0 takes only the first key-down of a held back key, so onBack is
        // reported once.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (listener != null) {
                listener.onBack();
            }
            close();
            // Returning true consumes the key, so the dialog's default cancel on back does not run
            // as well as close().
            return true;
        }
        return false;
    }

    /**
     * Dismissing a dialog whose activity is already destroyed can fail because its window is gone,
     * so close does nothing then.
     */
    private void close() {
        if (!activity.isDestroyed()) {
            dismiss();
        }
    }

    @Override
    public void onWindowReady() {
        // Shown before onShow, so the listener only hears of the dialog once it is on screen.
        show();
        if (listener != null) {
            listener.onShow();
        }
    }
}
