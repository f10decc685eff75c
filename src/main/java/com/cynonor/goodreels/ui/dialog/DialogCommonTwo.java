/*
 * Callers set one listener, then show or its alias showDialog fills title, message and both button
 * texts and displays the dialog. Each button dismisses first and then reports to the listener.
 */
package com.cynonor.goodreels.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;

import com.cynonor.goodreels.base.BaseDialog;
import com.cynonor.goodreels.databinding.DialogCenterBinding;
import com.cynonor.goodreels.utils.TextViewUtils;

/** A centred dialog with a title, a message and two buttons (confirm, cancel). */
public class DialogCommonTwo extends BaseDialog {
    private DialogCenterBinding binding;
    private OnSelectClickListener listener;

    public DialogCommonTwo(Context context) {
        super(context);
        binding = DialogCenterBinding.inflate(LayoutInflater.from(context));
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
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        });
        // Cancel calls onCancel, which does nothing unless the listener overrides it.
        binding.tvCancel.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        });
    }

    public void setOnSelectClickListener(OnSelectClickListener listener) {
        this.listener = listener;
    }

    public void setOnConfirmListener(OnConfirmListener confirm) {
        // Wraps the one-method listener as an OnSelectClickListener through a method reference.
        // Its onCancel is the empty default, so cancel then only closes the dialog. It replaces
        // any listener set earlier.
        this.listener = confirm::onConfirm;
    }

    public void setConfirmListener(OnConfirmListener confirm) {
        // Alias of setOnConfirmListener with the same replacing effect.
        setOnConfirmListener(confirm);
    }

    public void show(String title, String content, String confirm, String cancel) {
        TextViewUtils.setText(binding.tvTitle, title);
        TextViewUtils.setText(binding.tvDesc, content);
        TextViewUtils.setText(binding.tvBtn, confirm);
        TextViewUtils.setText(binding.tvCancel, cancel);
        show();
    }

    public void showDialog(String title, String content, String confirm, String cancel) {
        show(title, content, confirm, cancel);
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

    public interface OnSelectClickListener {
        void onConfirm();

        /**
         * Empty by default, so confirm-only listeners, including lambdas, need not implement it.
         */
        default void onCancel() {
        }
    }
}
