/*
 * Builds the benefits binding from the layout's root views and runs ViewDataBinding's dirty-flag
 * cycle for it. Three views are found by their binding tags and eight more by resource id through
 * sViewsWithIds, and all eleven go to the parent constructor. No variables or observed fields are
 * bound, so a rebind just clears the flag.
 */
package com.cynonor.goodreels.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public class ViewMemberBenefitsLayoutBindingImpl extends ViewMemberBenefitsLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 0 to 2 are left for the
        // tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgViewing, 3);
        sViewsWithIds.put(R.id.tvViewing, 4);
        sViewsWithIds.put(R.id.imgQuality, 5);
        sViewsWithIds.put(R.id.tvQuality, 6);
        sViewsWithIds.put(R.id.imgDownload, 7);
        sViewsWithIds.put(R.id.tvDownload, 8);
        sViewsWithIds.put(R.id.imgReward, 9);
        sViewsWithIds.put(R.id.tvReward, 10);
    }

    private long mDirtyFlags = -1L;
    public ViewMemberBenefitsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // 11 slots: three tagged views plus the eight ids above. For example, R.id.tvReward fills
        // slot 10.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 11, sIncludes, sViewsWithIds));
    }
    private ViewMemberBenefitsLayoutBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slots are reordered into the parent's parameter order. For example, slot 7, the view
        // with id imgDownload, becomes the fourth view argument, imgDownload.
        super(bindingComponent, roots[0], 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[0]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            );
        // Removes the tags used to locate these three views once they are found.
        this.consBenefitLeft.setTag(null);
        this.consBenefitRight.setTag(null);
        this.imgContentBg.setTag(null);
        setRootTag(roots);
        // Leaves the flag at 0x1 and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Returns true for any id and value, yet nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given a local field count of 0, so no field change ever needs handling.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
