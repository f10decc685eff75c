/*
 * A plain FrameLayout with no added behaviour; both constructors only forward, the second being
 * the one used when inflating from layout XML.
 */
package com.cynonor.goodreels.view.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The player page's root around its ViewPager2; the layout places the pager and overlays in it.
 */
public class ViewPager2Layout extends FrameLayout {

    public ViewPager2Layout(Context context) {
        super(context);
    }

    public ViewPager2Layout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
