/*
 * Concrete binding for the segment button, built from an array of root views with roots[0] as the
 * binding root. Both static tables are null, so each of the eight views is matched into its slot
 * by binding tag rather than by id. The constructor casts each slot into the parent's field order
 * and clears every tag. With no variables or observed fields, executeBindings only resets the
 * dirty flag.
 */
package com.cynonor.goodreels.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewSegmentBtnLayoutBindingImpl extends ViewSegmentBtnLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // A null id table means mapBindings finds views only through their binding tags.
        sViewsWithIds = null;
    }

    public ViewSegmentBtnLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Eight slots, one per field, numbered 0 to 7.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 8, sIncludes, sViewsWithIds));
    }
    private ViewSegmentBtnLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot order differs from field order: 2 imgPayLabel, 0 nodeAlexImg, 1 tvName, 3
        // tvPayCoins, 5 tvPayCoinsNow, 4 viewLine, 6 viewPlace, 7 viewPlaceLeft.
        super(bindingComponent, roots[0], 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            );
        // All eight views were matched by tag, so every one has its tag reset to null once mapped.
        this.imgPayLabel.setTag(null);
        this.nodeAlexImg.setTag(null);
        this.tvName.setTag(null);
        this.tvPayCoins.setTag(null);
        this.tvPayCoinsNow.setTag(null);
        this.viewLine.setTag(null);
        this.viewPlace.setTag(null);
        this.viewPlaceLeft.setTag(null);
        // Records this binding on the roots so a later bind call can retrieve it.
        setRootTag(roots);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag set; hasPendingBindings reports any non-zero value as
                // pending.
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view values are written here; the flag is simply cleared under the lock shared
            // with invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
