/*
 * Wraps a single default ProgressBar, centred in the frame at its own size, and has no state or
 * methods of its own.
 */
package com.cynonor.goodreels.ui.setting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/** The loading placeholder of the history page, shown until its first page of records arrives. */
public class HistoryLoadingView extends FrameLayout {
    public HistoryLoadingView(Context context) {
        this(context, null);
    }

    public HistoryLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Gravity.CENTER keeps the spinner in the middle however large the frame is laid out.
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
