/*
 * A NestedScrollView that tells a listener about every touch-down and stops intercepting a gesture
 * once it has moved sideways past a fixed slop, so that horizontally scrolling children keep the
 * gesture.
 */
package com.cynonor.goodreels.view.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class SearchNestedScrollView extends NestedScrollView {

    public int downX;
    public int downY;
    public int moveX;
    public int moveY;
    /**
     * Horizontal distance in raw pixels, not scaled by density, beyond which this view stops
     * intercepting.
     */
    public int touchSlop = 30;

    public interface IDownListener {
        void onDown();
    }

    public IDownListener downListener;

    public void setDownListener(IDownListener downListener) {
        this.downListener = downListener;
    }

    public SearchNestedScrollView(@NonNull Context context) {
        super(context);
    }

    public SearchNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getRawX();
                downY = (int) ev.getRawY();
                if (null != downListener) downListener.onDown();
                break;
            // Example: down at x=100 and a move to x=135 gives 35 > 30, so false is returned and
            // the child keeps the gesture; a move to x=120 falls through to NestedScrollView.
            // Vertical distance is not checked here.
            case MotionEvent.ACTION_MOVE:
                moveX = (int) ev.getRawX();
                moveY = (int) ev.getRawY();
                //水平移动超过阈值时不拦截事件,交给子view处理
                if (Math.abs(moveX - downX) > touchSlop) {
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
