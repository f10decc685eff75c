/*
 * Concrete binding for the user reward page that turns the inflated layout's tagged views into the
 * base class fields and keeps a dirty-flag word for pending rebinds. Construction runs mapBindings
 * over the root, passes the resulting array to the base constructor in a fixed index order, tags
 * the root with this binding and schedules a first rebind. The view-model setter only stores the
 * reference and executeBindings only clears the flags, so no view is updated from the view model.
 */
package com.cynonor.goodreels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public class ActivityUserRewardPageBindingImpl extends ActivityUserRewardPageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root ConstraintLayout, so ids take 1 to 7; R.id.back_btn, for
        // example, maps to 4, and bindings[4] is cast to ImageView and becomes backBtn.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_pager_view, 1);
        sViewsWithIds.put(R.id.top_bar_layout, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.back_btn, 4);
        sViewsWithIds.put(R.id.rule_btn, 5);
        sViewsWithIds.put(R.id.tab_bar_layout_mask_view, 6);
        sViewsWithIds.put(R.id.continuePlayWidget, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityUserRewardPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 sizes the bindings array: the root plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityUserRewardPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observed fields, matching onFieldChange returning
        // false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (com.cynonor.goodreels.view.reader.ContinuePlayWidget) bindings[7]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root ConstraintLayout's tag, which mapBindings has already read; setRootTag
        // then stores this binding on the root view so it can be found from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; the lock covers the read in
                // hasPendingBindings and the clear in executeBindings.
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
        // Only id 39 is routed to the view-model setter; any other id returns false to signal it
        // was not handled, and a value of the wrong type fails the cast with ClassCastException.
        if (39 == variableId) {
            setUserRewardPageViewModel((com.cynonor.goodreels.viewmodels.UserRewardPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserRewardPageViewModel(@Nullable com.cynonor.goodreels.viewmodels.UserRewardPageViewModel UserRewardPageViewModel) {
        // Stores the reference only: no dirty bit is set and no rebind is requested.
        this.mUserRewardPageViewModel = UserRewardPageViewModel;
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
