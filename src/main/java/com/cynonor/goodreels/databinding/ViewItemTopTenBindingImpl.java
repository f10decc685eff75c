/*
 * Concrete binding for the top-ten item, built from an array of root views. mapBindings fills a
 * four-slot array, with slots 0 to 2 found by tag and slot 3 by the cover's id. The constructor
 * hands them to the parent in its parameter order, clears the three tags, tags the roots and marks
 * the binding dirty. With no variables, executeBindings only clears the flag.
 */
package com.cynonor.goodreels.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public class ViewItemTopTenBindingImpl extends ViewItemTopTenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the cover lacks a binding tag, so its id sends it to the last slot, index 3, and
        // the array needs four entries.
        sViewsWithIds.put(R.id.cover, 3);
    }

    public ViewItemTopTenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }
    private ViewItemTopTenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.cynonor.goodreels.view.RoundRectImageView) bindings[3]
            , (android.widget.ImageView) bindings[0]
            );
        // The cover is not cleared because mapBindings found it by id, not by tag.
        this.bookName.setTag(null);
        this.clCover.setTag(null);
        this.ivTopNum.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0, replacing the all-ones initial value, so hasPendingBindings returns
                // true until executeBindings resets it to zero.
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
