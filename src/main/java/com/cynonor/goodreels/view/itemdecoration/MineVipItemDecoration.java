/*
 * Spaces a horizontal row so that neighbours are separated by end plus start. The first item has
 * no leading offset and the last has none on its trailing side. Every other side gets its given
 * value, mirrored in right-to-left layouts. For example, with start 4 and end 6 the gaps between
 * items are 10.
 */
package com.cynonor.goodreels.view.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Benefit list of the mine page: start and end offsets on every item but the outer edges.
 */
public class MineVipItemDecoration extends RecyclerView.ItemDecoration {

    private final int start;
    private final int end;

    public MineVipItemDecoration(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = GridSpacing.position(view, parent);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int s = position == 0 ? 0 : start;
        int e = position == GridSpacing.itemCount(parent) - 1 ? 0 : end;
        if (GridSpacing.isRtl(parent)) {
            outRect.set(e, 0, s, 0);
        } else {
            outRect.set(s, 0, e, 0);
        }
    }
}
