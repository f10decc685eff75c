/*
 * Turns a FrameLayout into a swipe-to-reveal row: children whose resolved gravity is exactly LEFT
 * or RIGHT become hidden menus, and the last child is the content that slides over them. Touch
 * events flow through onInterceptTouchEvent and onTouchEvent into checkDragStart, which picks a
 * menu once the finger passes the touch slop and then feeds the gesture to dragHelper.
 * DragCallback clamps the content's travel to the menu width and, on release, calls open() or
 * close(), which start a slide that computeScroll keeps advancing. After every layout and every
 * content move, layoutSwipeViews parks the menus off-screen or pins the chosen one under the
 * content.
 */
package com.cynonor.goodreels.view.swipe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import java.util.LinkedHashMap;
import java.util.List;

public class SwipeItemLayout extends FrameLayout {
    /**
     * Built in the constructor with DragCallback; it drives both finger drags and the open and
     * close slide animations.
     */
    public ViewDragHelper dragHelper;
    public boolean swipeEnabled = true;

    /**
     * Reset on every ACTION_DOWN, set by checkDragStart once a swipe qualifies, and cleared on UP
     * or CANCEL; while it is true, events are fed to dragHelper.
     */
    public boolean dragging;
    /**
     * Recorded on ACTION_DOWN in both onInterceptTouchEvent and onTouchEvent; checkDragStart
     * measures the finger's travel from here.
     */
    public float downX, downY;
    /**
     * touchSlop is the distance a finger must travel before a swipe counts; minFlingVelocity is
     * the release speed that onViewReleased treats as a fling.
     */
    public int touchSlop, minFlingVelocity;

    // menu guys
    public boolean open;
    /**
     * The menu chosen by the current or last swipe; it stays set after close(), so isLeftMenu,
     * isRightMenu and isOverDragged keep referring to it until a swipe from the closed state picks
     * another.
     */
    public View menuView;
    /**
     * Holds at most one view per side, keyed by Gravity.LEFT or Gravity.RIGHT; a later child with
     * the same side replaces the earlier one.
     */
    public LinkedHashMap<Integer, View> menuViewsByGravity = new LinkedHashMap<>();

    public SwipeItemLayout(Context context) {
        this(context, null);
    }


    public SwipeItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Initialize the needed values
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        dragHelper = ViewDragHelper.create(this, new DragCallback());
    }

    /**
     * Registers children with left or right gravity as swipe menus
     */
    @SuppressLint("RtlHardcoded")
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (isInEditMode())
            return;

        // The switch needs an exact match, so a child with LEFT|CENTER_VERTICAL matches neither
        // case and is never registered as a menu.
        int childGravity = ((FrameLayout.LayoutParams) child.getLayoutParams()).gravity;
        // START and END are resolved with the child's own layout direction, so START registers as
        // the LEFT menu in left-to-right and as the RIGHT menu in right-to-left.
        int gravity = GravityCompat.getAbsoluteGravity(childGravity, ViewCompat.getLayoutDirection(child));
        switch (gravity) {
            case Gravity.LEFT:
                menuViewsByGravity.put(Gravity.LEFT, child);
                break;
            case Gravity.RIGHT:
                menuViewsByGravity.put(Gravity.RIGHT, child);
                break;
        }
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Moves the view one step along a slide started by open() or close(); invalidation is
        // posted again until the slide reports it has finished.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Returns false while the content is still shifted toward a menu that is not open, for
            // example during a closing slide, so the whole gesture is refused and no new drag
            // starts mid-animation.
            if (isOverDragged())
                return false;

            // A tap on the content of an open row only closes it; returning false keeps the tap
            // from reaching the content's children as a click.
            if (open && isContentTouched((int) ev.getX(), (int) ev.getY())) {
                close();
                return false;
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    public final boolean hasGravity(View child, int gravity) {
        int childGravity = getViewGravity(child);
        // Every bit of the requested gravity must be present in the child's resolved gravity.
        return (childGravity & gravity) == gravity;
    }

    public View getContentView() {
        // The content is the last child, which FrameLayout draws on top, so the menus stay hidden
        // under it until it slides; with no children, getChildAt returns null.
        return getChildAt(getChildCount() - 1);
    }

    @SuppressLint("RtlHardcoded")
    public final void checkDragStart(MotionEvent event) {
        // Once a drag has started, the direction is not evaluated again for the rest of the
        // gesture.
        if (dragging) return;

        float deltaX = event.getX() - downX;
        float deltaY = event.getY() - downY;

        // moving to right from the left of the menu
        boolean allowedToRight = deltaX > touchSlop && deltaX > Math.abs(deltaY);
        // moving to left from the right of the menu
        boolean allowedToLeft = deltaX < -touchSlop && Math.abs(deltaX) > Math.abs(deltaY);

        if (open) {
            int x = (int) downX;
            int y = (int) downY;

            // When the row is open, any move that starts on the content begins a drag, whatever
            // its direction or distance.
            if (isContentTouched(x, y)) {
                dragging = true;
            } else if (isMenuTouched(x, y)) {
                // A move that starts on the open menu drags only in the closing direction:
                // leftward for the left menu and rightward for the right menu.
                dragging =
                        (isLeftMenu() && allowedToLeft) ||
                                (isRightMenu() && allowedToRight);
            }
        } else {
            // When closed, a rightward swipe reveals the LEFT menu and a leftward swipe reveals
            // the RIGHT one; if that side has no menu, dragging stays false.
            if (allowedToRight) {
                menuView = menuViewsByGravity.get(Gravity.LEFT);
                dragging = menuView != null;
            } else if (allowedToLeft) {
                menuView = menuViewsByGravity.get(Gravity.RIGHT);
                dragging = menuView != null;
            }
        }

        if (dragging) {
            // Cancel parent to avoid ListView, DrawerLayout or any other container
            // that uses onInterceptTouchEvent to prevent our drag

            MotionEvent cancelEvent = MotionEvent.obtain(event);
            // The copy of this move is turned into a down so that ViewDragHelper starts its
            // gesture at the current point and captures the child under it through tryCaptureView;
            // without this down, it would ignore the moves that follow.
            cancelEvent.setAction(MotionEvent.ACTION_DOWN);
            dragHelper.processTouchEvent(cancelEvent);

            if (getParent() != null) {
                // Keeps every ancestor from intercepting the rest of this gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    /**
     * Closes the menu with a smooth slide
     */
    public void close() {
        // If no menu has been chosen yet, only the flag is cleared and no listener is called.
        if (menuView == null) {
            open = false;
            return;
        }

        // The content slides back to the padding origin, and computeScroll advances the slide
        // frame by frame.
        dragHelper.smoothSlideViewTo(getContentView(), getPaddingLeft(), getPaddingTop());

        open = false;
        if (listeners != null) {
            // Listeners are called from last to first, on every call, even if the row was already
            // closed.
            for (int i = listeners.size() - 1; i >= 0; i--) {
                listeners.get(i).onClosed(this);
            }
        }

        invalidate();
    }

    public final int getViewGravity(View child) {
        int childGravity = ((FrameLayout.LayoutParams) child.getLayoutParams()).gravity;
        return GravityCompat.getAbsoluteGravity(childGravity, ViewCompat.getLayoutDirection(this));
    }

    /**
     * When we are dragging the content over the menu, we should stop the dragging
     */
    public final boolean isOverDragged() {
        if (menuView != null) {
            int left = getContentView().getLeft();

            // This is true only when the chosen menu is not open and the content's left edge lies
            // past paddingLeft on that menu's side, for example a left menu with content left at
            // 40 and paddingLeft 0.
            if (!open && ((isLeftMenu() && left > getPaddingLeft()) || (isRightMenu() && left < getPaddingLeft()))) {
                return true;
            }
        }

        return false;
    }

    @SuppressLint("RtlHardcoded")
    public final boolean isLeftMenu() {
        return menuView != null && menuView == menuViewsByGravity.get(Gravity.LEFT);
    }

    public boolean isOpen() {
        return open;
    }

    @SuppressLint("RtlHardcoded")
    public final boolean isRightMenu() {
        return menuView != null && menuView == menuViewsByGravity.get(Gravity.RIGHT);
    }

    /**
     * x and y are in this layout's coordinates, the same space as a child's hit rect.
     */
    public final boolean isContentTouched(int x, int y) {
        View contentView = getContentView();
        if (contentView == null) {
            return false;
        }

        Rect bounds = new Rect();
        contentView.getHitRect(bounds);
        return bounds.contains(x, y);
    }

    /**
     * Whenever a new event arrives, we determine if it should be consumed by the list first,
     * or we consume it. If it is decided that we should handle it, then we cancel the list
     * event and return false
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When swiping is disabled, this layout never intercepts and children receive every event.
        if (!swipeEnabled) {
            return false;
        }

        boolean handled = false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragging = false;
                downX = ev.getX();
                downY = ev.getY();
                // On a down, the decision is left to FrameLayout's default interception.
                handled = super.onInterceptTouchEvent(ev);
                break;

            case MotionEvent.ACTION_MOVE:
                // Interception begins once a drag starts, so later events go to onTouchEvent and
                // the children receive a cancel.
                checkDragStart(ev);
                handled = dragging;
                if (!handled)
                    handled = super.onInterceptTouchEvent(ev);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The final event goes to dragHelper so that onViewReleased chooses open or close;
                // control then falls through to default, which now reports the event as not
                // handled.
                if (dragging) {
                    dragHelper.processTouchEvent(ev);
                    dragging = false;
                }

            // Pointer and other actions land here; they reach dragHelper only while a drag is
            // running.
            default:
                if (dragging) {
                    dragHelper.processTouchEvent(ev);
                }
                handled = dragging;
                if (!handled)
                    handled = super.onInterceptTouchEvent(ev);
        }

        return handled;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (isInEditMode())
            return;

        // Runs after FrameLayout has placed the children, overriding its gravity placement of the
        // menus.
        layoutSwipeViews();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnabled) {
            return super.onTouchEvent(event);
        }

        boolean handled;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragging = false;
                downX = event.getX();
                downY = event.getY();
                // dragging was just reset, so the down is claimed when the row is not clickable
                // but has menus; claiming it keeps the later moves coming to this method.
                handled = dragging || super.onTouchEvent(event) || (!isClickable() && menuViewsByGravity.size() > 0);
                break;

            case MotionEvent.ACTION_MOVE:
                boolean wasDragging = dragging;
                checkDragStart(event);

                if (dragging)
                    dragHelper.processTouchEvent(event);

                // Making sure we are not passing down this event
                if (!wasDragging && dragging) {
                    event = MotionEvent.obtain(event);
                    event.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(event);
                }

                handled = dragging || super.onTouchEvent(event) || (!isClickable() && menuViewsByGravity.size() > 0);
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // A release while open also goes to dragHelper; the action is then rewritten to
                // CANCEL so that super.onTouchEvent in default performs no click.
                if (dragging || open) {
                    dragHelper.processTouchEvent(event);
                    event.setAction(MotionEvent.ACTION_CANCEL);
                    dragging = false;
                }

            default:
                if (dragging) {
                    dragHelper.processTouchEvent(event);
                }
                handled = dragging || super.onTouchEvent(event) || (!isClickable() && menuViewsByGravity.size() > 0);
        }

        return handled;
    }

    /**
     * Tests only the chosen menu's hit rect, in this layout's coordinates.
     */
    public final boolean isMenuTouched(int x, int y) {
        if (menuView == null) {
            return false;
        }

        Rect bounds = new Rect();
        menuView.getHitRect(bounds);
        return bounds.contains(x, y);
    }

    /**
     * Opens the menu with a smooth slide
     */
    public void open() {
        if (menuView == null) {
            open = false;
            return;
        }

        if (isLeftMenu()) {
            // Example with a 200-pixel menu: the content slides to left 200 for a left menu and to
            // -200 for a right menu, the ends of the clamp range.
            dragHelper.smoothSlideViewTo(getContentView(), menuView.getWidth(), getPaddingTop());
        } else if (isRightMenu()) {
            dragHelper.smoothSlideViewTo(getContentView(), -menuView.getWidth(), getPaddingTop());
        }

        // The flag is set and listeners are notified as soon as the slide starts, not when it
        // ends.
        open = true;
        if (listeners != null) {
            for (int i = listeners.size() - 1; i >= 0; i--) {
                listeners.get(i).onOpened(this);
            }
        }

        invalidate();
    }

    @SuppressLint("RtlHardcoded")
    public final void layoutSwipeViews() {
        View contentView = getContentView();
        if (contentView == null) return;
        // Content at left 0 counts as closed, and every menu is moved out of sight; the test uses
        // 0, not paddingLeft.
        if (contentView.getLeft() == 0) {
            // Layout all out of sight
            for (View view : menuViewsByGravity.values()) {
                if (hasGravity(view, Gravity.LEFT)) {
                    // Left menus go to the span from -width to 0, and all others go just past the
                    // right edge.
                    view.layout(-view.getWidth(), view.getTop(), 0, view.getBottom());
                } else {
                    view.layout(getMeasuredWidth(), view.getTop(), getMeasuredWidth() + view.getMeasuredWidth(), view.getBottom());
                }
            }
        } else if (menuView != null) {
            // Once the content has moved, only the chosen menu is pinned flush to its edge under
            // the content; the other menu stays out of sight.
            if (menuView.getLeft() != 0) {
                if (isLeftMenu()) {
                    menuView.layout(0, menuView.getTop(), menuView.getMeasuredWidth(), menuView.getBottom());
                } else {
                    menuView.layout(getMeasuredWidth() - menuView.getMeasuredWidth(), menuView.getTop(), getMeasuredWidth(), menuView.getBottom());
                }
            }
        }
    }

    public class DragCallback extends ViewDragHelper.Callback {

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            if (child == getContentView()) {
                if (isRightMenu()) {
                    // With a right menu the content stays between -menuWidth and 0; for a
                    // 200-pixel menu, a proposed -250 becomes -200 and 30 becomes 0.
                    if (left > 0)
                        left = 0;
                    else if (left < -menuView.getWidth())
                        left = -menuView.getWidth();

                    return left;
                } else if (isLeftMenu()) {
                    // With a left menu the range is 0 to menuWidth.
                    if (left > menuView.getWidth())
                        left = menuView.getWidth();
                    else if (left < 0)
                        left = 0;
                    return left;
                }
            } else {
                // A menu view is being dragged: move the content view instead
                if (isRightMenu()) {
                    View contentView = getContentView();
                    // The content is moved by dx within the same range and laid out directly;
                    // returning the menu's current left keeps the menu itself still.
                    left = contentView.getLeft() + dx;

                    if (left > 0)
                        left = 0;
                    else if (left < -child.getWidth())
                        left = -child.getWidth();

                    contentView.layout(left, contentView.getTop(), left + contentView.getWidth(), contentView.getBottom());
                    return child.getLeft();
                } else if (isLeftMenu()) {
                    View contentView = getContentView();
                    left = contentView.getLeft() + dx;
                    if (left < 0)
                        left = 0;
                    else if (left > child.getWidth())
                        left = child.getWidth();

                    contentView.layout(left, contentView.getTop(), left + contentView.getWidth(), contentView.getBottom());
                    return child.getLeft();
                }
            }

            // With no menu chosen, the content is pinned at 0.
            return 0;
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            super.onViewPositionChanged(changedView, left, top, dx, dy);
            // Keeps the chosen menu under the content after every move, including the slide steps
            // run by computeScroll.
            layoutSwipeViews();
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {

            if (isLeftMenu()) {
                // A fling beyond minFlingVelocity decides the outcome whatever the position; a
                // positive velocity opens the left menu.
                if (xvel > minFlingVelocity) {
                    // Fling to open
                    open();
                } else if (xvel < -minFlingVelocity) {
                    // Fling to close
                    close();
                } else if (getContentView().getLeft() > (menuView.getWidth() / 3 * 2)) {
                    // Settle to open
                    open();
                } else {
                    // Settle to close
                    close();
                }
            } else if (isRightMenu()) {
                // This mirrors the left menu: a leftward fling (negative velocity) opens it, and
                // the threshold is negative.
                if (xvel < -minFlingVelocity) {
                    open();
                } else if (xvel > minFlingVelocity) {
                    close();
                } else if (getContentView().getLeft() < -(menuView.getWidth() / 3 * 2)) {
                    open();
                } else {
                    close();
                }
            }

        }

        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            // Any registered menu can also be captured; the clamp then turns its drag into content
            // movement.
            return child == getContentView() || menuViewsByGravity.containsValue(child);
        }
    }

    public void setSwipeEnable(boolean enable) {
        // Takes effect from the next event and does not close a menu that is already open.
        swipeEnabled = enable;
    }

    // Opening/Closing event listeners
    public List<SwipeListener> listeners;


    /**
     * Both callbacks fire when a slide starts, before the content reaches its final position.
     */
    public interface SwipeListener {
        void onOpened(SwipeItemLayout item);

        void onClosed(SwipeItemLayout item);
    }
}
