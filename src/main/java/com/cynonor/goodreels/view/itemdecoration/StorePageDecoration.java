/*
 * Gives each item only a bottom offset: lastBottom when it is the adapter's last item, gap
 * otherwise. A single-item list gets lastBottom. Without an adapter no position matches the last,
 * so every item gets gap.
 */
package com.cynonor.goodreels.view.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical page list: a bottom margin under the last item and a gap under the others.
 */
public class StorePageDecoration extends RecyclerView.ItemDecoration {

    private final int lastBottom;
    private final int gap;

    public StorePageDecoration(int lastBottom, int gap) {
        this.lastBottom = lastBottom;
        this.gap = gap;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = GridSpacing.position(view, parent);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        outRect.set(0, 0, 0, position == GridSpacing.itemCount(parent) - 1 ? lastBottom : gap);
    }
}
