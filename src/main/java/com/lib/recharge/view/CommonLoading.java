/*
 * Overlay holding one ProgressBar that its layout params centre in the frame.
 */
package com.lib.recharge.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/** A centred spinner shown over the payment page while it loads. */
public class CommonLoading extends FrameLayout {

    public CommonLoading(Context context) {
        this(context, null);
    }

    public CommonLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Clickable, so taps on the overlay are consumed and do not reach the views beneath it
        // while it shows.
        setClickable(true);
    }
}
