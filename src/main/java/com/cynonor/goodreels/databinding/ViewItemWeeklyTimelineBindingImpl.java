/*
 * Fills the ViewItemWeeklyTimelineBinding fields for its layout. Using the static table,
 * mapBindings places nine id-tagged views into slots 1 to 9 of a 10-slot array and the root
 * container into slot 0. The constructor casts each slot into the base constructor. Dirty flags
 * under the instance lock say whether a binding pass is pending, and executeBindings only clears
 * them.
 */
package com.cynonor.goodreels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodreels.R;

public class ViewItemWeeklyTimelineBindingImpl extends ViewItemWeeklyTimelineBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These slot numbers are the indices the constructor reads back. For example, R.id.divider
        // goes to slot 9 and becomes the divider View.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clCover, 1);
        sViewsWithIds.put(R.id.cover, 2);
        sViewsWithIds.put(R.id.imgBookViewCount, 3);
        sViewsWithIds.put(R.id.tvBookViewCount, 4);
        sViewsWithIds.put(R.id.name, 5);
        sViewsWithIds.put(R.id.desc, 6);
        sViewsWithIds.put(R.id.chapterCount, 7);
        sViewsWithIds.put(R.id.tagsLayout, 8);
        sViewsWithIds.put(R.id.divider, 9);
    }

    private long mDirtyFlags = -1L;

    public ViewItemWeeklyTimelineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Ten slots: nine mapped ids plus the root.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 10, sIncludes, sViewsWithIds));
    }
    private ViewItemWeeklyTimelineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0]
            , 0
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.cynonor.goodreels.view.RoundRectImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.cynonor.goodreels.view.TipFlowLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the mapping tag on timelineContent, the root from slot 0.
        this.timelineContent.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Collapses the all-bits starting value to a single pending bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, means executeBindings has not run since
            // the last invalidation.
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
        // With zero observed fields passed to the base, no field change asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
