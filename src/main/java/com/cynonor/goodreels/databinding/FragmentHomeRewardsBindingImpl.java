/*
 * Concrete binding for fragment_home_rewards. Construction maps the view tree into a seven-slot
 * array through the static id table, casts slots 1 to 6 into the six inherited view fields, tags
 * the root and marks the binding dirty. Because executeBindings does nothing but clear the flags,
 * the stored HomeRewardsViewModel never drives any view. setVariable accepts a single id and hands
 * it to the typed setter.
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

public class FragmentHomeRewardsBindingImpl extends FragmentHomeRewardsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; each view field has the slot of its id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.commonWeb, 1);
        sViewsWithIds.put(R.id.loadingLayout, 2);
        sViewsWithIds.put(R.id.loadingView, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
        sViewsWithIds.put(R.id.statusView, 5);
        sViewsWithIds.put(R.id.webContainer, 6);
    }

    public FragmentHomeRewardsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover the root at index 0 and the six ids at indexes 1 to 6 in the table
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentHomeRewardsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable field is registered, consistent with
        // onFieldChange always reporting no change.
        super(bindingComponent, root, 0
            , (com.cynonor.goodreels.view.LollipopFixedWebView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.cynonor.goodreels.view.LoadingCenterView) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (com.cynonor.goodreels.view.StatusView) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
        );
        setRootTag(root);
        // Ordering matters: this call overrides the all-ones initial flag value with 0x2 and
        // queues the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // requestRebind is called outside the lock, so the lock is held only while writing the
        // flag word.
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
        // Any id other than 14 falls through and returns false, telling the caller this layout has
        // no such variable.
        if (14 == variableId) {
            setHomeRewardsViewModel((com.cynonor.goodreels.viewmodels.HomeRewardsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setHomeRewardsViewModel(@Nullable com.cynonor.goodreels.viewmodels.HomeRewardsViewModel homeRewardsViewModel) {
        // Plain assignment with no dirty bit and no rebind, so setting the model is not visible in
        // any view.
        this.mHomeRewardsViewModel = homeRewardsViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // After this runs, hasPendingBindings returns false until invalidateAll sets the flags
            // again.
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
