/*
 * Abstract RecyclerView adapter base over M and a ViewDataBinding type B, holding only a stableIds
 * flag.
 */
package com.cynonor.goodreels.base.adapter;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseBindingAdapter<M, B extends ViewDataBinding> extends RecyclerView.Adapter {

    private boolean stableIds;

}
