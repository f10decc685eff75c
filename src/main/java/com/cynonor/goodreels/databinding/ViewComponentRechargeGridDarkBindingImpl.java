/*
 * Looks up eleven views of a grid cell with price, coin and bonus text and binds them into typed
 * superclass fields. These are three ConstraintLayouts, a LinearLayout, six TextViews and a plain
 * View. No variables or expressions are bound. The public constructor builds a 12-slot array with
 * mapBindings, and the private one casts the slots, tags the root and invalidates. That leaves a
 * single dirty bit, which executeBindings later clears under the instance lock.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cynonor.goodreels.R;

public class ViewComponentRechargeGridDarkBindingImpl extends ViewComponentRechargeGridDarkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; each view field has the slot of its id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.coinsAndBonusLayout, 1);
        sViewsWithIds.put(R.id.itemBottomLayout, 2);
        sViewsWithIds.put(R.id.itemContentView, 3);
        sViewsWithIds.put(R.id.llBonusLayout, 4);
        sViewsWithIds.put(R.id.tvBonusCount, 5);
        sViewsWithIds.put(R.id.tvBonusCountUnit, 6);
        sViewsWithIds.put(R.id.tvCoinsCount, 7);
        sViewsWithIds.put(R.id.tvCoinsCountUnit, 8);
        sViewsWithIds.put(R.id.tvPrice, 9);
        sViewsWithIds.put(R.id.tvRightTopBonus, 10);
        sViewsWithIds.put(R.id.viewBgLine, 11);
    }

    public ViewComponentRechargeGridDarkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: root at 0 and ids 1 to 11. The count must stay one above the highest table
        // number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ViewComponentRechargeGridDarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 3 must all be ConstraintLayouts. Slot 11 is cast only to View, so any view
        // class at that id is accepted. A null slot becomes a null field.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (View) bindings[11]
        );
        setRootTag(root);
        // Must follow setRootTag and the field initializer: it sets the flag to 0x1 and schedules
        // the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The base class decides when the rebind runs; until then hasPendingBindings stays true.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Locked read, so a write from invalidateAll on another thread is seen.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist for this layout, so any id gets false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass has nothing to write to the views; clearing the flag completes it.
            mDirtyFlags = 0;
        }
    }

    /**
     * All ones before the constructor body, 0x1 after invalidateAll, 0 after a rebind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
