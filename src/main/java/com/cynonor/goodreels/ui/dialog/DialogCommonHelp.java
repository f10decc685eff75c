/*
 * Reuses the two-button center layout with cancel hidden, so tvBtn just closes it. setTitle is
 * redirected to the layout's title view, and the Help-named setters are aliases.
 */
package com.cynonor.goodreels.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.cynonor.goodreels.base.BaseDialog;
import com.cynonor.goodreels.databinding.DialogCenterBinding;
import com.cynonor.goodreels.utils.TextViewUtils;

/** The rules help: a title, the rule text and a close button. */
public class DialogCommonHelp extends BaseDialog {
    private DialogCenterBinding binding;

    public DialogCommonHelp(Context context, String module) {
        super(context, module);
        binding = DialogCenterBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
    }

    @Override
    public void initView() {
        // Hiding tvCancel leaves tvBtn as the only control.
        binding.tvCancel.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        binding.tvBtn.setOnClickListener(v -> dismiss());
    }

    @Override
    public void setTitle(CharSequence title) {
        // Writes into tvTitle instead of the window title; null becomes an empty string, so a null
        // title clears the text.
        TextViewUtils.setText(binding.tvTitle, title == null ? "" : title.toString());
    }

    public void setHelpTitle(String title) {
        // Goes through the overridden setTitle, so the text lands in tvTitle.
        setTitle(title);
    }

    public void setContent(String content) {
        TextViewUtils.setText(binding.tvDesc, content);
    }

    public void setHelpContent(String content) {
        setContent(content);
    }
}
