/*
 * Supplies the concrete binding for the coin pack layout. The constructor builds a 14-slot
 * bindings array through mapBindings, passes thirteen of the slots to the parent constructor and
 * keeps slot 1 privately as mboundView1. Nothing is read from data into the views. invalidateAll
 * sets the one dirty flag and executeBindings clears it again.
 */
package com.cynonor.goodreels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodreels.R;

public class ViewCoinPackBindingImpl extends ViewCoinPackBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 13 are located by view id, for example iv_coin_pack goes to 2 and
        // tv_up_to_value to 13. Slot 0 is clAll and slot 1 is mboundView1, and neither has an id
        // entry here.
        sViewsWithIds.put(R.id.iv_coin_pack, 2);
        sViewsWithIds.put(R.id.tv_total_coins_end1, 3);
        sViewsWithIds.put(R.id.tv_total_coins, 4);
        sViewsWithIds.put(R.id.tv_total_coins_type, 5);
        sViewsWithIds.put(R.id.tv_total_coins_end, 6);
        sViewsWithIds.put(R.id.tv_coins, 7);
        sViewsWithIds.put(R.id.tv_bonus, 8);
        sViewsWithIds.put(R.id.ll_button, 9);
        sViewsWithIds.put(R.id.tv_price, 10);
        sViewsWithIds.put(R.id.tv_button_type, 11);
        sViewsWithIds.put(R.id.tv_up_to, 12);
        sViewsWithIds.put(R.id.tv_up_to_value, 13);
    }
    /**
     * All bits start set, so hasPendingBindings is true from the start.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Holds the LinearLayout at slot 1. It has no public field in the parent class, so only this
     * class holds a reference to it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ViewCoinPackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The 14 sizes the bindings array for indices 0 to 13, matching the largest slot in
        // sViewsWithIds.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 14, sIncludes, sViewsWithIds));
    }
    private ViewCoinPackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The slots do not follow the parameter order. For example, llButton comes from slot 9,
        // tvBonus from 8 and tvTotalCoinsEnd1 from 3.
        super(bindingComponent, roots[0], 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the tags on the two views located without an id entry, clAll here and mboundView1
        // just below.
        this.clAll.setTag(null);
        // This is assigned after super because a final field can only be set once the parent
        // constructor has run.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(roots);
        // Requests the first binding pass. This reduces the all-ones start value to the single bit
        // 0x1.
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
        // The flag is read under the same lock that executeBindings uses to clear it.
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
