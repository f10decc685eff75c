/*
 * Spaces a horizontal row with edge before the first item and after the last, and gap before each
 * other item. The direction comes from the flag given to the constructor, not from the
 * RecyclerView's layout direction, so the caller must pass a value that matches the layout. A
 * one-item row gets edge on both sides.
 */
package com.cynonor.goodreels.view.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal row: the edge margin before the first item and after the last one, the item gap
 * between items; sides are swapped when isRtl is set.
 */
public class StoreBigCoverItemDecoration extends RecyclerView.ItemDecoration {

    private final int edge;
    private final int gap;
    private final boolean isRtl;

    public StoreBigCoverItemDecoration(int edge, int gap, boolean isRtl) {
        this.edge = edge;
        this.gap = gap;
        this.isRtl = isRtl;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = GridSpacing.position(view, parent);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int start = position == 0 ? edge : gap;
        int end = position == GridSpacing.itemCount(parent) - 1 ? edge : 0;
        if (isRtl) {
            outRect.set(end, 0, start, 0);
        } else {
            outRect.set(start, 0, end, 0);
        }
    }
}
