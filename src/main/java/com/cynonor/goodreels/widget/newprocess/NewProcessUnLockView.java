/*
 * A plain FrameLayout with pass-through constructors; the two-argument one lets XML inflation
 * create it, so the layout can declare this slot by class name.
 */
package com.cynonor.goodreels.widget.newprocess;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The unlock slot of view_unlock_new_process_layout; the layout places its content in it.
 */
public class NewProcessUnLockView extends FrameLayout {

    public NewProcessUnLockView(Context context) {
        super(context);
    }

    public NewProcessUnLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
