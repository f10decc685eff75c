/*
 * Hands the shelf history layout's views to the abstract binding by their positions in one array
 * and tracks pending work in one dirty-flag field. The static table gives each view id an index,
 * mapBindings fills a seven-slot array from it, and the private constructor passes those slots on
 * in field order.
 */
package com.cynonor.goodreels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodreels.R;

public class FragmentHomeShelfHistoryBindingImpl extends FragmentHomeShelfHistoryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 0 is not listed here; for example R.id.statusView maps to 1, so bindings[1]
        // becomes statusView.
        sViewsWithIds.put(R.id.statusView, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.layoutLoading, 3);
        sViewsWithIds.put(R.id.linSerialHistoryTips, 4);
        sViewsWithIds.put(R.id.ivSerialHistoryTipsArrow, 5);
        sViewsWithIds.put(R.id.tvSerialHistoryTips, 6);
    }

    public FragmentHomeShelfHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentHomeShelfHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero tells ViewDataBinding no observable fields are tracked, matching onFieldChange.
        // Slot numbers follow the table: index 5 becomes ivSerialHistoryTipsArrow and index 3
        // layoutLoading.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.cynonor.goodreels.view.pulllRecyclerview.PullLoadMoreRecyclerView) bindings[2]
            , (com.cynonor.goodreels.view.StatusView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.containerView.setTag(null);
        setRootTag(root);
        // The field initializer set mDirtyFlags to all ones after super returned; this replaces it
        // with 0x2, leaving a rebind pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Only id 29 is accepted; any other id returns false and leaves the binding unchanged,
            // and a value of the wrong type fails the cast.
            if (29 == variableId) {
                setPlayBackHistoryModel((com.cynonor.goodreels.viewmodels.PlayBackHistoryModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setPlayBackHistoryModel(@Nullable com.cynonor.goodreels.viewmodels.PlayBackHistoryModel PlayBackHistoryModel) {
        this.mPlayBackHistoryModel = PlayBackHistoryModel;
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
