/*
 * Concrete binding for view_task_center_earn_layout with no variables or expressions.
 * sViewsWithIds gives nine child ids the slots 1 to 9. mapBindings fills a ten-slot array with the
 * root ConstraintLayout in slot 0. The constructor passes the slots to the superclass in parameter
 * order and keeps the root in mboundView0. Only mDirtyFlags changes after construction:
 * invalidateAll sets it and requests a rebind, and executeBindings resets it to zero without
 * updating any view.
 */
package com.cynonor.goodreels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public class ViewTaskCenterEarnLayoutBindingImpl extends ViewTaskCenterEarnLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bookImage, 1);
        sViewsWithIds.put(R.id.viewClick, 2);
        sViewsWithIds.put(R.id.conTaskBtn, 3);
        sViewsWithIds.put(R.id.tvNoAdView, 4);
        sViewsWithIds.put(R.id.llAdLayout, 5);
        sViewsWithIds.put(R.id.imgAdLabel, 6);
        sViewsWithIds.put(R.id.tvAdTitle, 7);
        sViewsWithIds.put(R.id.tvAdSubTitle, 8);
        sViewsWithIds.put(R.id.imgClose, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewTaskCenterEarnLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] views) {
        // 10 is the root slot plus the nine ids in sViewsWithIds.
        this(bindingComponent, views, mapBindings(bindingComponent, views, 10, sIncludes, sViewsWithIds));
    }
    private ViewTaskCenterEarnLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] views, Object[] bindings) {
        // Slot order differs from parameter order: slot 1, bookImage, goes first, slot 9,
        // imgClose, goes fourth, and slot 2, viewClick, goes last; editing one side alone
        // misassigns views or fails a cast.
        super(bindingComponent, views[0], 0
            , (com.cynonor.goodreels.view.BookImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the mapping step read from the root; setRootTag then links the views to
        // this binding.
        this.mboundView0.setTag(null);
        setRootTag(views);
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
