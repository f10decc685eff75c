/*
 * Concrete binding for the search rank item, built from an array of root views. The constructor
 * fills eight slots, with the root ConstraintLayout in slot 0 and seven ids in slots 1 to 7. It
 * passes them all to ViewSearchRankItemBinding, clears the root tag and marks itself dirty. No
 * variables exist, so the dirty-flag word, guarded by a lock on this, is the only state.
 */
package com.cynonor.goodreels.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public class ViewSearchRankItemBindingImpl extends ViewSearchRankItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 come from these ids; slot 0 is left for the root.
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.viewSequence, 2);
        sViewsWithIds.put(R.id.tvSequence, 3);
        sViewsWithIds.put(R.id.tvSearchRankBookName, 4);
        sViewsWithIds.put(R.id.ivRankLogo, 5);
        sViewsWithIds.put(R.id.tvRankSequence, 6);
        sViewsWithIds.put(R.id.flBookTag, 7);
    }

    public ViewSearchRankItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // 8 = the root + the seven mapped ids.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 8, sIncludes, sViewsWithIds));
    }
    private ViewSearchRankItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The order matches the superclass parameters, so slot 0 goes in as clRank and slot 7 as
        // flBookTag ahead of slot 1.
        super(bindingComponent, roots[0], 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.cynonor.goodreels.view.FlowLayout) bindings[7]
            , (com.cynonor.goodreels.view.BookImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[2]
            );
        // clRank is the root, so this clears the root's tag; no separate private root field is
        // needed.
        this.clRank.setTag(null);
        setRootTag(roots);
        // Sets one dirty bit and schedules a pass, so hasPendingBindings returns true until
        // executeBindings runs.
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
        boolean variableSet = true;
            // Every variableId is reported as set; nothing is stored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because zero local fields were declared in the constructor.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view is written; resetting the flags makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
