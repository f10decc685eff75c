/*
 * Concrete binding for item_original_cover_view that is built from an array of root views instead
 * of a single root. mapBindings fills two slots with no id table, and the private constructor
 * casts them to itemCover and itemSelected. invalidateAll then marks the binding dirty and
 * requests a rebind, and executeBindings only clears mDirtyFlags.
 */
package com.cynonor.goodreels.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemOriginalCoverViewBindingImpl extends ItemOriginalCoverViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemOriginalCoverViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private ItemOriginalCoverViewBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the base-class root, so getRoot sees only the first view. Slot 0 is
        // cast to BookImageView and slot 1 to RelativeLayout.
        super(bindingComponent, roots[0], 0
            , (com.cynonor.goodreels.view.BookImageView) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // Both views have their tags cleared, and setRootTag then registers this binding on every
        // root in the array.
        this.itemCover.setTag(null);
        this.itemSelected.setTag(null);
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
