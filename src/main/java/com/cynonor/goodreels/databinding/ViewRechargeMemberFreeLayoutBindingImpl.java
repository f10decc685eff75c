/*
 * Fills the free-layout binding from an inflated view hierarchy and keeps one dirty flag, as no
 * binding expressions exist. The constructor maps ids to slots, passes the views to
 * ViewRechargeMemberFreeLayoutBinding, stores the binding on the root and marks it dirty. Each
 * executeBindings call just clears the flag.
 */
package com.cynonor.goodreels.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public class ViewRechargeMemberFreeLayoutBindingImpl
        extends ViewRechargeMemberFreeLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids take slots 1 to 7. Slot 0 is kept for the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.memberViewBgNew, 1);
        sViewsWithIds.put(R.id.imgRightNew, 2);
        sViewsWithIds.put(R.id.tvTitleNew, 3);
        sViewsWithIds.put(R.id.tvSubTitleNew1, 4);
        sViewsWithIds.put(R.id.tvSubTitleNew2, 5);
        sViewsWithIds.put(R.id.tvSubTitleNew3, 6);
        sViewsWithIds.put(R.id.tvRightLabel, 7);
    }

    public ViewRechargeMemberFreeLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 is the root plus the seven id slots, and it must grow with the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ViewRechargeMemberFreeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers follow the id map rather than parameter order. For example, tvRightLabel is
        // put at 7, so bindings[7] goes to the tvRightLabel parameter. A wrong index either fails
        // the cast or wires the wrong TextView.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (ImageView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
        );
        // Clears the root's tag before setRootTag stores this binding on it.
        this.memberViewFreeLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value makes hasPendingBindings return true until executeBindings resets
            // the flag to 0.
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
        // Returns true for any id without keeping the value.
        boolean variableSet = true;
          return variableSet;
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
