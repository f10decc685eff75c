/*
 * Gives each item of a one-row horizontal list its spacing. Every item gets the same top offset.
 * The first item is inset by edge on its leading side and later items by gap. Only the last item
 * gets lastEdge on its trailing side. In right-to-left layouts the leading and trailing values
 * trade sides.
 */
package com.cynonor.goodreels.view.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal single row: top offset on every item, the edge margin before the first item and after
 * the last one, and the item gap between items.
 */
public class BookSingleRawItemDecoration extends RecyclerView.ItemDecoration {

    private final int top;
    private final int edge;
    private final int gap;
    private final int lastEdge;

    public BookSingleRawItemDecoration(int top, int edge, int gap, int lastEdge) {
        this.top = top;
        this.edge = edge;
        this.gap = gap;
        this.lastEdge = lastEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = GridSpacing.position(view, parent);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // With three items, edge 16, gap 8 and lastEdge 20, the leading/trailing offsets run 16/0,
        // 8/0, 8/20. A lone item gets 16/20.
        int start = position == 0 ? edge : gap;
        int end = position == GridSpacing.itemCount(parent) - 1 ? lastEdge : 0;
        if (GridSpacing.isRtl(parent)) {
            outRect.set(end, top, start, 0);
        } else {
            outRect.set(start, top, end, 0);
        }
    }
}
