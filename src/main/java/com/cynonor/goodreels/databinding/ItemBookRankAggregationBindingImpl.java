/*
 * Binds a layout that can have several roots to the six view fields of its base binding class,
 * with no bindable variables, so binding work is only a dirty flag. The public constructor fills a
 * six-slot array from the roots. The private one casts each slot into the base constructor, clears
 * the layout tags and calls invalidateAll. executeBindings later resets the flag that
 * hasPendingBindings reads.
 */
package com.cynonor.goodreels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodreels.R;

public class ItemBookRankAggregationBindingImpl extends ItemBookRankAggregationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only bookCover is found by its id, into slot 5; slots 0 to 4 are filled from the binding
        // tags in the layout.
        sViewsWithIds.put(R.id.bookCover, 5);
    }
    /**
     * Starts with every bit set, so the binding counts as pending before the first invalidateAll;
     * 1 then means dirty and 0 means bound.
     */
    private long mDirtyFlags = -1L;

    public ItemBookRankAggregationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 6, sIncludes, sViewsWithIds));
    }
    private ItemBookRankAggregationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (com.cynonor.goodreels.view.RoundRectImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the binding tags that mapBindings used to place these five views; bookCover is
        // skipped because it was found by id and carries no such tag.
        this.bookName.setTag(null);
        this.coverConstraintLayout.setTag(null);
        this.icon.setTag(null);
        this.imgIndex.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The instance lock keeps writes to mDirtyFlags visible to hasPendingBindings and
        // executeBindings when they run on another thread.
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
        // No observable fields exist, since the local field count passed up is 0, so no field
        // change can trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
