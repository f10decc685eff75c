/*
 * Builds the title-and-list binding from the inflated root views and keeps a one-word
 * pending-rebind flag. With no id table, mapBindings fills both slots of a two-entry array from
 * view tags, and the private constructor casts them, clears those tags and marks everything dirty.
 * invalidateAll, hasPendingBindings and executeBindings set, read and clear that flag under this
 * object's lock.
 */
package com.cynonor.goodreels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewBookDoubleRawLayoutBindingImpl extends ViewBookDoubleRawLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null means no view is looked up by id; each slot comes from a tag.
        sViewsWithIds = null;
    }

    public ViewBookDoubleRawLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private ViewBookDoubleRawLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the binding root; slot 1 holds the list and slot 0 the title.
        super(bindingComponent, roots[0]
            , 0
            , (com.cynonor.goodreels.view.GnHorizontalRecyclerView) bindings[1]
            , (android.widget.TextView) bindings[0]
            );
        this.recyclerView.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(roots);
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
        // Accepts any id without keeping the value, since executeBindings uses none.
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
    /**
     * All bits set until the constructor's invalidateAll replaces it with 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
