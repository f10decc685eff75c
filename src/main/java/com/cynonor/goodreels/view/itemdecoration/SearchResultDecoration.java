/*
 * Puts firstTop above the item at adapter position 0 and gap below every item, the last one
 * included, with no side offsets. Items without an adapter position get no offsets at all.
 */
package com.cynonor.goodreels.view.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical result lists: a top offset on the first item and a gap under every item.
 */
public class SearchResultDecoration extends RecyclerView.ItemDecoration {

    private final int firstTop;
    private final int gap;

    public SearchResultDecoration(int firstTop, int gap) {
        this.firstTop = firstTop;
        this.gap = gap;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = GridSpacing.position(view, parent);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        outRect.set(0, position == 0 ? firstTop : 0, 0, gap);
    }
}
