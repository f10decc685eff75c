/*
 * Fills the rank aggregation binding from an array of root views rather than a single root.
 * mapBindings walks the roots into a nine-slot array using the id table, the first root becomes
 * the binding's root, and slot 0 holds the ConstraintLayout kept as mboundView0. With no variables
 * or observables, the dirty flag only moves between set by invalidateAll and cleared by
 * executeBindings.
 */
package com.cynonor.goodreels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodreels.R;

@SuppressWarnings("unchecked")
public class ViewBookRankAggregationComponentBindingImpl extends ViewBookRankAggregationComponentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight ids take slots 1 to 8 after slot 0 for the root, hence the array size of 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgBg, 1);
        sViewsWithIds.put(R.id.imgBg2, 2);
        sViewsWithIds.put(R.id.linTitle, 3);
        sViewsWithIds.put(R.id.ic_most_trending_start, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.ic_most_trending_end, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.tvMore, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewBookRankAggregationComponentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 9, sIncludes, sViewsWithIds));
    }
    private ViewBookRankAggregationComponentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Passes roots[0] as the binding's root. The slots are reordered, so imgBg comes from slot
        // 1 and tvTitle from slot 5, though they are parameters 3 and 8.
        super(bindingComponent, roots[0], 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags each root in the array with this binding, not just the first.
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
            // Only clears the flag, because there are no variables and nothing to write to the
            // views.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits start set, so the binding counts as pending until the constructor's invalidateAll
     * lowers the value to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
