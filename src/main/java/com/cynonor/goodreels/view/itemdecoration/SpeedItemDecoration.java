/*
 * Spaces a grid of choices. The outer columns get startEdge or endEdge on their outer side, inner
 * sides get half the gap, and every row after the first gets gap above it. Columns come from
 * position modulo span. With span 4, positions 0 to 3 get no top offset, and position 4 starts the
 * second row in column 0.
 */
package com.cynonor.goodreels.view.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Speed choices: the edge margins on the outer items and the gap between items.
 */
public class SpeedItemDecoration extends RecyclerView.ItemDecoration {

    private final int startEdge;
    private final int endEdge;
    private final int gap;

    public SpeedItemDecoration(int startEdge, int endEdge, int gap) {
        this.startEdge = startEdge;
        this.endEdge = endEdge;
        this.gap = gap;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = GridSpacing.position(view, parent);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int span = GridSpacing.spanCount(parent);
        int column = position % span;
        int start = column == 0 ? startEdge : gap / 2;
        int end = column == span - 1 ? endEdge : gap / 2;
        int top = position < span ? 0 : gap;
        if (GridSpacing.isRtl(parent)) {
            outRect.set(end, top, start, 0);
        } else {
            outRect.set(start, top, end, 0);
        }
    }
}
