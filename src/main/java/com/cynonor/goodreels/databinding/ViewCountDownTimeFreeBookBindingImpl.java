/*
 * Concrete binding for the count-down layout: it finds the views through
 * ViewDataBinding.mapBindings and hands them to the abstract parent. It keeps a dirty-flag word
 * that only tracks whether a rebind is pending. The layout declares no variables or observed
 * fields, so executeBindings only clears the flag and writes nothing to the views.
 */
package com.cynonor.goodreels.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public class ViewCountDownTimeFreeBookBindingImpl extends ViewCountDownTimeFreeBookBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 holds the root LinearLayout,
        // so slots 1 through 7 are used and the array needs 8 entries, matching the count passed
        // to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.limite_day, 1);
        sViewsWithIds.put(R.id.limite_day_tip, 2);
        sViewsWithIds.put(R.id.limite_hours, 3);
        sViewsWithIds.put(R.id.limite_hours_tip, 4);
        sViewsWithIds.put(R.id.limite_min, 5);
        sViewsWithIds.put(R.id.limite_mils_tip, 6);
        sViewsWithIds.put(R.id.limite_Mils, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewCountDownTimeFreeBookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 8, sIncludes, sViewsWithIds));
    }
    private ViewCountDownTimeFreeBookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The parent constructor takes the Mils, Mils tip and Min views in that order, so slots 7,
        // 6 and 5 are passed here in that order; swapping them would put the wrong TextView in
        // each field.
        super(bindingComponent, roots[0]
            , 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(roots);
        // Leaves the binding pending so the first scheduled pass runs executeBindings, which here
        // only clears the flag.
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
            return true;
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
