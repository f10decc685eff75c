/*
 * Concrete binding for the rank column title layout. It finds the one bound view, stores the
 * binding on the root and tracks a dirty flag. The flag is set on invalidation and cleared when
 * bindings execute. Since setVariable stores nothing and no fields are observed, executing
 * bindings does nothing except clear the flag.
 */
package com.cynonor.goodreels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewBookStoreRankColumnTitleBindingImpl extends ViewBookStoreRankColumnTitleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id table, so mapBindings finds the one view by its
        // tag alone.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewBookStoreRankColumnTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // One slot is allocated. Slot 0 holds the TabLayout handed to the base constructor.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 1, sIncludes, sViewsWithIds));
    }
    private ViewBookStoreRankColumnTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (com.google.android.material.tabs.TabLayout) bindings[0]
            );
        // Clears the tag that mapBindings used to find the view, now that tabLayout holds the
        // reference.
        this.tabLayout.setTag(null);
        setRootTag(roots);
        // This runs after the field initializer has set mDirtyFlags to all ones. It replaces that
        // value with 1 and schedules a rebind.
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
        // Accepts any id and ignores the value. Nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered zero local fields, so no observable change ever triggers a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag to 0 is the whole effect. After this, hasPendingBindings returns
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
