package com.cynonor.goodreels.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The player page's end-of-play slot; the layout places its content in it.
 */
public class EndPlayWidget extends FrameLayout {

    public EndPlayWidget(Context context) {
        super(context);
    }

    public EndPlayWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
