/*
 * Concrete binding for view_store_count_down_layout. mapBindings walks the inflated tree into a
 * twelve-slot array, placing the root in slot 0 and eleven views at the slots assigned in
 * sViewsWithIds. The constructor passes those views to the base class, keeps the root privately,
 * clears its tag, stores the binding on it and schedules a rebind. There are no variables or
 * observed fields, so executeBindings only resets the dirty flag and writes nothing to the views.
 */
package com.cynonor.goodreels.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public class ViewStoreCountDownLayoutBindingImpl extends ViewStoreCountDownLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every exposed view is found by its id. The slot numbers 1 to 11 only index the array and
        // must match the casts below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvMyList, 1);
        sViewsWithIds.put(R.id.llStoreComeSoon, 2);
        sViewsWithIds.put(R.id.tvComeSoon, 3);
        sViewsWithIds.put(R.id.llStoreBannerLayout, 4);
        sViewsWithIds.put(R.id.tvComingIn, 5);
        sViewsWithIds.put(R.id.tvTimeDay, 6);
        sViewsWithIds.put(R.id.tvTimeDayLabel, 7);
        sViewsWithIds.put(R.id.tvTimeHour, 8);
        sViewsWithIds.put(R.id.tvTimeHourLabel, 9);
        sViewsWithIds.put(R.id.tvTimeMin, 10);
        sViewsWithIds.put(R.id.tvTimeMinLabel, 11);
    }
    /**
     * Slot 0 is a FrameLayout that the base class has no field for, so it is kept here to clear
     * its tag.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ViewStoreCountDownLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is one slot for the root plus the eleven id entries in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ViewStoreCountDownLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical order, not slot order.
        // llStoreBannerLayout is mapped to slot 4, so bindings[4] comes first, and tvMyList at
        // slot 1 is passed fifth.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // This must come after super, because a constructor call has to be first. The cast throws
        // ClassCastException if slot 0 is not a FrameLayout.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x1, so one rebind is pending until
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as handled and stores nothing; this binding declares no
        // variables.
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
            // Only the dirty flag is cleared; no view is updated here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
