/*
 * Wires the book tag aggregation layout, which can have several roots, into the three view fields
 * of its base class. No variables are held, so binding reduces to a dirty flag. The constructor
 * maps three slots, passes them on in the base's field order, clears the tags and starts the first
 * rebind.
 */
package com.cynonor.goodreels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodreels.R;

public class ItemBookTagAggregationBindingImpl extends ItemBookTagAggregationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // bookCover is found by id into slot 2, while slot 0, the ConstraintLayout, and slot 1,
        // the name TextView, come from binding tags.
        sViewsWithIds.put(R.id.bookCover, 2);
    }
    /**
     * -1 sets every bit, so hasPendingBindings stays true until executeBindings stores 0.
     */
    private long mDirtyFlags = -1L;

    public ItemBookTagAggregationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    private ItemBookTagAggregationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (com.cynonor.goodreels.view.RoundRectImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Only the tag-located views have their tags cleared; bookCover was found by id and has
        // none to remove.
        this.coverConstraintLayout.setTag(null);
        this.tvBookName.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flag to 1 and asks the library to schedule executeBindings, which is
                // the only place the flag drops back to 0.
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
}
