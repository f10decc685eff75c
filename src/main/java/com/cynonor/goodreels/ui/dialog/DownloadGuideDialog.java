/*
 * Makes a centred text tip the dialog's whole content; its only control is a tap on the text,
 * which closes the dialog.
 */
package com.cynonor.goodreels.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.base.BaseDialog;

/** First-time tip on the download page: how to start downloads. A tap closes it. */
public class DownloadGuideDialog extends BaseDialog {
    private TextView tip;

    public DownloadGuideDialog(Context context) {
        super(context);
        tip = new TextView(context);
        tip.setGravity(Gravity.CENTER);
        tip.setText(R.string.str_start_download_hint);
        setContentView(tip);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        // The tip is the entire content, so a tap anywhere on it dismisses; nothing is reported to
        // the caller.
        tip.setOnClickListener(v -> dismiss());
    }
}
