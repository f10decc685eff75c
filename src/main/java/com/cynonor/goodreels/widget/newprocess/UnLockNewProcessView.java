/*
 * A FrameLayout with only pass-through constructors, so it behaves as a plain FrameLayout whose
 * class name marks the slot in the player layout.
 */
package com.cynonor.goodreels.widget.newprocess;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The player page's new-process unlock slot; the layout places its content in it.
 */
public class UnLockNewProcessView extends FrameLayout {

    public UnLockNewProcessView(Context context) {
        super(context);
    }

    public UnLockNewProcessView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
