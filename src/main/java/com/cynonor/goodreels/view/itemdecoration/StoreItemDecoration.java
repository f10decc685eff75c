/*
 * Spaces a horizontal row of covers. top and bottom go on every item, edge goes before the first
 * and after the last, and gap goes before each other item, with sides mirrored in right-to-left
 * layouts. For four items with edge 12 and gap 8, the leading offsets are 12, 8, 8, 8, and only
 * the last item gets 12 on its trailing side.
 */
package com.cynonor.goodreels.view.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal cover row: top offset, the edge margin before the first and after the last item, the
 * gap between items, and a bottom offset.
 */
public class StoreItemDecoration extends RecyclerView.ItemDecoration {

    private final int top;
    private final int edge;
    private final int gap;
    private final int bottom;

    public StoreItemDecoration(int top, int edge, int gap, int bottom) {
        this.top = top;
        this.edge = edge;
        this.gap = gap;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = GridSpacing.position(view, parent);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int start = position == 0 ? edge : gap;
        int end = position == GridSpacing.itemCount(parent) - 1 ? edge : 0;
        if (GridSpacing.isRtl(parent)) {
            outRect.set(end, top, start, bottom);
        } else {
            outRect.set(start, top, end, bottom);
        }
    }
}
