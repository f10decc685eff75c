/*
 * Concrete binding for view_task_bubble with no variables or expressions. The static sViewsWithIds
 * table gives each of nine child view ids a slot from 1 to 9. mapBindings fills a ten-slot array
 * whose slot 0 is the root ConstraintLayout. The constructor then hands the slots to the
 * superclass in parameter order rather than slot order. mDirtyFlags is the only mutable state:
 * construction marks it dirty and schedules a rebind, and executeBindings only clears it.
 */
package com.cynonor.goodreels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public class ViewTaskBubbleBindingImpl extends ViewTaskBubbleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutCollapsed, 1);
        sViewsWithIds.put(R.id.imgCollapsedBg, 2);
        sViewsWithIds.put(R.id.consExpanded, 3);
        sViewsWithIds.put(R.id.tvRewardBadge, 4);
        sViewsWithIds.put(R.id.imgArrow, 5);
        sViewsWithIds.put(R.id.imgClose, 6);
        sViewsWithIds.put(R.id.lottieChest, 7);
        sViewsWithIds.put(R.id.tvTimer, 8);
        sViewsWithIds.put(R.id.tvClaim, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewTaskBubbleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] views) {
        // 10 is one slot for the root plus the nine ids in sViewsWithIds; the count must grow if
        // an id is added to the table.
        this(bindingComponent, views, mapBindings(bindingComponent, views, 10, sIncludes, sViewsWithIds));
    }
    private ViewTaskBubbleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] views, Object[] bindings) {
        // Slots are matched by id, not position: slot 3, consExpanded, goes first, and slot 1,
        // layoutCollapsed, goes fifth. Changing either the table or this order alone would hand
        // views to the wrong fields or throw ClassCastException.
        super(bindingComponent, views[0], 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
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
        // Accepts any id and value and returns true; nothing is stored.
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
