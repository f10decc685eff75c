/*
 * RecyclerView inside a bottom sheet that decides, from the direction of each finger move, whether
 * the first child of a ViewPager2 may take part in nested scrolling. bindDependencies must be
 * called first with the sheet's BottomSheetBehavior, the ViewPager2 and a ContentIntroduceView;
 * until all three are set, setDraggable does nothing. onTouchEvent turns vertical movement into
 * setDraggable calls and always passes the event on to RecyclerView, so the list still scrolls
 * normally.
 */
package com.cynonor.goodreels.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.cynonor.goodreels.widget.ContentIntroduceView;

public class PlayDescRecyclerView extends RecyclerView {

    public PlayDescRecyclerView(@NonNull Context context) {
        super(context);
    }

    public PlayDescRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayDescRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BottomSheetBehavior<View> bottomSheetBehavior;

    public ViewPager2 viewPager;

    public ContentIntroduceView contentIntroduceView;

    // 上次触摸的Y坐标
    public float lastTouchY;

    /**
     * 绑定依赖的 BottomSheetBehavior、ViewPager2 与简介视图
     *
     * @param behavior  bottomSheet的behavior
     * @param viewPager viewPager
     * @param view      简介视图
     */
    public void bindDependencies(BottomSheetBehavior<View> behavior, ViewPager2 viewPager, ContentIntroduceView view) {
        // Stores the references only; nothing is registered on them.
        bottomSheetBehavior = behavior;
        this.viewPager = viewPager;
        contentIntroduceView = view;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 记录触摸起始点
            lastTouchY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // 计算滚动距离
            float dy = ev.getY() - lastTouchY;
            // 设置一个阈值，以便更准确地判断是否打算滚动
            if (Math.abs(dy) > 10) {
                // dy is measured in pixels from lastTouchY, which moves only after a change of
                // more than 10 px, so small steps add up. Example: starting from 200, a move to
                // 205 keeps 200, and a later move to 212 gives dy 12 and sets lastTouchY to 212. A
                // downward move at the top of the list calls setDraggable(true).
                if (dy > 0) { // 用户正在尝试向下滑动
                    // 检查是否已到达顶部
                    if (!canScrollVertically(-1)) {
                        // 允许BottomSheetBehavior处理此触摸事件
                        setDraggable(true);
                    } else {
                        // While the sheet is dragging or settling, the current nested-scrolling
                        // setting is left unchanged; otherwise a downward move in a list that can
                        // still scroll up calls setDraggable(false).
                        if (bottomSheetBehavior != null && (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_DRAGGING || bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_SETTLING)) {
                            //在动画过程中，可处理拖动
                        } else {
                            setDraggable(false);
                        }
                    }
                } else {
                    // Upward moves always call setDraggable(true).
                    setDraggable(true);
                }
                lastTouchY = ev.getY();
            } else {
                // Moves of 10 px or less also call setDraggable(true) and leave lastTouchY
                // unchanged.
                setDraggable(true);
            }
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            // 触摸结束时重置状态
            setDraggable(true);
        } else if (ev.getAction() == MotionEvent.ACTION_CANCEL) {
            // 触摸被取消时处理
            setDraggable(true);
        }

        // Always delegates, so the return value is RecyclerView's own result.
        return super.onTouchEvent(ev);
    }

    // 根据拖动状态切换ViewPager2子视图的嵌套滚动
    public void setDraggable(boolean draggable) {
        // Needs all three dependencies and at least one pager child; child 0 is the view whose
        // nested scrolling is switched.
        if (bottomSheetBehavior != null && viewPager != null && viewPager.getChildCount() > 0 && contentIntroduceView != null) {
            // With the sheet expanded, nested scrolling is turned off whatever draggable says.
            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                // 展开状态下关闭子视图的嵌套滚动
                if (viewPager.getChildAt(0).isNestedScrollingEnabled()) {
                    // Overscroll and layout are touched only when the setting actually changes, so
                    // repeated calls during one move are cheap.
                    viewPager.getChildAt(0).setNestedScrollingEnabled(false);
                    viewPager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);
                    // 通知父布局重新布局
                    contentIntroduceView.getParent().requestLayout();
                }
            } else {
                // Sheet not expanded and draggable false: nested scrolling and overscroll are
                // turned on, followed by a layout request on the parent of contentIntroduceView.
                if (!draggable) {
                    if (!viewPager.getChildAt(0).isNestedScrollingEnabled()) {
                        viewPager.getChildAt(0).setNestedScrollingEnabled(true);
                        viewPager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_ALWAYS);
                        // 通知父布局重新布局
                        contentIntroduceView.getParent().requestLayout();
                    }
                    return;
                }

                // Sheet not expanded and draggable true: the same off state as when the sheet is
                // expanded.
                if (viewPager.getChildAt(0).isNestedScrollingEnabled()) {
                    viewPager.getChildAt(0).setNestedScrollingEnabled(false);
                    viewPager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);
                    contentIntroduceView.getParent().requestLayout();
                }
            }
        }
    }
}
