/*
 * Connects the rewards layout's five id-tagged views to typed fields and keeps a view model
 * reference, with nothing computed from it. The public constructor has mapBindings fill a six-slot
 * array from the root using sViewsWithIds. The private constructor casts slots 1 to 5 into the
 * base constructor, then tags the root and calls invalidateAll. mDirtyFlags is the only state the
 * methods share: invalidateAll sets it and asks for a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is non-zero.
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

public class FragmentNewHomeRewardsBindingImpl extends FragmentNewHomeRewardsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; each view field has the slot of its id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragmentPagerView, 1);
        sViewsWithIds.put(R.id.ruleBtn, 2);
        sViewsWithIds.put(R.id.tabBarLayoutMaskView, 3);
        sViewsWithIds.put(R.id.tabLayout, 4);
        sViewsWithIds.put(R.id.topBarLayout, 5);
    }

    public FragmentNewHomeRewardsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: slot 0 for the root plus the five ids above, the largest being slot 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentNewHomeRewardsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observed local fields. Each cast must match the
        // view class the layout declares for that id, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
        );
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
        // Only this one id is accepted; any other id returns false and leaves the view model field
        // unchanged.
        if (39 == variableId) {
            setUserRewardPageViewModel((com.cynonor.goodreels.viewmodels.UserRewardPageViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setUserRewardPageViewModel(@Nullable com.cynonor.goodreels.viewmodels.UserRewardPageViewModel userRewardPageViewModel) {
        this.mUserRewardPageViewModel = userRewardPageViewModel;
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

    /**
     * This initializer runs after the super constructor returns and before the constructor body,
     * so invalidateAll then replaces the all-ones value with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
