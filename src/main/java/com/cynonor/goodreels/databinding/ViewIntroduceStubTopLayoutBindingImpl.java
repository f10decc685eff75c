/*
 * Implements the stub top layout binding for a layout whose inflation yields an array of root
 * views. mapBindings walks all the roots and fills an eight-slot array: slots 1 to 7 come from the
 * id table, and slot 0 holds the content ConstraintLayout. The constructor casts the slots into
 * the superclass fields, and the remaining methods only keep a dirty flag, since the layout binds
 * no variables.
 */
package com.cynonor.goodreels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public class ViewIntroduceStubTopLayoutBindingImpl extends ViewIntroduceStubTopLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llContent, 1);
        sViewsWithIds.put(R.id.etvForUIntroduce, 2);
        sViewsWithIds.put(R.id.tvSerialUpdatePlan, 3);
        sViewsWithIds.put(R.id.tvLess, 4);
        sViewsWithIds.put(R.id.conCollect, 5);
        sViewsWithIds.put(R.id.imgCollect, 6);
        sViewsWithIds.put(R.id.tvFollow, 7);
    }

    public ViewIntroduceStubTopLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 8, sIncludes, sViewsWithIds));
    }
    private ViewIntroduceStubTopLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the binding's root view, so the array must hold at least one view. An
        // empty array throws here, before the superclass constructor runs.
        super(bindingComponent, roots[0], 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.cynonor.goodreels.view.ExpandableTextView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mContentViewLayout.setTag(null);
        // Records this binding on each root so it can be found from any of them.
        setRootTag(roots);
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits stay set until the constructor's invalidateAll narrows the value to 1; it drops to
     * 0 only in executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
