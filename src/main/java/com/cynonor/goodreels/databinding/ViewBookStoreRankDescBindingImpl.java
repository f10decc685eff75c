/*
 * Concrete binding for the rank description layout. mapBindings fills two slots, and the
 * constructor hands them to the base class, tags the roots with this binding and schedules a first
 * rebind. The dirty flag is guarded by the instance lock. It only moves between set and cleared,
 * because no variables or observed fields drive any view update.
 */
package com.cynonor.goodreels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewBookStoreRankDescBindingImpl extends ViewBookStoreRankDescBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, both views are found through their tags.
        sViewsWithIds = null;
    }

    public ViewBookStoreRankDescBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Two slots: index 0 becomes tvDesc and index 1 becomes arrow. This is the reverse of the
        // order of the base constructor's arguments.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private ViewBookStoreRankDescBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[0]
            );
        this.arrow.setTag(null);
        // Both tags are reset, because each one was used only to find its view.
        this.tvDesc.setTag(null);
        // Stores this binding on the root views so it can be retrieved from them later.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier value. The single bit is enough because there is nothing
                // finer to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use to write the
            // flag.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
