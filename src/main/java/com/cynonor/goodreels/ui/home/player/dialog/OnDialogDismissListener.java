/*
 * A single no-argument callback run when a dialog is dismissed.
 */
package com.cynonor.goodreels.ui.home.player.dialog;

public interface OnDialogDismissListener {
    void onDismiss();
}
