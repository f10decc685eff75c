/*
 * Both buttons dismiss the dialog and then call the matching listener method: onConfirm for tvBtn
 * and cancel for tvCancel. The listener is set through u and may be absent.
 */
package com.cynonor.goodreels.ui.dialog;

import android.app.Activity;
import android.view.LayoutInflater;

import com.cynonor.goodreels.base.BaseDialog;
import com.cynonor.goodreels.databinding.DialogCenterBrPriBinding;

/**
 * The privacy consent asked before ads are personalised: accept or decline. It can't be dismissed
 * any other way.
 */
public class CenterBrPriDialog extends BaseDialog {
    private DialogCenterBrPriBinding binding;
    private OnCheckListener listener;

    public CenterBrPriDialog(Activity activity, String module) {
        super(activity, module);
        // Not cancelable, so back and outside taps leave it open until a button is chosen.
        setCancelable(false);
        binding = DialogCenterBrPriBinding.inflate(LayoutInflater.from(activity));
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
        binding.tvBtn.setOnClickListener(v -> {
            // Dismissing first means the callback runs with the dialog already closing.
            dismiss();
            // Without a listener a click only closes the dialog, and the choice is lost.
            if (listener != null) {
                listener.onConfirm();
            }
        });
        binding.tvCancel.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.cancel();
            }
        });
    }

    /** Sets the listener (the name is the caller's); returns this dialog. */
    public CenterBrPriDialog u(OnCheckListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnCheckListener {
        void onConfirm();

        void cancel();
    }
}
