/*
 * A constraint layout that keeps a sideways drag from acting as a click. onTouchEvent stores the
 * raw screen X on ACTION_DOWN and compares it with the raw X on ACTION_UP. If the gap is beyond
 * touchSlop, the up event is dropped; every other event reaches the base handler.
 */
package com.cynonor.goodreels.view.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public class SearchScrollTouchView extends ConstraintLayout {
    public int downX;
    public int upX;
    /**
     * The slop is in raw pixels and not scaled by density. The check is strict, so a move of
     * exactly 30 still clicks.
     */
    public int touchSlop = 30;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getRawX();
                break;
            case MotionEvent.ACTION_UP:
                upX = (int) event.getRawX();
                // For example, down at 100 and up at 145 gives 45 > 30, so the event is dropped;
                // up at 120 gives 20 and goes on to super.
                if (Math.abs(upX - downX) > touchSlop) {
                    // A horizontal drag beyond the slop is not consumed, so it does not count as a click
                    return false;
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    public SearchScrollTouchView(@NonNull Context context) {
        super(context);
    }

    public SearchScrollTouchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchScrollTouchView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


}
