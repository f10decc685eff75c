/*
 * Concrete binding for view_delete_bottom_layout that collects four views with mapBindings. It
 * hands three of them to the parent and keeps the inner LinearLayout privately. No variables or
 * observed fields exist, so executeBindings only clears the dirty flag and never writes to a view.
 */
package com.cynonor.goodreels.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public class ViewDeleteBottomLayoutBindingImpl extends ViewDeleteBottomLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the image and text views are found by id, in slots 2 and 3. Slot 0 (the root,
        // stored as viewLine) and slot 1 (the LinearLayout) come from binding tags, so the array
        // has 4 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgDelete, 2);
        sViewsWithIds.put(R.id.tvDelete, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ViewDeleteBottomLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }
    private ViewDeleteBottomLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0]
            , 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[0]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Both tag-found views have their binding tags cleared so the tags are free afterwards,
        // and setRootTag stores this binding on the root.
        this.mboundView1.setTag(null);
        this.viewLine.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the single dirty bit before requestRebind schedules executeBindings.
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
            return true;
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
