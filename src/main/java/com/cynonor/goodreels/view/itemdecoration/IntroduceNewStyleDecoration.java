/*
 * Spaces the cells of a grid. The outer columns get edge on their outer side, each inner side gets
 * half the column gap, and every cell gets rowGap below it. Sizes arrive in dp and are turned into
 * pixels once, using the system display density.
 */
package com.cynonor.goodreels.view.itemdecoration;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Introduce page grid, sizes in dp: the edge margin on the outer columns, the column gap between
 * cells and the row gap under each cell.
 */
public class IntroduceNewStyleDecoration extends RecyclerView.ItemDecoration {

    private final int edge;
    private final int columnGap;
    private final int rowGap;

    public IntroduceNewStyleDecoration(int edgeDp, int columnGapDp, int rowGapDp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        this.edge = Math.round(edgeDp * density);
        this.columnGap = Math.round(columnGapDp * density);
        this.rowGap = Math.round(rowGapDp * density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = GridSpacing.position(view, parent);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int span = GridSpacing.spanCount(parent);
        // The column is position modulo span, which matches the real column only while every item
        // takes one span. For span 3, edge 16 and columnGap 12, the columns get 16/6, 6/6 and
        // 6/16. An odd gap such as 13 halves down to 6 per side.
        int column = position % span;
        int start = column == 0 ? edge : columnGap / 2;
        int end = column == span - 1 ? edge : columnGap / 2;
        if (GridSpacing.isRtl(parent)) {
            outRect.set(end, 0, start, rowGap);
        } else {
            outRect.set(start, 0, end, rowGap);
        }
    }
}
