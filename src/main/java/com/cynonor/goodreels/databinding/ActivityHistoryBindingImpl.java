/*
 * Produces the concrete binding for the history screen: five views are mapped by id into slots and
 * passed to ActivityHistoryBinding, and a HistoryViewModel can be attached. setVariable routes id
 * 43 to setHistoryViewModel, which only stores the model. The dirty flag marks a rebind as pending
 * from invalidateAll until executeBindings clears it, and no view is written from the model.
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

public class ActivityHistoryBindingImpl extends ActivityHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; each view field has the slot of its id.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must match the bindings[] indexes cast in the private constructor.
        sViewsWithIds.put(R.id.btnMoreBonus, 1);
        sViewsWithIds.put(R.id.flRoot, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.statusView, 4);
        sViewsWithIds.put(R.id.titleCommonView, 5);
    }

    public ActivityHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root at 0 plus the five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (com.cynonor.goodreels.view.pulllRecyclerview.PullLoadMoreRecyclerView) bindings[3]
            , (com.cynonor.goodreels.view.StatusView) bindings[4]
            , (com.cynonor.goodreels.view.common.TitleCommonView) bindings[5]
        );
        // The root tag lets a later bind on this view return this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Nonzero, so hasPendingBindings reports true until the next executeBindings.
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
        // Only id 43 is accepted. A value of another type makes the cast throw, and other ids
        // return false.
        if (43 == variableId) {
            setHistoryViewModel((com.cynonor.goodreels.viewmodels.HistoryViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setHistoryViewModel(@Nullable com.cynonor.goodreels.viewmodels.HistoryViewModel historyViewModel) {
        // Stores the model only. No flag is set and no rebind is requested, and executeBindings
        // never reads it.
        this.mHistoryViewModel = historyViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound from the model, so only the pending flag is reset.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
