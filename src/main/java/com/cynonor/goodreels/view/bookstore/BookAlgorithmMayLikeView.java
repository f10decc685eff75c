/*
 * A plain FrameLayout with only the two standard constructors, so layouts can inflate it by name
 * and fill it with their own children.
 */
package com.cynonor.goodreels.view.bookstore;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The container of view_algorithm_may_like_layout; the layout places its content in it.
 */
public class BookAlgorithmMayLikeView extends FrameLayout {

    public BookAlgorithmMayLikeView(Context context) {
        super(context);
    }

    public BookAlgorithmMayLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
