/*
 * Keeps the item view typed as V, so binding code reads it without a cast.
 */
package com.cynonor.goodreels.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseGnViewHolder<V extends View> extends RecyclerView.ViewHolder {
    public V view;
    public BaseGnViewHolder(V view, int viewType) {
        super(view);
        this.view = view;
    }
}
