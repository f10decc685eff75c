/*
 * Plain RecyclerView holder that only wraps the given item view, adding nothing.
 */
package com.cynonor.goodreels.base.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseBindingViewHolder extends RecyclerView.ViewHolder {
    public BaseBindingViewHolder(View itemView) {
        super(itemView);
    }
}
