/*
 * A plain FrameLayout with only the two standard constructors, so the item layout can inflate it
 * by name and place its children inside.
 */
package com.cynonor.goodreels.view.bookstore;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The item container of view_component_may_like; the layout places its content in it.
 */
public class BookMayLikeItemView extends FrameLayout {

    public BookMayLikeItemView(Context context) {
        super(context);
    }

    public BookMayLikeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
