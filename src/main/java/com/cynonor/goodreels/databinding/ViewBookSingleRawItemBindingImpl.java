/*
 * Builds the view_book_single_raw_item binding: it finds the seven views once, passes them up to
 * the parent's fields, and tracks a single dirty bit. No variables or observed fields exist here.
 * invalidateAll, requestRebind and executeBindings therefore only set and clear that bit and never
 * write to a view.
 */
package com.cynonor.goodreels.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.BookImageView;

public class ViewBookSingleRawItemBindingImpl extends ViewBookSingleRawItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array that mapBindings fills. Slots 0 to 2 are missing here,
     * so those views are found through their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x1, and
     * executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.bookImage, 3);
        sViewsWithIds.put(R.id.imgBookViewCount, 4);
        sViewsWithIds.put(R.id.tvBookViewCount, 5);
        sViewsWithIds.put(R.id.imageLayout, 6);
    }

    public ViewBookSingleRawItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] views) {
        // Seven slots, indexed 0 to 6. For example, R.id.imageLayout maps to 6, so imageLayout
        // receives bindings[6]. An id the layout lacks leaves its slot null.
        this(bindingComponent, views, mapBindings(bindingComponent, views, 7, sIncludes, sViewsWithIds));
    }

    private ViewBookSingleRawItemBindingImpl(DataBindingComponent bindingComponent, View[] views, Object[] bindings) {
        super(bindingComponent, views[0], 0,
                (BookImageView) bindings[3], (ConstraintLayout) bindings[0], (View) bindings[6],
                (ImageView) bindings[4], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[5]);
        // Clears the tags that mapBindings read to locate these three tag-found views.
        this.bookImageLayout.setTag(null);
        this.tvBookLabel.setTag(null);
        this.tvBookName.setTag(null);
        // Marks the root view with this binding so DataBindingUtil.getBinding can return it from
        // that view.
        setRootTag(views);
        // Schedules the first pass; hasPendingBindings reports true until executeBindings runs.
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
        // Returns true for every id and keeps nothing, so the result does not show whether a
        // variable exists.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A local field count of 0 was passed up, so no field is observed and no change triggers a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the bit is all a pass does, since no view depends on any value.
            mDirtyFlags = 0;
        }
    }
}
