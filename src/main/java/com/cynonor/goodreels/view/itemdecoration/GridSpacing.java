/*
 * Static helpers that the decorations call on each getItemOffsets pass: the span count (1 when the
 * list is not a grid), the item's adapter position, the adapter's item count and the layout
 * direction.
 */
package com.cynonor.goodreels.view.itemdecoration;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Position helpers shared by the grid decorations of this package.
 */
final class GridSpacing {

    private GridSpacing() {
    }

    /** The span count of a grid, or 1 for any other layout manager. */
    static int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        return lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
    }

    static int position(View view, RecyclerView parent) {
        // Yields RecyclerView.NO_POSITION for a view without an adapter position, which is why
        // every caller stops early on it.
        return parent.getChildAdapterPosition(view);
    }

    static int itemCount(RecyclerView parent) {
        // With no adapter the count is 0, so the callers' "itemCount - 1" checks compare against
        // -1 and never match a real position.
        return parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
    }

    static boolean isRtl(RecyclerView parent) {
        return parent.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
