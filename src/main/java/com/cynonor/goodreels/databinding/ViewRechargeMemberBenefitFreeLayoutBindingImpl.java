/*
 * Concrete binding for the free benefit layout. A single pass collects the root and nine
 * id-bearing views into a ten-slot array, the parent receives them in its own order, and the root
 * is tagged with this binding. The layout has no variables or observables, so rebinding only sets
 * and clears one dirty flag.
 */
package com.cynonor.goodreels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public class ViewRechargeMemberBenefitFreeLayoutBindingImpl extends ViewRechargeMemberBenefitFreeLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // For example, tvRightLabel maps to 9, so that TextView becomes bindings[9] and is passed
        // to the parent as tvRightLabel; slot 0 is reserved for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.memberViewBgNew, 1);
        sViewsWithIds.put(R.id.imgRightNew, 2);
        sViewsWithIds.put(R.id.viewTopBg, 3);
        sViewsWithIds.put(R.id.tvTitleNew, 4);
        sViewsWithIds.put(R.id.tvSubTitleNew2, 5);
        sViewsWithIds.put(R.id.tvSubTitleNew3, 6);
        sViewsWithIds.put(R.id.mBenefitsView, 7);
        sViewsWithIds.put(R.id.memberViewSelect, 8);
        sViewsWithIds.put(R.id.tvRightLabel, 9);
    }

    public ViewRechargeMemberBenefitFreeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root in slot 0 plus the nine mapped ids in slots 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewRechargeMemberBenefitFreeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0], the root, fills memberViewLayoutNew; the other views follow the parent's
        // alphabetical parameter list, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.cynonor.goodreels.widget.member.MemberBenefitsView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[3]
            );
        // Drops the layout tag that mapBindings read from the root.
        this.memberViewLayoutNew.setTag(null);
        setRootTag(root);
        // Marks everything dirty and queues a rebind, so a new binding starts with a pending
        // rebind.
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
            // Any set bit counts as pending, and the lock keeps this read consistent with
            // invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever calls for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
