/*
 * Supplies the concrete binding for the ad-unlock top layout. It locates the seven views once
 * through mapBindings, hands them to the parent constructor and keeps one dirty flag. Nothing is
 * read from data into the views. invalidateAll sets the flag, hasPendingBindings reports it and
 * executeBindings clears it.
 */
package com.cynonor.goodreels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodreels.R;

public class ViewAdUnlockTopLayoutBindingImpl extends ViewAdUnlockTopLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps view ids to slots in the bindings array, from containerView at slot 2 to img_arrow
        // at slot 6. Slots 0 and 1 have no entry here, so mapBindings fills them without an id
        // lookup.
        sViewsWithIds.put(R.id.containerView, 2);
        sViewsWithIds.put(R.id.tv_ad_title, 3);
        sViewsWithIds.put(R.id.tv_ad_sub_title, 4);
        sViewsWithIds.put(R.id.tv_ad_sub_title_count, 5);
        sViewsWithIds.put(R.id.img_arrow, 6);
    }
    /**
     * Every bit starts set, so the binding counts as pending before invalidateAll narrows the flag
     * to a single bit.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewAdUnlockTopLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The 7 is the length of the bindings array, one slot for each index from 0 to 6.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 7, sIncludes, sViewsWithIds));
    }
    private ViewAdUnlockTopLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Argument order must match the parent constructor. For example, bindings[2] becomes
        // containerView and bindings[0] becomes unlockView.
        super(bindingComponent, roots[0], 0
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tags on the two views that have no entry in sViewsWithIds.
        this.imgLeft.setTag(null);
        this.unlockView.setTag(null);
        setRootTag(roots);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs at least once
        // after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This write happens under the same lock that executeBindings uses, so a clear
                // cannot interleave with a set.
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
