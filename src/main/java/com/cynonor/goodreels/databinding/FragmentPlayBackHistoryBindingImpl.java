/*
 * Concrete binding for the play-back history layout: it maps seven id-tagged views into the base
 * fields and stores the view model without binding any value to the views. Construction has
 * mapBindings fill an eight-slot array from the root, casts slots 1 to 7 in the base constructor's
 * order, tags the root and calls invalidateAll. invalidateAll, executeBindings and
 * hasPendingBindings set, clear and read mDirtyFlags under the instance lock.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cynonor.goodreels.R;

public class FragmentPlayBackHistoryBindingImpl extends FragmentPlayBackHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; each view field has the slot of its id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.containerView, 1);
        sViewsWithIds.put(R.id.imgDelete, 2);
        sViewsWithIds.put(R.id.linSerialHistoryTips, 3);
        sViewsWithIds.put(R.id.llDelete, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.statusView, 6);
        sViewsWithIds.put(R.id.tvDelete, 7);
    }

    public FragmentPlayBackHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover the root and the seven ids; recyclerView, for instance, lands in slot
        // 5 and is cast to PullLoadMoreRecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentPlayBackHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.cynonor.goodreels.view.pulllRecyclerview.PullLoadMoreRecyclerView) bindings[5]
            , (com.cynonor.goodreels.view.StatusView) bindings[6]
            , (android.widget.TextView) bindings[7]
        );
        // Tags the root before the first rebind is requested, so the binding can be looked up from
        // its root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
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
        if (22 == variableId) {
            setPlayBackHistoryModel((com.cynonor.goodreels.viewmodels.PlayBackHistoryModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setPlayBackHistoryModel(@Nullable com.cynonor.goodreels.viewmodels.PlayBackHistoryModel playBackHistoryModel) {
        // Only stores the reference; mDirtyFlags is untouched, so this call alone leaves
        // hasPendingBindings as it was.
        this.mPlayBackHistoryModel = playBackHistoryModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the constructor registers zero observed fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole rebind; no view is written to, and
            // hasPendingBindings stays false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
