/*
 * Uses the common center layout with a message and one button. show fills the texts and displays
 * the dialog; the button dismisses it and then calls onConfirm on the listener, if one is set.
 */
package com.cynonor.goodreels.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;

import com.cynonor.goodreels.base.BaseDialog;
import com.cynonor.goodreels.databinding.DialogCommonCenterBinding;
import com.cynonor.goodreels.utils.TextViewUtils;

/** A centred notice with a message and one button. */
public class DialogCommonOne extends BaseDialog {
    private DialogCommonCenterBinding binding;
    private OnSelectClickListener listener;

    public DialogCommonOne(Context context) {
        super(context);
        binding = DialogCommonCenterBinding.inflate(LayoutInflater.from(context));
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
            // A null listener leaves the button only closing the dialog.
            if (listener != null) {
                listener.onConfirm();
            }
        });
    }

    public void setOnSelectClickListener(OnSelectClickListener listener) {
        // A later call replaces the listener.
        this.listener = listener;
    }

    /** The layout has no title line: the title is the window's title. */
    public void show(String title, String content, String confirm) {
        setTitle(title);
        TextViewUtils.setText(binding.tvDesc, content);
        TextViewUtils.setText(binding.tvBtn, confirm);
        // The no-argument show is the dialog's own, so all texts are in place before it appears.
        show();
    }

    public interface OnSelectClickListener {
        void onConfirm();
    }
}
