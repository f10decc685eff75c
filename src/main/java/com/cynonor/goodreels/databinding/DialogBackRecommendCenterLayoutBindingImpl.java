/*
 * Concrete binding for the center recommend dialog: mapBindings walks the inflated tree and places
 * the root at slot 0 and three id-tagged views at slots 1 to 3, and the private constructor casts
 * them into the parent's fields. No variables or observable fields exist, so the dirty flag only
 * records that a rebind is pending and executeBindings writes nothing to the views. The
 * constructor tags the root with this binding and finally requests a rebind.
 */
package com.cynonor.goodreels.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.discretescrollview.DiscreteScrollView;

public class DialogBackRecommendCenterLayoutBindingImpl extends DialogBackRecommendCenterLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot order here differs from the field order: llPlay sits in slot 2 and img_close in
        // slot 3, and the constructor's casts follow these numbers.
        sViewsWithIds.put(R.id.discreteScrollView, 1);
        sViewsWithIds.put(R.id.llPlay, 2);
        sViewsWithIds.put(R.id.img_close, 3);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public DialogBackRecommendCenterLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 4 equals the root slot plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogBackRecommendCenterLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (DiscreteScrollView) bindings[1]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[2]
            );
        // The root is the one unnamed view, read from slot 0 and stored only on this subclass.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must follow field assignment so that any rebind sees a fully built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the all-bits start value to the single pending bit, since this layout
                // has nothing else to track.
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
        // Returns true for any variableId without storing the value.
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
            // Resetting to 0 makes hasPendingBindings return false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits set at first, so a query made before construction ends still reports pending work.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
