/*
 * A FrameLayout with both view constructors so the layout XML can inflate it. It adds no
 * behaviour, so its children are placed entirely by their layout attributes.
 */
package com.cynonor.goodreels.widget.exoprogress;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The frame of the player's progress row (portrait and landscape); the layout places the ExoProgressView and time labels in it.
 */
public class ExoProgressLayout extends FrameLayout {

    public ExoProgressLayout(Context context) {
        super(context);
    }

    public ExoProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
