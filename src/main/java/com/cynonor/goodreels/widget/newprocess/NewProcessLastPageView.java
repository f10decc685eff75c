/*
 * Adds nothing to FrameLayout, so it measures, draws and handles touches as a plain FrameLayout;
 * only its type marks this slot in the layout.
 */
package com.cynonor.goodreels.widget.newprocess;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The last-page slot of view_unlock_new_process_layout; the layout places its content in it.
 */
public class NewProcessLastPageView extends FrameLayout {

    public NewProcessLastPageView(Context context) {
        super(context);
    }

    public NewProcessLastPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
