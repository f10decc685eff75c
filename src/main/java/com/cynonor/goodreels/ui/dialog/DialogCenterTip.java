/*
 * Callers set a track name and a listener; showTip then fills the message and button text and
 * shows the dialog. The button dismisses it and calls onConfirm if a listener is set.
 */
package com.cynonor.goodreels.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;

import com.cynonor.goodreels.base.BaseDialog;
import com.cynonor.goodreels.databinding.DialogCommonCenterBinding;
import com.cynonor.goodreels.utils.TextViewUtils;

/** A centred notice with one confirm button; its exposure is tracked under the track name. */
public class DialogCenterTip extends BaseDialog {
    private DialogCommonCenterBinding binding;
    private OnSelectClickListener listener;

    public DialogCenterTip(Context context) {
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
            if (listener != null) {
                listener.onConfirm();
            }
        });
    }

    public void setTrackName(String name) {
        // The track name is stored as the BaseDialog page.
        setPage(name);
    }

    public void setOnSelectClickListener(OnSelectClickListener listener) {
        // Only one listener is kept, so a later call replaces it; with null, the button only
        // closes the dialog.
        this.listener = listener;
    }

    public void showTip(String content, String button) {
        TextViewUtils.setText(binding.tvDesc, content);
        TextViewUtils.setText(binding.tvBtn, button);
        // Both texts are set before show, so the dialog never appears with the layout's defaults
        // when opened this way.
        show();
    }

    public interface OnSelectClickListener {
        void onConfirm();
    }
}
