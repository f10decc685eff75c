/*
 * Supplies the concrete binding for the continue-watching component. mapBindings fills a two-slot
 * array: slot 0 holds the title and slot 1 the recycler. Nothing is bound from data, so the dirty
 * flag is set by invalidateAll and cleared by executeBindings.
 */
package com.cynonor.goodreels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewComponentContinueWatchingBindingImpl extends ViewComponentContinueWatchingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because neither view is located by id. mapBindings finds both slots by other means.
        sViewsWithIds = null;
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewComponentContinueWatchingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The 2 sizes the bindings array, one slot for each of the two views.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private ViewComponentContinueWatchingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot 0 goes to tvTitle and slot 1 to recyclerView, in the parent constructor's parameter
        // order.
        super(bindingComponent, roots[0], 0
            , (com.cynonor.goodreels.view.GnHorizontalRecyclerView) bindings[1]
            , (android.widget.TextView) bindings[0]
            );
        // Clears the tags on both views once mapBindings has read them.
        this.recyclerView.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(roots);
        // Schedules the first rebind so that the pending state is cleared once executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Holds the lock while setting the flag, so a concurrent executeBindings clear
                // cannot interleave with this write.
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

    @Override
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
        // Only resets the flag, since neither view takes a value from data.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
