/*
 * Concrete binding for activity_play_back_history. A static table assigns slots 1 to 11 to view
 * ids, and mapBindings fills a 12-slot array with slot 0 as the root. The private constructor
 * casts each slot into the parent's fields. mDirtyFlags records whether a rebind is pending.
 * invalidateAll sets the flags and requests a rebind, while executeBindings only clears them, so
 * the assigned model is never written into a view.
 */
package com.cynonor.goodreels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

@SuppressWarnings("unchecked")
public class ActivityPlayBackHistoryBindingImpl extends ActivityPlayBackHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // mapBindings puts each view with one of these ids into the given slot; for example,
        // R.id.recyclerView goes to bindings[3] and becomes recyclerView.
        sViewsWithIds.put(R.id.statusView, 1);
        sViewsWithIds.put(R.id.topView, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.layoutLoading, 4);
        sViewsWithIds.put(R.id.linSerialHistoryTips, 5);
        sViewsWithIds.put(R.id.ivSerialHistoryTipsArrow, 6);
        sViewsWithIds.put(R.id.tvSerialHistoryTips, 7);
        sViewsWithIds.put(R.id.llDelete, 8);
        sViewsWithIds.put(R.id.viewLine, 9);
        sViewsWithIds.put(R.id.imgDelete, 10);
        sViewsWithIds.put(R.id.tvDelete, 11);
    }

    public ActivityPlayBackHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 12 covers root slot 0 plus the eleven id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityPlayBackHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 local fields nothing is observed, which matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (com.cynonor.goodreels.ui.setting.view.HistoryLoadingView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (com.cynonor.goodreels.view.pulllRecyclerview.PullLoadMoreRecyclerView) bindings[3]
            , (com.cynonor.goodreels.view.StatusView) bindings[1]
            , (com.cynonor.goodreels.ui.setting.view.PlayBackTopView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[9]
            );
        // The root is a ConstraintLayout stored as containerView; its plain tag is cleared before
        // setRootTag records this binding on it.
        this.containerView.setTag(null);
        setRootTag(root);
        // Ensures hasPendingBindings is true after construction until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes one bit under the monitor, then requestRebind schedules executeBindings.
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
        // Accepts only variable id 28 plus one, that is 29. A different id, such as the password
        // layout's 28, returns false and leaves the model unchanged.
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
        // No dirty bit or rebind follows, so a new model affects no view until something else
        // triggers executeBindings, and even then nothing is written.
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

    /**
     * Every bit is set from field initialization until the constructor's invalidateAll lowers the
     * value to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
