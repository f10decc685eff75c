/*
 * Adds nothing to FrameLayout; both constructors only pass through, and the two-argument one is
 * the one XML inflation calls with the layout's attributes.
 */
package com.cynonor.goodreels.widget.newprocess;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The recharge page's new-process slot, shown or hidden by the page; the layout places its content in it.
 */
public class NewProcessRechargeView extends FrameLayout {

    public NewProcessRechargeView(Context context) {
        super(context);
    }

    public NewProcessRechargeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
