/*
 * Two-button dialog whose buttons both dismiss it and then call the listener set with
 * setOnCheckListener; showDialog fills title and message right before showing, so one instance can
 * be shown again with new text.
 */
package com.lib.recharge.ui;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.lib.recharge.R;

/** Asks the user whether to go on (onConfirm) or stop (onCancel); either answer closes it. */
public class RetryDialog extends Dialog {

    public interface OnCheckListener {
        void onCancel();

        void onConfirm();
    }

    private OnCheckListener onCheckListener;

    public RetryDialog(Activity activity) {
        super(activity);
        // The layout is set in the constructor before the findViewById calls, which would return
        // null without it.
        setContentView(R.layout.recharge_dialog_retry);
        findViewById(R.id.recharge_retry_cancel).setOnClickListener(v -> {
            dismiss();
            // The listener is optional; without one a tap only closes the dialog.
            if (onCheckListener != null) onCheckListener.onCancel();
        });
        findViewById(R.id.recharge_retry_confirm).setOnClickListener(v -> {
            dismiss();
            if (onCheckListener != null) onCheckListener.onConfirm();
        });
    }

    public void setOnCheckListener(OnCheckListener listener) {
        this.onCheckListener = listener;
    }

    public void showDialog(String title, String msg) {
        ((TextView) findViewById(R.id.recharge_retry_title)).setText(title);
        ((TextView) findViewById(R.id.recharge_retry_msg)).setText(msg);
        show();
    }
}
