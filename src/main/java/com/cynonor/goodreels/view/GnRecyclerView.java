/*
 * RecyclerView that decides, before it starts dragging, whether a finger move is long enough along
 * a scrollable axis to take the gesture away from its children. onInterceptTouchEvent records the
 * tracked pointer and its starting point on down events. On each move it compares the offset from
 * that point with touchSlop, which setScrollingTouchSlop keeps equal to the slop RecyclerView
 * uses. Once the list is already dragging, the decision goes back to standard RecyclerView
 * handling.
 */
package com.cynonor.goodreels.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewConfigurationCompat;
import androidx.recyclerview.widget.RecyclerView;

public class GnRecyclerView extends RecyclerView {

    /**
     * -1 until the first down event; after that, the id of the pointer whose movement is measured.
     */
    public int activePointerId = -1;

    /**
     * Starting point in view pixels, rounded to the nearest integer and reset on each primary or
     * secondary down event.
     */
    public int downX, downY;

    /**
     * Distance in pixels that a move must exceed before this view intercepts; assigned in
     * setScrollingTouchSlop.
     */
    public int touchSlop;

    public GnRecyclerView(@NonNull Context context) {
        super(context);
    }


    public GnRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GnRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Masking strips the pointer-index bits, so a secondary finger's down event matches
        // ACTION_POINTER_DOWN.
        final int action = MotionEventCompat.getActionMasked(e);
        final int actionIndex = MotionEventCompat.getActionIndex(e);

        switch (action) {
            // A new gesture always tracks the first pointer, at index 0.
            case MotionEvent.ACTION_DOWN:
                //事件开始的时候记录事件的多指id  多指可能有多指操作
                activePointerId = MotionEventCompat.getPointerId(e, 0);
                //记录位置
                downX = (int) (e.getX() + 0.5f);
                downY = (int) (e.getY() + 0.5f);
                return super.onInterceptTouchEvent(e);

            case MotionEventCompat.ACTION_POINTER_DOWN: {
                // A second finger takes over tracking, and its position becomes the new origin, so
                // dx and dy start again from zero.
                activePointerId = MotionEventCompat.getPointerId(e, actionIndex);
                downX = (int) (MotionEventCompat.getX(e, actionIndex) + 0.5f);
                downY = (int) (MotionEventCompat.getY(e, actionIndex) + 0.5f);
                return super.onInterceptTouchEvent(e);
            }

            case MotionEvent.ACTION_MOVE: {
                //根据多指id找到当前的触摸点的位置
                final int index = MotionEventCompat.findPointerIndex(e, activePointerId);
                // The tracked pointer is not in this event, so nothing is intercepted.
                if (index < 0) {
                    return false;
                }

                final int x = (int) (MotionEventCompat.getX(e, index) + 0.5f);
                final int y = (int) (MotionEventCompat.getY(e, index) + 0.5f);
                if (getScrollState() != SCROLL_STATE_DRAGGING) {
                    //未处于拖动状态时走这里
                    final int dx = x - downX;
                    final int dy = y - downY;

                    final boolean canScrollHorizontally = getLayoutManager().canScrollHorizontally();
                    final boolean canScrollVertically = getLayoutManager().canScrollVertically();

                    // A move is intercepted only when it passes the slop on an axis the layout
                    // manager can scroll and that axis dominates, or both axes are scrollable.
                    // Example with a vertical list and touchSlop 8: dx 30, dy 12 fails, because 12
                    // < 30 and the list cannot scroll horizontally, so a horizontal child keeps
                    // the swipe. dx 5, dy 20 intercepts.
                    boolean doScroll = false;
                    //移动位置大于系统滑动距离的情况下，并移动该方向处于大部分
                    if (canScrollHorizontally
                            && Math.abs(dx) > touchSlop
                            && (Math.abs(dx) >= Math.abs(dy) || canScrollVertically)) {
                        //判断可以横向滑动
                        doScroll = true;
                    }
                    if (canScrollVertically
                            && Math.abs(dy) > touchSlop
                            && (Math.abs(dy) >= Math.abs(dx) || canScrollHorizontally)) {
                        //判断可以纵向滑动
                        doScroll = true;
                    }
                    // super is called only when the slop test passes, so RecyclerView's own
                    // intercept logic does not see a rejected move.
                    return doScroll && super.onInterceptTouchEvent(e);
                }
                return super.onInterceptTouchEvent(e);
            }
        }
        // Up, cancel and all other actions go straight to RecyclerView.
        return super.onInterceptTouchEvent(e);
    }

    /**
     * 根据滑动阈值常量同步记录触摸阈值
     *
     * @param slopConstant 阈值常量
     */
    @Override
    public void setScrollingTouchSlop(int slopConstant) {
        // Calls super first so RecyclerView applies the constant, then copies the matching
        // ViewConfiguration value. Unknown constants leave touchSlop unchanged.
        super.setScrollingTouchSlop(slopConstant);
        final ViewConfiguration vc = ViewConfiguration.get(getContext());
        switch (slopConstant) {
            case TOUCH_SLOP_DEFAULT:
                touchSlop = vc.getScaledTouchSlop();
                break;
            case TOUCH_SLOP_PAGING:
                touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(vc);
                break;
            default:
                break;
        }
    }
}
