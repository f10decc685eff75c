/*
 * Uses a bare ProgressBar as the whole dialog content and opts out of the base dialog's tracking;
 * it has no views, data or listeners of its own to set up.
 */
package com.cynonor.goodreels.ui.dialog;

import android.content.Context;
import android.widget.ProgressBar;

import com.cynonor.goodreels.base.BaseDialog;

/** A progress spinner shown while a page loads; it can't be cancelled by touch outside. */
public class LoadingDialog extends BaseDialog {

    public LoadingDialog(Context context) {
        super(context);
        setCanceledOnTouchOutside(false);
        setContentView(new ProgressBar(context));
    }

    /**
     * Returning true is this dialog's opt-out from the tracking that BaseDialog checks through
     * shouldSkipTrack.
     */
    @Override
    public boolean shouldSkipTrack() {
        return true;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }
}
