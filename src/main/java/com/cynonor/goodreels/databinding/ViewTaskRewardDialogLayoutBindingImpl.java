/*
 * Concrete binding for the task reward dialog layout. It resolves six views from the inflated tree
 * using the index table built in the static block, hands them to the parent constructor, and
 * tracks whether a rebind is pending through one dirty-flag field. The layout declares no
 * variables or observed fields, so a rebind only clears that flag and changes no view.
 */
package com.cynonor.goodreels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public class ViewTaskRewardDialogLayoutBindingImpl extends ViewTaskRewardDialogLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array. Slot 0 is left for the root, which
        // is why the indices start at 1 and the array size passed to mapBindings is 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contentEarn, 1);
        sViewsWithIds.put(R.id.tvEarnBonus, 2);
        sViewsWithIds.put(R.id.tvEarnTitle, 3);
        sViewsWithIds.put(R.id.tvTapToEarn, 4);
        sViewsWithIds.put(R.id.imgClose, 5);
    }

    public ViewTaskRewardDialogLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6 is the root slot plus the five indexed views; adding an ID to the table means
        // raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewTaskRewardDialogLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root FrameLayout, becomes viewContent, and zero local observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            );
        // Clears the plain tag on the root, and setRootTag then attaches this binding to the root
        // view.
        this.viewContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only dirty bit (value 1) before scheduling a rebind, so
                // hasPendingBindings reports true until executeBindings resets it.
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
        boolean variableSet = true;
        // The switch has no cases, so the method returns the initial true whatever ID is passed.
        switch (variableId) {
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags, since there are no variable values to push into views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
