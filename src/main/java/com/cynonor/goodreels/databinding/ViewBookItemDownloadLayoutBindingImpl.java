/*
 * Fills the download item binding from a single root view. A static table gives each id'd view a
 * slot, mapBindings walks the root into a ten-slot array, and the constructor passes those slots
 * to the parent in its parameter order. With no variables or observable fields, invalidateAll sets
 * the dirty flag and executeBindings clears it without touching any view.
 */
package com.cynonor.goodreels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodreels.R;

@SuppressWarnings("unchecked")
public class ViewBookItemDownloadLayoutBindingImpl extends ViewBookItemDownloadLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root ConstraintLayout, so the nine ids take slots 1 to 9, which
        // gives the array size of 10 used below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llItemTitle, 1);
        sViewsWithIds.put(R.id.imgSelect, 2);
        sViewsWithIds.put(R.id.bookViewCover, 3);
        sViewsWithIds.put(R.id.imageLayout, 4);
        sViewsWithIds.put(R.id.llTaskCountLayout, 5);
        sViewsWithIds.put(R.id.tvTaskCount, 6);
        sViewsWithIds.put(R.id.tvBookName, 7);
        sViewsWithIds.put(R.id.tvBookIntroduce, 8);
        sViewsWithIds.put(R.id.tvBookSize, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewBookItemDownloadLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewBookItemDownloadLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are reordered from the slot table into parameter order. For example,
        // bookViewCover is the first argument but comes from slot 3, and tvBookSize, the eighth,
        // comes from slot 9.
        super(bindingComponent, root, 0
            , (com.cynonor.goodreels.view.BookImageView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root has no public field, so it is kept here, and its tag is cleared once
        // mapBindings has read it.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Returns true for any variable id even though nothing is stored, since the layout
        // declares none.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered (the local field count is 0), so a change never triggers a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
