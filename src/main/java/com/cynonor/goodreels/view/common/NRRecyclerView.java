/*
 * RecyclerView subclass that reads two XML flags, one to turn on a fast scroller and one to pick
 * the thumb drawable set, and builds the scroller from them during construction. Its touch
 * interception tracks the active pointer, measures the distance moved since the last down event
 * and hands control to the standard RecyclerView logic only when that distance passes `touchSlop`
 * on an axis the layout manager can scroll. `touchSlop` is filled in by setScrollingTouchSlop, and
 * setGridLayout offers a shortcut to a vertical grid.
 */
package com.cynonor.goodreels.view.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewConfigurationCompat;
import androidx.recyclerview.widget.GnFastScroller;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.R;

public class NRRecyclerView extends RecyclerView {

    /**
     * ID of the finger being followed; replaced on each down or pointer-down, so the newest finger
     * always becomes the one measured.
     */
    public int activePointerId = MotionEvent.INVALID_POINTER_ID;

    /**
     * Threshold in pixels that a move must pass before interception is considered; assigned in
     * setScrollingTouchSlop.
     */
    public int touchSlop;

    /**
     * Last down position, rounded to whole pixels. Move events do not update it, so each delta is
     * measured from the finger's down point.
     */
    public int lastTouchX;

    public int lastTouchY;


    /**
     * Both flags come from XML in initAttributes and are read only while the fast scroller is
     * being built.
     */
    public boolean fastScrollEnabled;
    public boolean nightMode;

    public NRRecyclerView(@NonNull Context context) {
        super(context);
        initAttributes(context, null);
    }

    public NRRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context,attrs);
        initAttributes(context, attrs);
    }

    public NRRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context,attrs,defStyle);
        initAttributes(context, attrs);
    }

    /**
     * nrvFastScrollEnabled enables fast scrolling and nrvDarkMode picks night mode. Both default to
     * false when absent, and with a null AttributeSet.
     */
    public final void initAttributes(Context context, @Nullable AttributeSet attrs) {
        // Called from every constructor; a null attrs still yields an array, so both flags fall
        // back to false.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.RecyclerViewModel, 0, 0);
        if (a != null) {
            fastScrollEnabled = a.getBoolean(R.styleable.RecyclerViewModel_nrvFastScrollEnabled, false);// 是否开启快速滚动
            nightMode = a.getBoolean(R.styleable.RecyclerViewModel_nrvDarkMode, false); // 暗黑模式
            a.recycle();
        }
        // Drawables are chosen only when fast scrolling is on, so without the flag no scroller is
        // built at all.
        if (fastScrollEnabled) { // 开启了快速滚动
            Resources res = getContext().getResources();
            StateListDrawable verticalThumbDrawable;
            // nightMode decides which vertical thumb drawable is used; the horizontal thumb and
            // both tracks are the same in either mode.
            if(nightMode){
                verticalThumbDrawable = (StateListDrawable) res.getDrawable(R.drawable.thumb_drawable);
            }else{
                verticalThumbDrawable = (StateListDrawable) res.getDrawable(R.drawable.thumb_drawable_night);
            }
            Drawable verticalTrackDrawable = res.getDrawable(R.drawable.line_drawable);
            StateListDrawable horizontalThumbDrawable= (StateListDrawable) res.getDrawable(R.drawable.thumb_drawable);
            Drawable horizontalTrackDrawable = res.getDrawable(R.drawable.line_drawable);
            initFastScroller(verticalThumbDrawable, verticalTrackDrawable,
                    horizontalThumbDrawable, horizontalTrackDrawable);
        }
    }

    /**
     * Thickness, minimum range and margin come from dimension resources, so resizing the scroller
     * means editing those dimens rather than this code.
     */
    @SuppressLint("VisibleForTests")
    public void initFastScroller(StateListDrawable verticalThumbDrawable, Drawable verticalTrackDrawable,
                                 StateListDrawable horizontalThumbDrawable, Drawable horizontalTrackDrawable) {
        Resources res = getContext().getResources();
        new GnFastScroller(this, verticalThumbDrawable, verticalTrackDrawable,
                horizontalThumbDrawable, horizontalTrackDrawable,
                res.getDimensionPixelSize(R.dimen.fastscroll_default_thickness),
                res.getDimensionPixelSize(R.dimen.fastscroll_minimum_range),
                res.getDimensionPixelOffset(R.dimen.fastscroll_margin));
    }

    /**
     * Returning true takes the gesture away from the child views; this override only narrows when
     * the superclass is allowed to decide that.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        final int action = MotionEventCompat.getActionMasked(e);
        final int actionIndex = MotionEventCompat.getActionIndex(e);
        // Down events record the starting point; moves decide whether scrolling should begin;
        // every other action goes straight to the superclass.
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Record the pointer ID for details of this touch.
                activePointerId = MotionEventCompat.getPointerId(e, 0);
                lastTouchX =(int)(e.getX() + 0.5F);
                lastTouchY =(int)(e.getY() + 0.5F);
                break;
            // A second finger going down takes over tracking. Its coordinates are read at
            // actionIndex, not at index 0.
            case MotionEventCompat.ACTION_POINTER_DOWN:
                activePointerId = MotionEventCompat.getPointerId(e, actionIndex);
                lastTouchX =(int)(MotionEventCompat.getX(e,actionIndex ) + 0.5F);
                lastTouchY =(int)(MotionEventCompat.getY(e,actionIndex ) + 0.5F);
                break;
            // Looks up the tracked pointer in this event. If that finger has lifted, the index is
            // negative and the event is not intercepted.
            case MotionEvent.ACTION_MOVE:
                final int index = MotionEventCompat.findPointerIndex(e, activePointerId);
                if (index < 0) {
                    return false;
                }
                final int x =(int)(MotionEventCompat.getX(e,index ) + 0.5F);
                final int y =(int)(MotionEventCompat.getY(e,index ) + 0.5F);
                // Once the list is already dragging, the slop test is skipped and the superclass
                // keeps handling the gesture.
                if (getScrollState() != SCROLL_STATE_DRAGGING) {
                    final int dx = x - lastTouchX;
                    final int dy = y - lastTouchY;
                    boolean startScroll = false;
                    final boolean  canScrollHorizontally = getLayoutManager().canScrollHorizontally();
                    final boolean canScrollVertically = getLayoutManager().canScrollVertically();
                    // An axis starts the scroll if its movement passes slop and either dominates
                    // the other axis or the list can also scroll the other way. Example, vertical
                    // list, slop 8: dx 20, dy 5 gives no horizontal start (the list cannot scroll
                    // horizontally), and dy 5 is not above 8, so nothing is intercepted. The
                    // layout manager must be set before moves arrive.
                    if (canScrollHorizontally && Math.abs(dx) > touchSlop &&(Math.abs(dx) >= Math.abs(dy) || canScrollVertically)) {
                        startScroll = true;
                    }
                    if (canScrollVertically && Math.abs(dy) > touchSlop && (Math.abs(dy) >= Math.abs(dx)||canScrollHorizontally)) {
                        startScroll = true;
                    }

                    // The superclass still runs its own checks, but only after the slop test
                    // passes; when it fails, children keep the touch.
                    boolean super_result = startScroll && super.onInterceptTouchEvent(e) ;

                    return  super_result ;
                }
                break;
        }

        // Down, pointer-down and other actions still pass through here, so RecyclerView's own
        // velocity and state tracking stays fed.
        return super.onInterceptTouchEvent(e);
    }

    /**
     * Replaces any existing layout manager with a vertical grid of columnCount spans.
     */
    public void setGridLayout(int columnCount) {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), columnCount);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        setLayoutManager(layoutManager);

    }

    /**
     * Keeps touchSlop in step with the slop the superclass uses. An unrecognised constant leaves
     * touchSlop unchanged.
     */
    @Override
    public void setScrollingTouchSlop(int slopConstant) {
        super.setScrollingTouchSlop(slopConstant);
        final ViewConfiguration vc = ViewConfiguration.get(getContext());
        // Default and paging slops are scaled for the device density through ViewConfiguration.
        switch (slopConstant) {
            case TOUCH_SLOP_DEFAULT:
                touchSlop = vc.getScaledTouchSlop();
                break;
            case TOUCH_SLOP_PAGING:
                touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(vc);
                break;
            default:break;
        }
    }

}
