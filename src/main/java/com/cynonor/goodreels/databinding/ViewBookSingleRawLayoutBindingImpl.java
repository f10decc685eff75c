/*
 * Builds the view_book_single_raw_layout binding: it finds both views by their binding tags, hands
 * them to the parent, and keeps one dirty bit. No variables or observed fields exist here.
 * Rebinding only clears that bit and never changes a view.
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

public class ViewBookSingleRawLayoutBindingImpl extends ViewBookSingleRawLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because neither view is looked up by id; mapBindings finds both through tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ViewBookSingleRawLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] views) {
        // Two slots: tvTitle receives slot 0 and recyclerView receives slot 1.
        this(bindingComponent, views, mapBindings(bindingComponent, views, 2, sIncludes, sViewsWithIds));
    }

    private ViewBookSingleRawLayoutBindingImpl(DataBindingComponent bindingComponent, View[] views, Object[] bindings) {
        super(bindingComponent, views[0], 0
                , (GnHorizontalRecyclerView) bindings[1]
                , (TextView) bindings[0]
        );
        // Removes the binding tags mapBindings used to find these views.
        this.recyclerView.setTag(null);
        this.tvTitle.setTag(null);
        // Links the root view to this binding for DataBindingUtil.getBinding.
        setRootTag(views);
        // Sets the bit and schedules a pass; hasPendingBindings is true until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any id while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, because the local field count passed up is 0.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // A pass only resets the bit, since no view depends on any value.
            mDirtyFlags = 0;
        }
    }
}
