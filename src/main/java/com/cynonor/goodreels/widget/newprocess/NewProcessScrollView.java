/*
 * Adds two hooks to NestedScrollView: each vertical scroll change fires the listener, and the
 * scrollEnabled flag gates both touch interception and touch handling. While locked it neither
 * takes touches from its children nor moves on drags, but programmatic scrolls still move it and
 * still fire the listener.
 */
package com.cynonor.goodreels.widget.newprocess;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/**
 * The unlock panels' scroller: tells its listener when the user scrolls it, and can be locked
 * (setScroll(false)) so that touches do not scroll it.
 */
public class NewProcessScrollView extends NestedScrollView {

    public interface OnNewProcessScrollListener {
        void onScroll();
    }

    private OnNewProcessScrollListener listener;
    private boolean scrollEnabled = true;

    public NewProcessScrollView(Context context) {
        super(context);
    }

    public NewProcessScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnNewProcessScrollListener(OnNewProcessScrollListener listener) {
        this.listener = listener;
    }

    public void setScroll(boolean enabled) {
        this.scrollEnabled = enabled;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Only vertical moves count: a horizontal-only change leaves t equal to oldt and is not
        // reported.
        if (listener != null && t != oldt) {
            listener.onScroll();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false while locked leaves the gesture to the children instead of taking it
        // over as a drag.
        return scrollEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollEnabled && super.onTouchEvent(ev);
    }
}
