/*
 * PagerSnapHelper picks the snap position from the fling, and this override rounds that position
 * down to the first item of its page.
 */
package com.cynonor.goodreels.utils;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Page snapping for a grid laid out by GnHorizontalRecyclerView.setGridManager: a page holds
 * rows x columns items, and a fling settles on the first item of a page.
 */
public class GridManagerSnapHelper extends PagerSnapHelper {

    private final int pageSize;

    public GridManagerSnapHelper(int rows, int columns) {
        this.pageSize = Math.max(1, rows * columns);
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        int position = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
        if (position == RecyclerView.NO_POSITION) {
            return position;
        }
        // With 2 rows and 3 columns a page holds 6 items, so position 14 snaps to 12. If rows
        // times columns is zero or less, the page size is 1 and nothing is rounded.
        return position - position % pageSize;
    }
}
