/*
 * Extends NestedScrollView to report scroll position changes, and whether a finger is on the view,
 * to a single OnScrollChanged listener. Scrolling and touch handling stay with the superclass.
 */
package com.cynonor.goodreels.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class GNScrollView extends NestedScrollView {


    private OnScrollChanged scrollListener;

    public GNScrollView(@NonNull Context context) {
        this(context, null);
    }

    public GNScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GNScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrolled(this, l, t, oldl, oldt);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Down and move report touching, up and cancel report released, and other actions such as
        // extra pointers report nothing; the event always reaches the superclass, so scrolling is
        // unaffected.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:

                if (scrollListener != null) {
                    scrollListener.onTouchStateChanged(true);
                }

                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:

                if (scrollListener != null) {
                    scrollListener.onTouchStateChanged(false);
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    public interface OnScrollChanged {

        void onScrolled(View view, int x, int y, int oldX, int oldY);

        /**
         * The empty default body lets listeners that care only about scrolling implement just
         * onScrolled.
         */
        default void onTouchStateChanged(boolean state) {
        }

    }
}
