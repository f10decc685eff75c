/*
 * An item decoration that computes each cell's offsets from its adapter position and the grid's
 * span count, or hands back one fixed Rect in the Rect mode.
 */
package com.cynonor.goodreels.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of the episode grids: columnSpace between cells of a row, spread so every cell keeps the
 * same width, and rowSpace under every row but the last; or, built with a Rect, those same offsets
 * around every cell.
 */
public class EpisodeSpacesItem extends RecyclerView.ItemDecoration {

    private final int columnSpace;
    private final int rowSpace;
    private final Rect cellOffsets;

    public EpisodeSpacesItem(int columnSpace, int rowSpace) {
        this.columnSpace = columnSpace;
        this.rowSpace = rowSpace;
        this.cellOffsets = null;
    }

    public EpisodeSpacesItem(Rect cellOffsets) {
        this.columnSpace = 0;
        this.rowSpace = 0;
        // Copied, so changing the caller's Rect afterwards leaves these offsets as they were.
        this.cellOffsets = new Rect(cellOffsets);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (cellOffsets != null) {
            outRect.set(cellOffsets);
            return;
        }
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // Any layout manager other than GridLayoutManager counts as one column, which gives 0 on
        // both sides.
        int span = lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
        int column = position % span;
        // With span 3 and columnSpace 12, the columns get start/end of 0/8, 4/4 and 8/0. Each cell
        // gives up 8 in total, and neighbouring sides add up to 12.
        int start = column * columnSpace / span;
        int end = columnSpace - (column + 1) * columnSpace / span;
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // The last row starts at the highest multiple of span not above count-1. With 7 items and
        // span 3 that is 6, so only position 6 gets no bottom space.
        boolean lastRow = position >= (count - 1) / span * span;
        // RTL mirrors the horizontal offsets.
        if (parent.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            outRect.set(end, 0, start, lastRow ? 0 : rowSpace);
        } else {
            outRect.set(start, 0, end, lastRow ? 0 : rowSpace);
        }
    }
}
