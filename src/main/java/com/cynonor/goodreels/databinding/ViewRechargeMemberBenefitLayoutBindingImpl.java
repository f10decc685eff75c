/*
 * Ties a member-benefit layout to its binding without any binding expressions. The constructor
 * gathers the layout's views by index, passes them to the parent binding and marks the binding
 * dirty. invalidateAll sets the dirty flag and asks for a rebind, executeBindings only clears the
 * flag, and hasPendingBindings reports whether the flag is still set.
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
import com.cynonor.goodreels.widget.member.MemberBenefitsView;

public class ViewRechargeMemberBenefitLayoutBindingImpl
        extends ViewRechargeMemberBenefitLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // ten ids fill slots 1 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.memberViewBgNew, 1);
        sViewsWithIds.put(R.id.imgRightNew, 2);
        sViewsWithIds.put(R.id.viewTopBg, 3);
        sViewsWithIds.put(R.id.tvTitleNew, 4);
        sViewsWithIds.put(R.id.llPriceNew, 5);
        sViewsWithIds.put(R.id.tvPriceNew, 6);
        sViewsWithIds.put(R.id.tvDunit, 7);
        sViewsWithIds.put(R.id.tvSubTitleNew2, 8);
        sViewsWithIds.put(R.id.mBenefitsView, 9);
        sViewsWithIds.put(R.id.memberViewSelect, 10);
    }

    public ViewRechargeMemberBenefitLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 11 is the root plus the ten id slots. An id added to sViewsWithIds needs this
        // count raised as well, or its slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ViewRechargeMemberBenefitLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the type of the view found at that index, or construction fails
        // with ClassCastException. The root at index 0 becomes memberViewLayoutNew.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (ConstraintLayout) bindings[5]
                , (MemberBenefitsView) bindings[9]
                , (ImageView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[10]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[8]
                , (TextView) bindings[4]
                , (View) bindings[3]
        );
        // Clears the tag that mapBindings read from the root before setRootTag stores this binding
        // on the root view.
        this.memberViewLayoutNew.setTag(null);

        setRootTag(root);
        // Starts dirty so the first pending-binding pass calls executeBindings.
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
        // Reports every variable id as set and keeps none of the values, since executeBindings
        // reads no variables.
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
