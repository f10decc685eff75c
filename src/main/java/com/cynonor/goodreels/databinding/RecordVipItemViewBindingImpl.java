/*
 * Looks up eight views of a row showing an icon, a content container and several text amounts. The
 * row is bound into typed superclass fields, and no variables or expressions are involved. The
 * public constructor maps the ids into a 9-slot array, and the private one casts the slots, tags
 * the root and invalidates. invalidateAll, hasPendingBindings and executeBindings share one dirty
 * flag under the instance lock.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cynonor.goodreels.R;
import com.lihang.ShadowLayout;

public class RecordVipItemViewBindingImpl extends RecordVipItemViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; each view field has the slot of its id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgVipIcon, 1);
        sViewsWithIds.put(R.id.layoutContent, 2);
        sViewsWithIds.put(R.id.relAll, 3);
        sViewsWithIds.put(R.id.tvDes, 4);
        sViewsWithIds.put(R.id.tvDiscount, 5);
        sViewsWithIds.put(R.id.tvPayHistoryMoney, 6);
        sViewsWithIds.put(R.id.tvPayNowMoney, 7);
        sViewsWithIds.put(R.id.tvTitle, 8);
    }

    public RecordVipItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: root plus ids 1 to 8. Adding an id to the table needs this count raised to
        // match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private RecordVipItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 must be a ShadowLayout and slot 3 a RelativeLayout; any other class at those ids
        // throws ClassCastException here. Slots left null by mapBindings become null fields.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ShadowLayout) bindings[2]
            , (RelativeLayout) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
        );
        setRootTag(root);
        // Sets the pending bit and schedules the first rebind, which only clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Scheduling is left to the base class; the flag is already set, so hasPendingBindings is
        // true until the pass runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist here, so setting any returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The rebind has nothing to write to the views, so resetting the flag completes it.
            mDirtyFlags = 0;
        }
    }

    /**
     * Every bit set at first; the constructor reduces this to 0x1, and a rebind reduces it to 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
