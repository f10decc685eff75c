/*
 * Ties the views of the download-complete screen to the fields of ActivityDownloadCompleteBinding
 * and holds an optional DownloadCompleteViewModel. The public constructor walks the inflated tree
 * once through mapBindings, which uses sViewsWithIds to put each view into a numbered slot. It
 * then passes those slots in order to the parent constructor. After that, mDirtyFlags drives the
 * rebind cycle: invalidateAll sets it and schedules a rebind, hasPendingBindings reads it, and
 * executeBindings clears it without writing to any view.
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

public class ActivityDownloadCompleteBindingImpl extends ActivityDownloadCompleteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; each view field has the slot of its id.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must match the bindings[] indexes cast in the private constructor. If one
        // is moved without the other, the wrong view is cast, or the cast fails.
        sViewsWithIds.put(R.id.fileSizeLayout, 1);
        sViewsWithIds.put(R.id.llDelete, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.statusView, 4);
        sViewsWithIds.put(R.id.topView, 5);
    }

    public ActivityDownloadCompleteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count is 6 because slot 0 is the root and the five ids above fill slots 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityDownloadCompleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.cynonor.goodreels.ui.setting.view.FileSizeLayout) bindings[1]
            , (com.cynonor.goodreels.ui.setting.view.DeleteBottomView) bindings[2]
            , (com.cynonor.goodreels.view.pulllRecyclerview.PullLoadMoreRecyclerView) bindings[3]
            , (com.cynonor.goodreels.view.StatusView) bindings[4]
            , (com.cynonor.goodreels.ui.setting.view.PlayBackTopView) bindings[5]
        );
        // Tagging the root lets a later bind on the same view find this binding instead of mapping
        // the tree again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value works here: hasPendingBindings stays true until executeBindings
            // sets the flags back to 0.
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
        // Only id 5 is accepted. The cast throws ClassCastException for a value of any other type,
        // and returning false for other ids tells the caller that the variable is not used here.
        if (5 == variableId) {
            setDownloadCompleteViewModel((com.cynonor.goodreels.viewmodels.DownloadCompleteViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setDownloadCompleteViewModel(@Nullable com.cynonor.goodreels.viewmodels.DownloadCompleteViewModel downloadCompleteViewModel) {
        // Only stores the reference. No dirty bit is set and no rebind is requested, and
        // executeBindings reads nothing from this field.
        this.mDownloadCompleteViewModel = downloadCompleteViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
