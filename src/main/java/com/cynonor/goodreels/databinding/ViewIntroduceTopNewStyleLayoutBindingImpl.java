/*
 * Connects a layout's views to the fields of ViewIntroduceTopNewStyleLayoutBinding. The
 * constructor has mapBindings fill a 17-slot array and then casts each slot into the base
 * constructor. Slots 1 to 16 come from a static id table, and slot 0 holds the root container. One
 * dirty-flag word, guarded by the instance lock, records whether a binding pass is due.
 * invalidateAll sets it, and executeBindings clears it without writing to any view.
 */
package com.cynonor.goodreels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodreels.R;

public class ViewIntroduceTopNewStyleLayoutBindingImpl extends ViewIntroduceTopNewStyleLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. For example, R.id.book_cover goes
        // to slot 2, which the constructor casts to BookImageView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.consTopView, 1);
        sViewsWithIds.put(R.id.book_cover, 2);
        sViewsWithIds.put(R.id.bookInfo, 3);
        sViewsWithIds.put(R.id.bookTitle, 4);
        sViewsWithIds.put(R.id.bookMetaLayout, 5);
        sViewsWithIds.put(R.id.bookViews, 6);
        sViewsWithIds.put(R.id.viewSerialUpdateDivider, 7);
        sViewsWithIds.put(R.id.tvSerialUpdatePlan, 8);
        sViewsWithIds.put(R.id.tags_layout, 9);
        sViewsWithIds.put(R.id.llContent, 10);
        sViewsWithIds.put(R.id.etvForUIntroduce, 11);
        sViewsWithIds.put(R.id.tvLess, 12);
        sViewsWithIds.put(R.id.llActors, 13);
        sViewsWithIds.put(R.id.conCollect, 14);
        sViewsWithIds.put(R.id.imgCollect, 15);
        sViewsWithIds.put(R.id.tvFollow, 16);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first pass.
     */
    private long mDirtyFlags = -1L;

    public ViewIntroduceTopNewStyleLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // 17 is the highest slot, 16, plus one for the root in slot 0.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 17, sIncludes, sViewsWithIds));
    }
    private ViewIntroduceTopNewStyleLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The casts must follow the base constructor's parameter order, not slot order. The 0 is
        // the count of observed local fields.
        super(bindingComponent, roots[0]
            , 0
            , (com.cynonor.goodreels.view.BookImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.cynonor.goodreels.view.ExpandableTextView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.cynonor.goodreels.view.TipFlowLayout) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[7]
            );
        // Clears the tag the root carried for mapping.
        this.mContentViewLayout.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough to mark the whole layout stale.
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
            // Reset under the same lock that invalidateAll and hasPendingBindings use.
            mDirtyFlags = 0;
        }
    }
}
