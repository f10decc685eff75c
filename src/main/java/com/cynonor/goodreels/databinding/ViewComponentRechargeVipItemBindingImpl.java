/*
 * Looks up seven views of the view_component_recharge_vip_item layout through
 * ViewDataBinding.mapBindings and passes them, cast to their declared types, to the abstract
 * parent. Because nothing is bound or observed, one dirty bit drives the cycle. The constructor's
 * invalidateAll sets it and requests a rebind, executeBindings only clears it, and
 * hasPendingBindings is true while it is set.
 */
package com.cynonor.goodreels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public class ViewComponentRechargeVipItemBindingImpl extends ViewComponentRechargeVipItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Values are bindings-array slots; slot 0 is kept for the root ShadowLayout, which has no
        // entry here.
        sViewsWithIds.put(R.id.layout_item, 1);
        sViewsWithIds.put(R.id.tv_free_title, 2);
        sViewsWithIds.put(R.id.tv_free_sub_title, 3);
        sViewsWithIds.put(R.id.layout_right, 4);
        sViewsWithIds.put(R.id.recharge_money, 5);
        sViewsWithIds.put(R.id.recharge_money2, 6);
    }

    public ViewComponentRechargeVipItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] views) {
        // 7 is the array size: the root plus six mapped ids.
        this(bindingComponent, views, mapBindings(bindingComponent, views, 7, sIncludes, sViewsWithIds));
    }
    private ViewComponentRechargeVipItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] views, Object[] bindings) {
        // Arguments follow the parent's field order, not slot order: layoutRight is read from slot
        // 4, rechargeMoney2 from slot 6 and tvFreeTitle from slot 2.
        super(bindingComponent, views[0], 0
            , (com.lihang.ShadowLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.cynonor.goodreels.view.recharge.StrikethroughTextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the root's tag before setRootTag marks the root views with this binding.
        this.layoutContent.setTag(null);
        setRootTag(views);
        // Starts with the dirty bit set so the first scheduled pass runs executeBindings.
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
        // Accepts any id without storing anything and returns true.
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
            // Only clears the dirty bit; no view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
