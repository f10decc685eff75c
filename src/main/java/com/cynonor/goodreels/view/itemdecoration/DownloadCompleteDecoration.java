/*
 * Gives every item of the episode grid only a bottom offset, chosen by comparing its adapter
 * position with maxPosition. Positions before it get rowGap, and positions at or after it get
 * bottomEdge. The span count is never read, so maxPosition has to be the first position of the
 * last row: for example, 10 items in rows of 3 give maxPosition 9.
 */
package com.cynonor.goodreels.view.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Episode grid of the download-complete screen: a row gap under every row but the last one, whose
 * first position is maxPosition, and a bottom margin under that last row.
 */
public class DownloadCompleteDecoration extends RecyclerView.ItemDecoration {

    private final int rowGap;
    private final int bottomEdge;
    private final int maxPosition;

    public DownloadCompleteDecoration(int rowGap, int bottomEdge, int maxPosition) {
        this.rowGap = rowGap;
        this.bottomEdge = bottomEdge;
        this.maxPosition = maxPosition;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = GridSpacing.position(view, parent);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        outRect.set(0, 0, 0, position >= maxPosition ? bottomEdge : rowGap);
    }
}
