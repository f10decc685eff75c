/*
 * ViewDragHelper does the tracking. Touch events are routed into it, its callback limits the first
 * child to vertical moves between its laid-out top and one height below, and computeScroll keeps
 * the settle animation running frame by frame. contentTop, captured at each layout, is the rest
 * position that every offset is measured from. The finishing and released flags carry the release
 * decision until the helper goes idle, and only then is the listener told the outcome.
 */
package com.cynonor.goodreels.view.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

/**
 * A bottom-sheet frame whose content can be dragged down. Released past FINISH_RATIO of its height
 * (or flung down) the content slides out and the listener hears onViewSwipeFinished(v, true);
 * otherwise it springs back (false).
 */
public class SwipeBackLayout extends FrameLayout {

    /**
     * The content must be dragged more than this share of its height below its rest top to finish
     * on release; a content 1000 px tall needs more than 300 px.
     */
    private static final float FINISH_RATIO = 0.3f;

    public interface OnSwipeBackListener {
        void onViewPositionChanged(View v, float scrollPercent, float moveEdgePercent);

        void onViewSwipeFinished(View v, boolean isEnd);
    }

    private final ViewDragHelper dragHelper;
    private OnSwipeBackListener listener;
    private View content;
    private int contentTop;
    private boolean finishing;
    private boolean released;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                // Only the content child can be captured, so other children are never dragged.
                return child == content;
            }

            @Override
            public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
                // Clamps the top between contentTop and contentTop plus the height, so the content
                // can't rise above rest or go past one full height down. For example, with
                // contentTop 200 and height 800, a top of 1100 becomes 1000 and a top of 150
                // becomes 200.
                return Math.max(contentTop, Math.min(top, contentTop + child.getHeight()));
            }

            @Override
            public int getViewVerticalDragRange(@NonNull View child) {
                // A non-zero range lets the helper start a vertical drag once touch slop is
                // passed, and it also scales the settle duration.
                return child.getHeight();
            }

            @Override
            public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
                if (listener != null && changedView.getHeight() > 0) {
                    // Both percent arguments get the same value, the drag distance over the
                    // height: 0 at rest and 1 fully down. For example, 240 px down on an 800 px
                    // content gives 0.3.
                    float percent = (float) (top - contentTop) / changedView.getHeight();
                    listener.onViewPositionChanged(changedView, percent, percent);
                }
            }

            @Override
            public void onViewReleased(@NonNull View child, float xvel, float yvel) {
                // Either a downward fling faster than four times the helper's minimum velocity or
                // a drag past FINISH_RATIO ends the swipe. A slow release above the threshold
                // springs back.
                boolean end = yvel > dragHelper.getMinVelocity() * 4
                        || child.getTop() - contentTop > child.getHeight() * FINISH_RATIO;
                finishing = end;
                released = true;
                // The target is one full height below rest to finish, or rest itself to spring
                // back. The helper animates toward it through computeScroll, which this invalidate
                // starts.
                dragHelper.settleCapturedViewAt(child.getLeft(), end ? contentTop + child.getHeight() : contentTop);
                invalidate();
            }

            @Override
            public void onViewDragStateChanged(int state) {
                // released makes the listener fire once per release, after the settle animation
                // ends, and not on idle states reached in other ways. Both flags are cleared
                // before the call, so a drag the listener starts begins clean.
                if (state == ViewDragHelper.STATE_IDLE && released) {
                    boolean end = finishing;
                    released = false;
                    finishing = false;
                    if (listener != null) {
                        listener.onViewSwipeFinished(content, end);
                    }
                }
            }
        });
    }

    public void setSwipeBackListener(OnSwipeBackListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The first child is taken here and again in onLayout, which also covers content added in
        // code after inflation; only child 0 is ever dragged.
        if (getChildCount() > 0) {
            content = getChildAt(0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (content == null && getChildCount() > 0) {
            content = getChildAt(0);
        }
        if (content != null) {
            // The rest position is re-read on every layout, so clamping and percentages follow
            // layout changes.
            contentTop = content.getTop();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true keeps the gesture's later events coming, so the helper sees the whole
        // drag.
        return true;
    }

    @Override
    public void computeScroll() {
        // continueSettling steps the settle animation. While it reports more to do, another frame
        // is requested, which calls computeScroll again.
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }
}
