/*
 * Lays items out in one horizontal, non-reversed row and remembers the settled item.
 * currentPosition starts at NO_POSITION. It is set here when a position is scrolled to directly,
 * and by DiscreteScrollView when the list comes to rest or is first laid out.
 */
package com.cynonor.goodreels.view.discretescrollview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The horizontal layout of a DiscreteScrollView. currentPosition is the item the list last
 * settled on.
 */
public class DiscreteScrollLayoutManager extends LinearLayoutManager {

    int currentPosition = RecyclerView.NO_POSITION;

    public DiscreteScrollLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public void scrollToPosition(int position) {
        currentPosition = position;
        super.scrollToPosition(position);
    }
}
