/*
 * Backs the actor suggestion row binding for a layout whose inflation yields several root views,
 * so it works on a roots array. Views are collected into seven slots and handed to the parent
 * type, and all roots are tagged. It binds no variables, so executeBindings only clears the dirty
 * flag.
 */
package com.cynonor.goodreels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodreels.R;

public class ViewSearchAssociativeActorItemLayoutBindingImpl extends ViewSearchAssociativeActorItemLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only slots 2 to 6 come from ids listed here. Slots 0 and 1 hold views that mapBindings
        // places without an id entry, such as clCover in slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgActor, 2);
        sViewsWithIds.put(R.id.consActorInfo, 3);
        sViewsWithIds.put(R.id.tvActorName, 4);
        sViewsWithIds.put(R.id.tvActorLabel, 5);
        sViewsWithIds.put(R.id.tvBookCount, 6);
    }
    // views
    @NonNull
    private final android.view.View mboundView1;

    public ViewSearchAssociativeActorItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 7, sIncludes, sViewsWithIds));
    }
    private ViewSearchAssociativeActorItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Only the first root goes to the parent type as the binding's root, while setRootTag
        // below receives all of them.
        super(bindingComponent, roots[0], 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.cynonor.goodreels.view.RoundRectImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags on the two views that have no id entry here.
        this.clCover.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts with every bit set; this leaves just bit 0, which
                // executeBindings clears, so hasPendingBindings reads true between the two calls.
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
        // Nothing is stored for any id, and every call returns true.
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
