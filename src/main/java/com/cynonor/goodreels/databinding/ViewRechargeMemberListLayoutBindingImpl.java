/*
 * Wires the list layout's nine views into the fields declared by its base binding. mapBindings
 * walks the inflated tree into a nine-slot array, and the private constructor casts each slot to
 * its view type. The layout binds no variables and observes no fields, so executeBindings only
 * clears the dirty flag that invalidateAll sets.
 */
package com.cynonor.goodreels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public class ViewRechargeMemberListLayoutBindingImpl extends ViewRechargeMemberListLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Values are array slots. Slot 0 is left for the root view (vipListRoot), so these ids run
        // from 1 to 8.
        sViewsWithIds.put(R.id.llContent, 1);
        sViewsWithIds.put(R.id.ivTop, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvDes, 4);
        sViewsWithIds.put(R.id.ivClose, 5);
        sViewsWithIds.put(R.id.memberView, 6);
        sViewsWithIds.put(R.id.mPayNowBottomView, 7);
        sViewsWithIds.put(R.id.mRechargeWebPayView, 8);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewRechargeMemberListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewRechargeMemberListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the super constructor's parameter order: ivClose is mapped to 5
        // above, so bindings[5] comes first. A mismatch would fail the cast or put the wrong view
        // in a field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (com.cynonor.goodreels.view.recharge.PayNowBottomView) bindings[7]
            , (com.cynonor.goodreels.view.recharge.RechargeWebPayView) bindings[8]
            , (com.cynonor.goodreels.widget.member.RechargeMemberView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the plain tag on the root view after mapBindings has used it to locate that view.
        this.vipListRoot.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and schedules the first rebind.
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
            // There is nothing to push to the views. Resetting to 0 is what makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
}
