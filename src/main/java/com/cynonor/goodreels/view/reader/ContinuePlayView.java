/*
 * Adds nothing to FrameLayout. Its two constructors let the layout inflate it, and
 * ContinuePlayWidget sets it to GONE right after inflating, so it never shows.
 */
package com.cynonor.goodreels.view.reader;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A bar style slot of view_continue_play_widget_layout; ContinuePlayWidget keeps it hidden and
 * shows the ContinuePlayNewView style.
 */
public class ContinuePlayView extends FrameLayout {

    public ContinuePlayView(Context context) {
        super(context);
    }

    public ContinuePlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
