/*
 * Concrete binding for search_trending with only two views and no id table. mapBindings places
 * each view into the two-slot array from its binding tag alone, giving title slot 0 and
 * trendingFlow slot 1. As nothing is observed or bound, the dirty flag only marks the first
 * pending rebind.
 */
package com.cynonor.goodreels.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SearchTrendingBindingImpl extends SearchTrendingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Neither included layouts nor id lookups are needed, since both views are placed by their
        // tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public SearchTrendingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Two slots: one for each tagged view.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private SearchTrendingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (android.widget.TextView) bindings[0]
            , (com.cynonor.goodreels.view.FlowLayout) bindings[1]
            );
        // Both views carried tags so mapBindings could place them; they are cleared once the array
        // is filled.
        this.title.setTag(null);
        this.trendingFlow.setTag(null);
        setRootTag(roots);
        // Last, so the scheduled rebind finds both fields set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Lock kept because a long write is not atomic without it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Stores nothing and returns true for any id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No expressions exist, so only the flags are reset.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
