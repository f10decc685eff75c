/*
 * Concrete binding for view_component_one_times_three that only wires its title TextView and
 * RecyclerView into the superclass and binds no data. Construction maps the views, clears their
 * tags, tags the root and marks every binding dirty. After that, executeBindings does nothing
 * except clear mDirtyFlags under the instance lock, and neither variables nor field changes can
 * set it again.
 */
package com.cynonor.goodreels.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ViewComponentOneTimesThreeBindingImpl extends ViewComponentOneTimesThreeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public ViewComponentOneTimesThreeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        // The array size of 2 matches the two slots the private constructor reads: slot 0 becomes
        // tvTitle and slot 1 becomes recyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewComponentOneTimesThreeBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        super(bindingComponent, root[0], 0
            , (RecyclerView) bindings[1]
            , (TextView) bindings[0]
            );
        this.recyclerView.setTag(null);
        // Both bound views get their tags reset once they have been read out of the bindings
        // array.
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0 alone is enough to make hasPendingBindings report true until
                // executeBindings runs.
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
        // Returns true without keeping the value, whatever variableId is passed.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since localFieldCount is 0 and no field is observed.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set at first; the constructor's invalidateAll replaces this with 0x1 before any
     * rebind happens.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
