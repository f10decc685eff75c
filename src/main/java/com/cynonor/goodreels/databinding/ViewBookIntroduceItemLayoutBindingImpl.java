/*
 * Connects the cover-item views to the fields of ViewBookIntroduceItemLayoutBinding. The static
 * table puts three views by id into slots 2 to 4, and mapBindings fills the rest of a five-slot
 * array from tags. The private constructor casts the slots in the parent's argument order, clears
 * the two used tags and calls invalidateAll. A single flag word, guarded by this object's lock,
 * records whether executeBindings still has to run.
 */
package com.cynonor.goodreels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodreels.R;

public class ViewBookIntroduceItemLayoutBindingImpl extends ViewBookIntroduceItemLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // For example R.id.imageLayout goes to slot 3, the plain View passed as imageLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bookImage, 2);
        sViewsWithIds.put(R.id.imageLayout, 3);
        sViewsWithIds.put(R.id.tvBookLabel, 4);
    }

    public ViewBookIntroduceItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Each slot index must match the cast of the same index in the private constructor.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }
    private ViewBookIntroduceItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout and slot 1 the book name; both were located by tag,
        // not id.
        super(bindingComponent, roots[0]
            , 0
            , (com.cynonor.goodreels.view.BookImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.bookImageLayout.setTag(null);
        this.tvBookName.setTag(null);
        setRootTag(roots);
        // Marks the binding dirty so it reports pending work until executeBindings runs.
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
        // Returns true for every id while storing nothing.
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
     * Every bit is set before the constructor body runs; invalidateAll then sets it to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
