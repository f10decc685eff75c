/*
 * Finds the views of the view_component_recharge_vip_dark_item layout with
 * ViewDataBinding.mapBindings and hands them to the abstract parent's constructor. Nothing is
 * bound or observed, so a single dirty bit carries the rebind cycle: invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is still
 * set.
 */
package com.cynonor.goodreels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public class ViewComponentRechargeVipDarkItemBindingImpl extends ViewComponentRechargeVipDarkItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is the slot in the bindings array where mapBindings stores the view with that
        // id, with slot 0 left for the root; the private constructor reads slots by these numbers,
        // so changing one here means changing the matching cast there.
        sViewsWithIds.put(R.id.leftContent, 1);
        sViewsWithIds.put(R.id.tv_free_title, 2);
        sViewsWithIds.put(R.id.tv_free_sub_title, 3);
        sViewsWithIds.put(R.id.tv_free_sub_bottom_title, 4);
        sViewsWithIds.put(R.id.recharge_money, 5);
    }

    public ViewComponentRechargeVipDarkItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] views) {
        // 6 sizes the bindings array: the root plus the five ids above.
        this(bindingComponent, views, mapBindings(bindingComponent, views, 6, sIncludes, sViewsWithIds));
    }
    private ViewComponentRechargeVipDarkItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] views, Object[] bindings) {
        // Arguments follow the parent's field order, not slot order, so for example rechargeMoney
        // comes from slot 5 and tvFreeTitle from slot 2.
        super(bindingComponent, views[0], 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the root's tag before setRootTag marks the root views with this binding.
        this.layoutItem.setTag(null);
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
        // Ignores both arguments and reports any id as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the dirty bit; no view is updated here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
