/*
 * Concrete binding for view_component_book_small_cover. With no id table, mapBindings finds both
 * views through their binding tags and places the title text in slot 0 and the recycler view in
 * slot 1. The dirty flag records only that a rebind was requested. executeBindings clears it and
 * changes no view, as there are no bound expressions.
 */
package com.cynonor.goodreels.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.view.GnHorizontalRecyclerView;

public class ViewComponentBookSmallCoverBindingImpl extends ViewComponentBookSmallCoverBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because both views are located through tags rather than by id.
        sViewsWithIds = null;
    }

    public ViewComponentBookSmallCoverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Two slots, one per view handed to the superclass.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private ViewComponentBookSmallCoverBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The first of the roots becomes the binding's root view.
        super(bindingComponent, roots[0], 0
            , (GnHorizontalRecyclerView) bindings[1]
            , (TextView) bindings[0]
            );
        // Both views were found through tags, so their tags are cleared once mapped.
        this.recyclerView.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(roots);
        // Marks the binding dirty with value 1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is only read or written while holding this instance's lock.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id without storing a value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only the flag is reset. No expressions mean nothing else is applied.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
