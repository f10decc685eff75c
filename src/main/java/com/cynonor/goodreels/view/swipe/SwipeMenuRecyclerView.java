/*
 * Extends RecyclerView so that an open SwipeItemLayout row closes when a new touch begins outside
 * it. dispatchTouchEvent uses findOpenedItem and findChildViewUnder to compare the open row with
 * the touched one, and findSwipeItemLayout looks for the swipe layout anywhere inside a row. A
 * second finger is ignored.
 */
package com.cynonor.goodreels.view.swipe;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 这个控件的主要作用是当ItemView是SwipeItemLayout时，当手指按下时，其他打开的itemView会关闭。
 */

public class SwipeMenuRecyclerView extends RecyclerView {
    public SwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public SwipeMenuRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeMenuRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 寻找到包含打开状态的SwipeItemLayout的子View。
     * 子View本身不一定是SwipeItemLayout，所以这里递归查找。
     *
     * @return 找到的子View，没有则返回null
     **/
    @Nullable
    public final View findOpenedItem() {
        // Returns the direct child, not the nested SwipeItemLayout, and the first open one in
        // index order.
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);

            SwipeItemLayout swipLayout = findSwipeItemLayout(view);
            if (swipLayout != null && swipLayout.isOpen()) {
                return getChildAt(i);
            }
        }

        return null;
    }

    /**
     * 递归检测，找到view本身或其子View中的第一个SwipeItemLayout
     *
     * @param view 当前检测view
     * @return 找到的SwipeItemLayout，没有则返回null
     **/
    @Nullable
    public final SwipeItemLayout findSwipeItemLayout(View view) {
        // Depth-first in child order; a row that holds several swipe layouts is judged by the
        // first one found.
        if (view instanceof SwipeItemLayout) {
            return (SwipeItemLayout) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup vp = (ViewGroup) view;
            int vpCount = vp.getChildCount();
            for (int j = 0; j < vpCount; j++) {
                SwipeItemLayout swipLayout = findSwipeItemLayout(vp.getChildAt(j));
                if (swipLayout != null) {
                    return swipLayout;
                }
            }
        }
        return null;
    }

    /**
     * 返回包含坐标(x, y)的可见子View，没有则返回null
     */
    @Nullable
    public final View findChildViewUnder(int x, int y) {
        // x and y are in this view's coordinates; children that are not VISIBLE are skipped, and
        // the lowest index wins on overlap.
        final Rect frame = new Rect();
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                child.getHitRect(frame);
                if (frame.contains(x, y)) {
                    return child;
                }
            }
        }
        return null;
    }

    /**
     * 当ACTION_DOWN时，如果有打开的SwipeItemLayout且不在触摸位置，则关闭掉并拦截该事件，即不传递给子View；
     * ACTION_POINTER_DOWN的事件也不传递。
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                int x = (int) ev.getX();
                int y = (int) ev.getY();
                View openedMenuView = findOpenedItem();
                // A down on another row or on empty space closes the open row; a down on the open
                // row itself passes through normally.
                if (openedMenuView != null && openedMenuView != findChildViewUnder(x, y)) {
                    SwipeItemLayout swipeMenuLayout = findSwipeItemLayout(openedMenuView);
                    if (swipeMenuLayout != null) {
                        swipeMenuLayout.close();
                        // Returning false for the down means this view receives none of the rest
                        // of the gesture, so the tap only closes the row.
                        return false;
                    }
                }

                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // An extra finger is refused, so it never reaches a row in the middle of a
                // gesture.
                return false;
        }

        return super.dispatchTouchEvent(ev);

    }
}
