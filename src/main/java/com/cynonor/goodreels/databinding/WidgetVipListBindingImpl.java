/*
 * Fills WidgetVipListBinding's view fields from an inflated tree and runs an empty rebind cycle,
 * since the layout binds no variables. mapBindings fills a 15-slot array using the id table, and
 * the private constructor casts each slot into its parent field. A dirty bit set by invalidateAll
 * is later cleared by executeBindings.
 */
package com.cynonor.goodreels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodreels.R;

public class WidgetVipListBindingImpl extends WidgetVipListBinding {

    /**
     * Null because no included layout gets a binding of its own.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps id to slot. Slot 0 is the root, so slots 1 to 14 plus the root give the 15 passed
        // to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.consDownload, 1);
        sViewsWithIds.put(R.id.ivTopNew, 2);
        sViewsWithIds.put(R.id.tvTitleNew, 3);
        sViewsWithIds.put(R.id.ivCloseNew, 4);
        sViewsWithIds.put(R.id.consVipRechargeTop, 5);
        sViewsWithIds.put(R.id.iv_top, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.tv_des, 8);
        sViewsWithIds.put(R.id.iv_close, 9);
        sViewsWithIds.put(R.id.vipContentLayout, 10);
        sViewsWithIds.put(R.id.statusView, 11);
        sViewsWithIds.put(R.id.memberView, 12);
        sViewsWithIds.put(R.id.mPayNowBottomView, 13);
        sViewsWithIds.put(R.id.mRechargeWebPayView, 14);
    }

    public WidgetVipListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once. For example, the view with id iv_close ends up in
        // bindings[9] and becomes ivClose.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private WidgetVipListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameters, not slot numbers. consDownload is
        // slot 1, but consVipRechargeTop, slot 5, comes second.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (com.cynonor.goodreels.view.recharge.PayNowBottomView) bindings[13]
            , (com.cynonor.goodreels.view.recharge.RechargeWebPayView) bindings[14]
            , (com.cynonor.goodreels.widget.member.RechargeMemberView) bindings[12]
            , (com.cynonor.goodreels.view.StatusView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[0]
            );
        // The root LinearLayout is slot 0; its layout tag only served for mapping, so it is
        // cleared.
        this.vipListRoot.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings, which does nothing but clear the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, and any nonzero value means a rebind is pending.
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
        // There is nothing to store, so true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag, so hasPendingBindings becomes false.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits stay set until invalidateAll in the constructor sets the value to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
