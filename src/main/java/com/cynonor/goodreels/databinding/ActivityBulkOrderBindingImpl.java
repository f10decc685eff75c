/*
 * Concrete binding for activity_bulk_order that maps views by index and tracks pending rebinds
 * with a dirty-flag bitmask. The public constructor has mapBindings walk the root and fill a
 * 13-slot array. The private constructor then casts each slot into the parent's view fields.
 * setVariable routes variable id 1 to setBulkOrderViewModel, and executeBindings only clears the
 * flags, so the stored model updates no views here.
 */
package com.cynonor.goodreels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public class ActivityBulkOrderBindingImpl extends ActivityBulkOrderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Links each layout id to its slot in the bindings array. Slot 0 is the root, so the 12
        // ids fill slots 1 to 12, which is why mapBindings is given a size of 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleCommonView, 1);
        sViewsWithIds.put(R.id.tvMsg, 2);
        sViewsWithIds.put(R.id.tvTopCoins, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.tvCoins, 5);
        sViewsWithIds.put(R.id.tvCoinsTip, 6);
        sViewsWithIds.put(R.id.tvBonus, 7);
        sViewsWithIds.put(R.id.tvBonusTip, 8);
        sViewsWithIds.put(R.id.shadowLayout, 9);
        sViewsWithIds.put(R.id.coinsLayout, 10);
        sViewsWithIds.put(R.id.tvBuyMore, 11);
        sViewsWithIds.put(R.id.tvBuyMoreTip, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityBulkOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityBulkOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: no observable fields are tracked, which is consistent
        // with onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.lihang.ShadowLayout) bindings[9]
            , (com.cynonor.goodreels.view.common.TitleCommonView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so a later bind call on the same view can find
        // it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks everything dirty; any nonzero value makes hasPendingBindings
                // return true until executeBindings resets it to zero.
                mDirtyFlags = 0x2L;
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
        // Id 1 is the only variable this layout accepts; any other id returns false to tell the
        // caller it was not taken.
        if (1 == variableId) {
            setBulkOrderViewModel((com.cynonor.goodreels.viewmodels.BulkOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBulkOrderViewModel(@Nullable com.cynonor.goodreels.viewmodels.BulkOrderViewModel BulkOrderViewModel) {
        // Only stores the model; it sets no dirty bit and requests no rebind.
        this.mBulkOrderViewModel = BulkOrderViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the only work done, so a pending rebind completes without
            // touching any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
