/*
 * Concrete binding for the top-ten component, whose layout is handed over as an array of root
 * views rather than a single one. mapBindings fills a two-slot array by view tag. The private
 * constructor passes the text view in slot 0 and the list in slot 1 up to the parent, clears their
 * tags and tags the roots. With no variables, executeBindings only clears the dirty flag.
 */
package com.cynonor.goodreels.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewComponentTopTenBindingImpl extends ViewComponentTopTenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because both views are located by their tags rather than by id.
        sViewsWithIds = null;
    }

    public ViewComponentTopTenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private ViewComponentTopTenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View[] roots, Object[] bindings) {
        // roots[0] becomes the binding's root, so the array must hold at least one view.
        super(bindingComponent, roots[0], 0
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
                // Bit 0 marks the one pending pass, and hasPendingBindings stays true until
                // executeBindings sets the flag back to zero.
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
