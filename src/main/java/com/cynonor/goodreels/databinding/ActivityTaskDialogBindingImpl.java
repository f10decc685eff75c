/*
 * Binds the task dialog layout. Two ids map to slots 1 and 2, and the root FrameLayout takes slot
 * 0, giving a three-slot array. The root goes to the base class as rootLayout rather than to a
 * private field. A DialogViewModel given through setVariable or its setter is stored, and
 * executeBindings clears the dirty flags.
 */
package com.cynonor.goodreels.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.viewmodels.DialogViewModel;

public class ActivityTaskDialogBindingImpl extends ActivityTaskDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the two ImageViews need ids, because the root is reached through slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialogBackGround, 1);
        sViewsWithIds.put(R.id.dialogClose, 2);
    }

    public ActivityTaskDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus two ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityTaskDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root, so rootLayout refers to the whole dialog view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            );
        // Clears the root's tag after mapping, through the base field instead of a private one.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means pending work for hasPendingBindings.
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
            // Id 3 selects the dialog model. Other ids return false, and a value of the wrong type
            // for id 3 throws ClassCastException.
            if (3 == variableId) {
                setDialogViewModel((com.cynonor.goodreels.viewmodels.DialogViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setDialogViewModel(@Nullable DialogViewModel DialogViewModel) {
        // Only stores the model. It neither sets a flag nor requests a rebind.
        this.mDialogViewModel = DialogViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flags under the lock, so a later invalidation is seen as new work.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
