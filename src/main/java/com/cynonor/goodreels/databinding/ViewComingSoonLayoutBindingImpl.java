/*
 * Wires the coming-soon binding without an id table. Because sViewsWithIds is null, mapBindings
 * fills two slots from the views' own binding tags, and the constructor casts slot 1 to the
 * recycler view and slot 0 to the title. No variables are bound, so the only state is a dirty flag
 * that invalidateAll sets, executeBindings clears and hasPendingBindings reads.
 */
package com.cynonor.goodreels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewComingSoonLayoutBindingImpl extends ViewComingSoonLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both tables are null: there are no included layouts and no views located by id alone.
        sViewsWithIds = null;
    }

    public ViewComingSoonLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] views) {
        // Size 2 holds the title and the recycler view, and views[0] is passed on as the root.
        this(bindingComponent, views, mapBindings(bindingComponent, views, 2, sIncludes, sViewsWithIds));
    }
    private ViewComingSoonLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] views, Object[] bindings) {
        super(bindingComponent, views[0], 0
            , (com.cynonor.goodreels.view.GnHorizontalRecyclerView) bindings[1]
            , (android.widget.TextView) bindings[0]
            );
        this.recyclerView.setTag(null);
        // Both tags used during lookup are cleared before setRootTag records this binding on the
        // root views.
        this.tvTitle.setTag(null);
        setRootTag(views);
        // Schedules the first rebind, so hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // No variables exist, so any id is accepted and nothing is stored.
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
            // Clearing the flag completes the rebind, since there are no expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
