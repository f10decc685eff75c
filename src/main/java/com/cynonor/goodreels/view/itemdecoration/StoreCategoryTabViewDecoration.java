/*
 * Puts spacing on the trailing side of each tab except the last and adds no other offsets. Tabs
 * are therefore spacing apart, with nothing outside the first and last tab. In right-to-left
 * layouts the trailing side is the left one.
 */
package com.cynonor.goodreels.view.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Category tabs: the spacing after every tab but the last one.
 */
public class StoreCategoryTabViewDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;

    public StoreCategoryTabViewDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = GridSpacing.position(view, parent);
        if (position == RecyclerView.NO_POSITION || position == GridSpacing.itemCount(parent) - 1) {
            return;
        }
        if (GridSpacing.isRtl(parent)) {
            outRect.left = spacing;
        } else {
            outRect.right = spacing;
        }
    }
}
