/*
 * Bottom sheet behavior that answers move events itself, reporting a gesture as handled only once
 * the finger has moved more than 30 pixels vertically from where it went down. Both touch
 * callbacks record the down position in shared fields and apply the same threshold. Every other
 * action is passed to the base BottomSheetBehavior.
 */
package com.cynonor.goodreels.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class IntroduceBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    /**
     * Coordinates of the last ACTION_DOWN, written by both callbacks and read on later moves; only
     * downY enters the threshold check.
     */
    public float downX;
    public float downY;
    public float touchSlop = 10;


    public IntroduceBottomSheetBehavior(Context context, AttributeSet set) {
        super(context, set);
    }


    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downX = event.getX();
                downY = event.getY();
                break;
            }

            // Moves return directly without calling super. For example, with a down at y=100, a
            // move to y=125 gives 25 and returns false, and a move to y=140 gives 40 and returns
            // true.
            case MotionEvent.ACTION_MOVE: {
                // 获取当前的坐标
                float currentX = event.getX();
                float currentY = event.getY();
                // Handle the move only once the vertical drag exceeds 30px
                return Math.abs(currentY - downY) > 30;
            }
        }
        return super.onInterceptTouchEvent(parent, child, event);
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downX = event.getX();
                downY = event.getY();
                break;
            }

            // Uses the same rule as interception; the base behavior receives down events and other
            // actions here, but never move events.
            case MotionEvent.ACTION_MOVE: {
                // 获取当前的坐标
                float currentX = event.getX();
                float currentY = event.getY();
                // Handle the move only once the vertical drag exceeds 30px
                return Math.abs(currentY - downY) > 30;
            }
        }
        return super.onTouchEvent(parent, child, event);
    }
}
