/*
 * Binds the update layout, which exposes no view fields: the id table is empty and only the root
 * fills the single slot. A SettingViewModel passed through setVariable or setUpdateViewModel is
 * kept in the inherited field. invalidateAll raises a dirty bit and requests a rebind, and
 * executeBindings clears it without touching any view.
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
import com.cynonor.goodreels.viewmodels.SettingViewModel;

public class ActivityUpdateBindingImpl extends ActivityUpdateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; each view field has the slot of its id.
        sViewsWithIds = new android.util.SparseIntArray();
    }

    public ActivityUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, holding only the root, since no ids are registered.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ActivityUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes no view arguments, so nothing is read from the mapped array.
        super(bindingComponent, root, 0
        );
        setRootTag(root);
        // Sets one dirty bit so the first rebind has work pending.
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
        // Only id 38 is accepted, and the value must be a SettingViewModel or null; other ids
        // return false.
        if (38 == variableId) {
            setUpdateViewModel((SettingViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setUpdateViewModel(@Nullable SettingViewModel updateViewModel) {
        // Stores the model without marking anything dirty.
        this.mUpdateViewModel = updateViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Held under the same lock as invalidateAll and hasPendingBindings.
            mDirtyFlags = 0;
        }
    }

    /**
     * Replaced by invalidateAll during construction.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
