/*
 * Adds no behaviour of its own: both constructors pass straight to GnRecyclerView, so it lays out
 * and scrolls exactly as that base list does.
 */
package com.cynonor.goodreels.view.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodreels.view.GnRecyclerView;

/**
 * The episode grid's list: a GnRecyclerView, which leaves cross-axis drags to its parent.
 */
public class GRRecyclerView extends GnRecyclerView {

    public GRRecyclerView(@NonNull Context context) {
        super(context);
    }

    public GRRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
