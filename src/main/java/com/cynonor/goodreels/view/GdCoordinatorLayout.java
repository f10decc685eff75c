/*
 * Lets a caller hear each time this CoordinatorLayout is asked whether to intercept a touch event,
 * without changing the interception decision, which stays with the superclass.
 */
package com.cynonor.goodreels.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class GdCoordinatorLayout extends CoordinatorLayout {
    public GdCoordinatorLayout(@NonNull Context context) {
        super(context);
    }

    public GdCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GdCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface OnInterceptTouchListener {
        public void onInterceptTouch();
    }

    private OnInterceptTouchListener interceptTouchListener;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Fires on every intercept check, which can happen for many events of one gesture, and the
        // event itself is not passed to the listener.
        if (interceptTouchListener != null) {
            interceptTouchListener.onInterceptTouch();
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setOnInterceptTouchListener(OnInterceptTouchListener listener) {
        this.interceptTouchListener = listener;
    }

}
