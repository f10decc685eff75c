/*
 * Snaps a RecyclerView so the settled child sits at the middle of the padded viewport, shifted by
 * a fixed dp offset. findSnapView picks the child nearest the middle when idle,
 * findTargetSnapPosition picks a child from the fling direction, and calculateDistanceToFinalSnap
 * turns the chosen child into a scroll delta. The smooth scroller from createScroller reuses that
 * delta once the target is laid out, with a short, density-scaled duration. Cached orientation
 * helpers are shared by all these paths.
 */
package com.cynonor.goodreels.helper;

import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.cynonor.goodreels.utils.DimensionPixelUtil;

public class CoinPackSnapHelper extends SnapHelper {
    /**
     * Supplies the scroller's Context and the layout manager that is current when a target is
     * found.
     */
    private RecyclerView recyclerView;
    private OrientationHelper verticalHelper;
    private OrientationHelper horizontalHelper;

    // Offset in dp added to each child's distance from the center
    private static final int OFFSET_DIP = 4;

    public CoinPackSnapHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * An axis gets a distance only if the layout manager scrolls along it, so a vertical list
     * yields {0, dy}. Because the offset is added, a child already centered still scrolls by the
     * converted offset and rests that many pixels before the middle.
     */
    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        int[] out = new int[2];

        if (layoutManager.canScrollHorizontally()) {
            out[0] = getDistanceFromCenter(targetView, getHorizontalHelper(layoutManager));
        } else {
            out[0] = 0;
        }

        if (layoutManager.canScrollVertically()) {
            out[1] = getDistanceFromCenter(targetView, getVerticalHelper(layoutManager));
        } else {
            out[1] = 0;
        }

        return out;
    }

    /**
     * Vertical wins when both axes scroll; this idle search ignores the dp offset, unlike the
     * fling path.
     */
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager.canScrollVertically()) {
            return findCenterView(layoutManager, getVerticalHelper(layoutManager));
        } else if (layoutManager.canScrollHorizontally()) {
            return findCenterView(layoutManager, getHorizontalHelper(layoutManager));
        }
        return null;
    }

    /**
     * Example: children at distances -120, 30 and 180 give a positive fling the 30 child and a
     * negative fling the -120 child; a child at exactly 0 fills both slots.
     */
    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        int itemCount = layoutManager.getItemCount();
        if (itemCount == 0) return RecyclerView.NO_POSITION;

        OrientationHelper helper = getActiveHelper(layoutManager);
        if (helper == null) return RecyclerView.NO_POSITION;

        // Before keeps the largest non-positive distance and after the smallest non-negative one,
        // so the extreme starting values let the first matching child win.
        View closestBefore = null;
        int distBefore = Integer.MIN_VALUE;
        View closestAfter = null;
        int distAfter = Integer.MAX_VALUE;

        int childCount = layoutManager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = layoutManager.getChildAt(i);
            if (child == null) continue;

            int distance = getDistanceFromCenter(child, helper);
            if (distance <= 0 && distance > distBefore) { // Closest child at or before the center
                distBefore = distance;
                closestBefore = child;
            }
            if (distance >= 0 && distance < distAfter) { // Closest child at or after the center
                distAfter = distance;
                closestAfter = child;
            }
        }

        // Only the sign of the horizontal velocity, or else the vertical one, decides the
        // direction.
        boolean forward = isTargetDirectionValid(layoutManager, velocityX, velocityY);

        if (forward && closestAfter != null) {
            return layoutManager.getPosition(closestAfter);
        }

        if (!forward && closestBefore != null) {
            return layoutManager.getPosition(closestBefore);
        }

        // Reached only when no child lies on the fling side of the middle, so the nearest child on
        // the other side is stepped one position along the fling, with the step flipped for
        // reversed layouts.
        View targetView = forward ? closestBefore : closestAfter;
        if (targetView == null) return RecyclerView.NO_POSITION;

        boolean reverseLayout = isReverseDirection(layoutManager);
        int increment = (reverseLayout == forward) ? -1 : 1;
        int result = layoutManager.getPosition(targetView) + increment;

        // Stepping past either end, to -1 or itemCount, yields NO_POSITION.
        return (result >= 0 && result < itemCount) ? result : RecyclerView.NO_POSITION;
    }

    private boolean isTargetDirectionValid(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (layoutManager.canScrollHorizontally()) {
            return velocityX > 0;
        } else {
            return velocityY > 0;
        }
    }

    /**
     * A negative component in the vector toward the last item means that item lies toward the
     * start, which counts as reversed; a missing provider or a null vector counts as not reversed.
     */
    private boolean isReverseDirection(RecyclerView.LayoutManager layoutManager) {
        int itemCount = layoutManager.getItemCount();
        if (layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider) {
            RecyclerView.SmoothScroller.ScrollVectorProvider provider =
                    (RecyclerView.SmoothScroller.ScrollVectorProvider) layoutManager;
            PointF vector = provider.computeScrollVectorForPosition(itemCount - 1);
            if (vector != null) {
                return vector.x < 0 || vector.y < 0;
            }
        }
        return false;
    }

    @Override
    protected RecyclerView.SmoothScroller createScroller(RecyclerView.LayoutManager layoutManager) {
        // Without a ScrollVectorProvider no smooth scroller is built for that layout manager.
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return null;
        }
        return new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected void onTargetFound(View targetView, RecyclerView.State state, Action action) {
                int[] snapDistances = calculateDistanceToFinalSnap(recyclerView.getLayoutManager(), targetView);
                int dx = snapDistances[0];
                int dy = snapDistances[1];
                int maxDistance = Math.max(Math.abs(dx), Math.abs(dy));
                int time = calculateTimeForDeceleration(maxDistance);

                if (time > 0) {
                    action.update(dx, dy, time, mDecelerateInterpolator);
                }
            }

            // At 160 dpi this gives 0.25 ms per pixel and at 480 dpi about 0.083, keeping the time
            // per physical length alike across screens.
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Time per pixel; a lower value scrolls faster.
                return 40f / displayMetrics.densityDpi;
            }

            // calculateTimeForDeceleration scales this value, so the 100 ms cap also bounds the
            // snap in onTargetFound.
            @Override
            protected int calculateTimeForScrolling(int dx) {
                return Math.min(100, super.calculateTimeForScrolling(dx));
            }
        };
    }

    /**
     * A negative result means the child's center is before the middle. Example: viewport 0..1000
     * without padding, child 400..600 and an offset converting to 8 px give 500 - 500 + 8 = 8.
     */
    private int getDistanceFromCenter(View targetView, OrientationHelper helper) {
        return (helper.getDecoratedStart(targetView) + (helper.getDecoratedMeasurement(targetView) / 2))
                - (helper.getStartAfterPadding() + (helper.getTotalSpace() / 2))
                + DimensionPixelUtil.dip2px(targetView.getContext(), OFFSET_DIP);
    }

    /**
     * Ties keep the earlier child, since only a strictly smaller distance replaces it.
     */
    private View findCenterView(RecyclerView.LayoutManager lm, OrientationHelper helper) {
        int childCount = lm.getChildCount();
        if (childCount == 0) return null;

        View centerView = null;
        int minAbsDistance = Integer.MAX_VALUE;

        int containerCenter = helper.getStartAfterPadding() + helper.getTotalSpace() / 2;

        for (int i = 0; i < childCount; i++) {
            View child = lm.getChildAt(i);

            int childCenter = helper.getDecoratedStart(child) + helper.getDecoratedMeasurement(child) / 2;
            int absDistance = Math.abs(childCenter - containerCenter);

            if (absDistance < minAbsDistance) {
                minAbsDistance = absDistance;
                centerView = child;
            }
        }

        return centerView;
    }


    /**
     * Uses the same vertical-first order as findSnapView, so the fling search and the idle snap
     * measure along one axis.
     */
    private OrientationHelper getActiveHelper(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager.canScrollVertically()) {
            return getVerticalHelper(layoutManager);
        } else if (layoutManager.canScrollHorizontally()) {
            return getHorizontalHelper(layoutManager);
        }
        return null;
    }

    /**
     * The cached helper is reused while it still wraps the given layout manager and rebuilt
     * otherwise.
     */
    private OrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        if (verticalHelper == null || verticalHelper.getLayoutManager() != layoutManager) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return verticalHelper;
    }

    private OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        if (horizontalHelper == null || horizontalHelper.getLayoutManager() != layoutManager) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return horizontalHelper;
    }
}
