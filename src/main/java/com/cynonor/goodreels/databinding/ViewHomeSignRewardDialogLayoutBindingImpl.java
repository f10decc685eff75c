/*
 * Concrete binding for the sign reward dialog. A static table gives each view that has an id a
 * slot index, and mapBindings walks the root tree to fill a 32-slot array. The private constructor
 * casts those slots into the parent's fields. The layout has no variables or observable fields, so
 * setVariable, onFieldChange and executeBindings touch no views. The only state is mDirtyFlags,
 * guarded by synchronizing on this: invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reports whether it is non-zero.
 */
package com.cynonor.goodreels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public class ViewHomeSignRewardDialogLayoutBindingImpl extends ViewHomeSignRewardDialogLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is taken by the root LinearLayout, so ids use 1 through 31. Each day cell takes
        // four consecutive slots in the order cell, title, image, reward number: day 1 is 2 to 5
        // and day 7 is 26 to 29.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.relDay1, 2);
        sViewsWithIds.put(R.id.tvDay1Title, 3);
        sViewsWithIds.put(R.id.imgDay1, 4);
        sViewsWithIds.put(R.id.tvDay1RewardNum, 5);
        sViewsWithIds.put(R.id.relDay2, 6);
        sViewsWithIds.put(R.id.tvDay2Title, 7);
        sViewsWithIds.put(R.id.imgDay2, 8);
        sViewsWithIds.put(R.id.tvDay2RewardNum, 9);
        sViewsWithIds.put(R.id.relDay3, 10);
        sViewsWithIds.put(R.id.tvDay3Title, 11);
        sViewsWithIds.put(R.id.imgDay3, 12);
        sViewsWithIds.put(R.id.tvDay3RewardNum, 13);
        sViewsWithIds.put(R.id.relDay4, 14);
        sViewsWithIds.put(R.id.tvDay4Title, 15);
        sViewsWithIds.put(R.id.imgDay4, 16);
        sViewsWithIds.put(R.id.tvDay4RewardNum, 17);
        sViewsWithIds.put(R.id.relDay5, 18);
        sViewsWithIds.put(R.id.tvDay5Title, 19);
        sViewsWithIds.put(R.id.imgDay5, 20);
        sViewsWithIds.put(R.id.tvDay5RewardNum, 21);
        sViewsWithIds.put(R.id.relDay6, 22);
        sViewsWithIds.put(R.id.tvDay6Title, 23);
        sViewsWithIds.put(R.id.imgDay6, 24);
        sViewsWithIds.put(R.id.tvDay6RewardNum, 25);
        sViewsWithIds.put(R.id.relDay7, 26);
        sViewsWithIds.put(R.id.tvDay7Title, 27);
        sViewsWithIds.put(R.id.imgDay7, 28);
        sViewsWithIds.put(R.id.tvDay7RewardNum, 29);
        sViewsWithIds.put(R.id.tvCheckIn, 30);
        sViewsWithIds.put(R.id.imgClose, 31);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewHomeSignRewardDialogLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 32 must be one more than the highest slot index in sViewsWithIds, which is 31, to
        // leave room for the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ViewHomeSignRewardDialogLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. imgClose
        // comes first from slot 31 and tvTitle last from slot 1. The local field count is 0
        // because nothing observable is bound.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[1]
            );
        // Slot 0 is the root container, kept only here because the parent class has no field for
        // it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the first rebind is requested only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The layout has no variables, so a single bit is enough to mark everything dirty.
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
        // No variables are declared, so the value is ignored and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, a change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so executing the bindings only clears the flag
            // and makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
