/*
 * Wires the store layout's views into the abstract binding through an id-to-index table and tracks
 * pending updates in one dirty-flag field. mapBindings gathers seven views: the six listed ids
 * plus slot 0, a CoordinatorLayout kept only in the private mboundView0. The HomeStoreViewModel is
 * stored but applied to no view, so executeBindings just resets the flag.
 */
package com.cynonor.goodreels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodreels.R;

public class FragmentHomeStoreNewBindingImpl extends FragmentHomeStoreNewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contentLayout, 1);
        // Indices set the constructor's slots: R.id.viewpager gets 2, so bindings[2] becomes
        // viewpager, and gradient_mask at 3 becomes gradientMask.
        sViewsWithIds.put(R.id.viewpager, 2);
        sViewsWithIds.put(R.id.gradient_mask, 3);
        sViewsWithIds.put(R.id.tabLayout, 4);
        sViewsWithIds.put(R.id.statusView, 5);
        sViewsWithIds.put(R.id.view_pendant, 6);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentHomeStoreNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentHomeStoreNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, so onFieldChange never has work.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.view.View) bindings[3]
            , (com.cynonor.goodreels.view.StatusView) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (com.cynonor.goodreels.view.common.PendantView) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Its tag is cleared once mapBindings has placed it in slot 0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer filled mDirtyFlags with ones; 0x2 replaces that, so
        // hasPendingBindings reports true until the first executeBindings.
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
            // Id 37 is the only accepted variable; other ids return false without changing
            // anything.
            if (37 == variableId) {
                setStoreViewModel((com.cynonor.goodreels.viewmodels.HomeStoreViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setStoreViewModel(@Nullable com.cynonor.goodreels.viewmodels.HomeStoreViewModel StoreViewModel) {
        this.mStoreViewModel = StoreViewModel;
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
