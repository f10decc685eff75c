/*
 * Agreement prompt with four controls, whose outcome goes to one listener set through
 * setOnButtonClickListener. Accept and decline dismiss the dialog first and then report. The terms
 * and privacy links leave the dialog open and pass the URLs from Global, so how the pages are
 * shown is the listener's choice. With no listener set, accept and decline still close the dialog
 * and the links do nothing.
 */
package com.cynonor.goodreels.ui.dialog;

import android.app.Activity;
import android.view.LayoutInflater;

import com.cynonor.goodreels.base.BaseDialog;
import com.cynonor.goodreels.config.Global;
import com.cynonor.goodreels.databinding.DialogCenterUserAgreementBinding;

/**
 * Asked once before the offer wall opens: accept or decline its user agreement; the terms and
 * privacy links open the app's own terms and privacy pages.
 */
public class PrivonorUserAgreementDialog extends BaseDialog {
    private DialogCenterUserAgreementBinding binding;
    private OnButtonClickListener listener;

    public PrivonorUserAgreementDialog(Activity activity) {
        super(activity);
        binding = DialogCenterUserAgreementBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        binding.tvAccept.setOnClickListener(v -> {
            // Dismissal comes before the callback, so the listener finds the dialog already closed
            // and can go straight on to the next screen.
            dismiss();
            if (listener != null) {
                listener.onAccept();
            }
        });
        binding.tvDecline.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onDecline();
            }
        });
        // The dialog stays open here, so after reading the terms the user returns to the same
        // choice.
        binding.tvTerms.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTermsClick(Global.getTermUrl());
            }
        });
        binding.tvUserAgreement.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPrivacyClick(Global.getPrivacyUrl());
            }
        });
    }

    /**
     * The handlers read this field at click time, so it only needs to be set before the first tap.
     */
    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    public interface OnButtonClickListener {
        void onAccept();

        void onDecline();

        void onTermsClick(String url);

        void onPrivacyClick(String url);
    }
}
