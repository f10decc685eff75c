/*
 * Works out each grid cell's offsets from its adapter position, the grid's span count and its item
 * count, then mirrors start and end for right-to-left layouts. Items not yet given a position get
 * no offsets.
 */
package com.cynonor.goodreels.view.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid spacing of the following / my-list / like-list shelves: half the column gap between cells,
 * the edge margins on the outer columns, the row gap under every cell, the top margin on the first
 * row and the bottom margin under the last row.
 */
public class BookFollowItemDecoration extends RecyclerView.ItemDecoration {

    private final int columnGap;
    private final int startEdge;
    private final int endEdge;
    private final int rowGap;
    private final int topEdge;
    private final int bottomEdge;

    public BookFollowItemDecoration(int columnGap, int startEdge, int endEdge, int rowGap, int topEdge, int bottomEdge) {
        this.columnGap = columnGap;
        this.startEdge = startEdge;
        this.endEdge = endEdge;
        this.rowGap = rowGap;
        this.topEdge = topEdge;
        this.bottomEdge = bottomEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = GridSpacing.position(view, parent);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int span = GridSpacing.spanCount(parent);
        int column = position % span;
        // Inner sides get half the gap each, so two neighbouring cells together leave one full
        // columnGap.
        int start = column == 0 ? startEdge : columnGap / 2;
        int end = column == span - 1 ? endEdge : columnGap / 2;
        int top = position < span ? topEdge : 0;
        int count = GridSpacing.itemCount(parent);
        // The last row starts at (count - 1) / span * span: with span 3 and 7 items that is 6, so
        // only item 6 gets bottomEdge and items 3 to 5 get rowGap.
        int bottom = position >= (count - 1) / span * span ? bottomEdge : rowGap;
        if (GridSpacing.isRtl(parent)) {
            outRect.set(end, top, start, bottom);
        } else {
            outRect.set(start, top, end, bottom);
        }
    }
}
