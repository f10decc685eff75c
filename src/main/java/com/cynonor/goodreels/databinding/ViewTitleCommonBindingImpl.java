/*
 * Concrete binding for the title bar layout that works from an array of root views rather than a
 * single one. mapBindings walks all of them into an eighteen-slot array, the first root is handed
 * to the parent as the binding root, and slot 0 is kept privately as a RelativeLayout. The static
 * table assigns slots 1 to 17 to the seventeen named views, and the constructor casts each slot
 * into the parent's alphabetical parameter order. A single dirty flag tracks pending rebinds; with
 * no variables or observed fields, executeBindings only clears it.
 */
package com.cynonor.goodreels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public class ViewTitleCommonBindingImpl extends ViewTitleCommonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow the order the IDs are listed here, starting at 1 because slot 0
        // belongs to the root.
        sViewsWithIds.put(R.id.reLeft, 1);
        sViewsWithIds.put(R.id.ivLeft, 2);
        sViewsWithIds.put(R.id.tvLeft, 3);
        sViewsWithIds.put(R.id.tvCenter, 4);
        sViewsWithIds.put(R.id.reRight, 5);
        sViewsWithIds.put(R.id.ivRight, 6);
        sViewsWithIds.put(R.id.tvRight, 7);
        sViewsWithIds.put(R.id.reRight2, 8);
        sViewsWithIds.put(R.id.ivRight2, 9);
        sViewsWithIds.put(R.id.tvRight2, 10);
        sViewsWithIds.put(R.id.reRight3, 11);
        sViewsWithIds.put(R.id.ivRight3, 12);
        sViewsWithIds.put(R.id.tvRight3, 13);
        sViewsWithIds.put(R.id.llRightLayout, 14);
        sViewsWithIds.put(R.id.tvright, 15);
        sViewsWithIds.put(R.id.imgRight, 16);
        sViewsWithIds.put(R.id.line, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ViewTitleCommonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] root) {
        // Size 18 is the root slot plus the seventeen indexed views, so adding an ID to the table
        // requires raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ViewTitleCommonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // Argument order must match the parent constructor. For example, imgRight comes first but
        // sits in slot 16, and tvCenter (slot 4) comes before tvLeft (slot 3).
        super(bindingComponent, root[0], 0
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.view.View) bindings[17]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            );
        // Slot 0 must be a RelativeLayout, or this cast throws ClassCastException.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Uses the array overload, so the binding is tagged onto the root views in the array, not
        // only root[0].
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only dirty bit and schedules a rebind, so hasPendingBindings returns
                // true until executeBindings runs.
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
            // Only resets the flag, because no variable is declared and there are no view values
            // to push.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
