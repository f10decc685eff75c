/*
 * Derives each cell's offsets from its position and the span count. The bottom is always rowGap,
 * even on the last row, and start and end are swapped for right-to-left layouts.
 */
package com.cynonor.goodreels.view.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * History shelf grid: top margin on the first row, start and end margins on the outer columns,
 * and a row gap under each cell.
 */
public class BookShelfHistoryDecoration extends RecyclerView.ItemDecoration {

    private final int topEdge;
    private final int startEdge;
    private final int endEdge;
    private final int rowGap;

    public BookShelfHistoryDecoration(int topEdge, int startEdge, int endEdge, int rowGap) {
        this.topEdge = topEdge;
        this.startEdge = startEdge;
        this.endEdge = endEdge;
        this.rowGap = rowGap;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = GridSpacing.position(view, parent);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int span = GridSpacing.spanCount(parent);
        int column = position % span;
        // The outer margins are shared out over the columns so that every cell keeps the same width.
        int start = startEdge - column * startEdge / span;
        // With span 3 and both edges 30, columns 0, 1 and 2 get start/end 30/10, 20/20 and 10/30,
        // which is 40 in total for each.
        int end = (column + 1) * endEdge / span;
        // Only the first row, the positions below the span count, gets the top margin.
        int top = position < span ? topEdge : 0;
        if (GridSpacing.isRtl(parent)) {
            outRect.set(end, top, start, rowGap);
        } else {
            outRect.set(start, top, end, rowGap);
        }
    }
}
