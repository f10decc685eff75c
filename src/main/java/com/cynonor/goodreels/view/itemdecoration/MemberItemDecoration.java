/*
 * Spaces a horizontal row. The first item gets edge before it and the last gets edge after it.
 * Every other item gets gap on its leading side and nothing on its trailing side, so two
 * neighbours are exactly gap apart. Sides are mirrored in right-to-left layouts, and a one-item
 * list gets edge on both sides.
 */
package com.cynonor.goodreels.view.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal member recommendation row: the edge margin before the first item and after the last,
 * the item gap between items.
 */
public class MemberItemDecoration extends RecyclerView.ItemDecoration {

    private final int edge;
    private final int gap;

    public MemberItemDecoration(int edge, int gap) {
        this.edge = edge;
        this.gap = gap;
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
            outRect.set(end, 0, start, 0);
        } else {
            outRect.set(start, 0, end, 0);
        }
    }
}
