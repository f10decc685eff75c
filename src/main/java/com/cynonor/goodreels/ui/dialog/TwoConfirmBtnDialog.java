/*
 * Shows a confirmation dialog with a title, an optional content line and two buttons, built on
 * CommonConfirmDialog with its own layout. It logs a switch-tip exposure event each time it is
 * shown.
 */
package com.cynonor.goodreels.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.log.NRTrackLog;

/**
 * 两个按钮弹窗
 */
public class TwoConfirmBtnDialog extends CommonConfirmDialog {

    /**
     * Looked up in initView; setTexts skips it while it is still null.
     */
    public TextView contentText;

    public TwoConfirmBtnDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_two_confirm_btn_layout);
    }

    @Override
    public void initView() {
        super.initView();
        contentText = findViewById(R.id.tvContent);
    }

    @Override
    public void show() {
        super.show();
        // Logs after super.show(), so the event records only a show that did not throw.
        NRTrackLog.INSTANCE.logSwitchTip("1","");
    }

    public void setTexts(String title, String content, String confirmText, String cancelText) {
        setButtonTexts(title, confirmText, cancelText);
        if (contentText != null) {
            // Null or empty content hides the line instead of leaving a blank gap.
            if (TextUtils.isEmpty(content)) {
                contentText.setVisibility(View.GONE);
            } else {
                contentText.setVisibility(View.VISIBLE);
                contentText.setText(content);
            }
        }
    }
}
