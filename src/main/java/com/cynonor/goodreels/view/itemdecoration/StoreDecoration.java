/*
 * Gives every section side on both sides and sectionGap below it. The first section also gets
 * topSpace above it, but only when neither hasBanner nor topIsBanner is set. Both flags start from
 * the constructor's hasBanner, and the dp sizes become pixels once, using the system display
 * density.
 */
package com.cynonor.goodreels.view.itemdecoration;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Store section list, sizes in dp: a bottom gap under each section, a top space above the first
 * section (none when the first section is a banner, which runs under the top bar), and a side
 * padding for every section.
 */
public class StoreDecoration extends RecyclerView.ItemDecoration {

    private final int sectionGap;
    private final int topSpace;
    private final int side;
    private boolean hasBanner;
    private boolean topIsBanner;

    public StoreDecoration(int sectionGapDp, int topSpaceDp, int sideDp, boolean hasBanner) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        this.sectionGap = Math.round(sectionGapDp * density);
        this.topSpace = Math.round(topSpaceDp * density);
        this.side = Math.round(sideDp * density);
        this.hasBanner = hasBanner;
        this.topIsBanner = hasBanner;
    }

    /**
     * RecyclerView keeps item offsets until its decorations are invalidated. After changing either
     * flag, items already laid out pick up the new top space only once the decorations are
     * invalidated, for example through invalidateItemDecorations.
     */
    public void setHasBanner(boolean hasBanner) {
        this.hasBanner = hasBanner;
    }

    public void setTopIsBanner(boolean topIsBanner) {
        this.topIsBanner = topIsBanner;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = GridSpacing.position(view, parent);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int top = position == 0 && !(hasBanner || topIsBanner) ? topSpace : 0;
        outRect.set(side, top, side, sectionGap);
    }
}
