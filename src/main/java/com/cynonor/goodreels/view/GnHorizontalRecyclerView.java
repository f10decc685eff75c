/*
 * Sets a horizontal layout manager on a GnRecyclerView, either a plain list or a grid, not
 * reversed; each call replaces the previous layout manager.
 */
package com.cynonor.goodreels.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A horizontally scrolling GnRecyclerView: setHorizontal gives it a horizontal list,
 * setGridManager a horizontal grid of the given number of rows.
 */
public class GnHorizontalRecyclerView extends GnRecyclerView {

    public GnHorizontalRecyclerView(@NonNull Context context) {
        super(context);
    }

    public GnHorizontalRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHorizontal() {
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * In a horizontal grid the span count is the number of rows, so with 2 rows the items fill
     * each column top to bottom before moving right.
     */
    public void setGridManager(int rows) {
        setLayoutManager(new GridLayoutManager(getContext(), rows, GridLayoutManager.HORIZONTAL, false));
    }
}
