/*
 * Holds typed references to eight views of a layout with a rounded cover image, text fields and a
 * play row. mapBindings fills a 9-slot array using sViewsWithIds, and the private constructor
 * casts each slot into its field. One dirty bit records whether a pass is pending; the pass only
 * clears it, since nothing is bound.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.RoundRectImageView;

public class ViewItemOneTimesThreeBindingImpl extends ViewItemOneTimesThreeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; each view field has the slot of its id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.chapterCount, 1);
        sViewsWithIds.put(R.id.clCover, 2);
        sViewsWithIds.put(R.id.cover, 3);
        sViewsWithIds.put(R.id.desc, 4);
        sViewsWithIds.put(R.id.ivPlay, 5);
        sViewsWithIds.put(R.id.llPlayView, 6);
        sViewsWithIds.put(R.id.name, 7);
        sViewsWithIds.put(R.id.tvPlay, 8);
    }

    public ViewItemOneTimesThreeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: root at 0 and the eight ids above at 1 to 8, ending with tvPlay.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ViewItemOneTimesThreeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 must be a RoundRectImageView and slot 2 a ConstraintLayout, and so on in slot
        // order. A view of another type makes the cast throw ClassCastException.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (RoundRectImageView) bindings[3]
            , (TextView) bindings[4]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
        );
        setRootTag(root);
        // This sets the flags to 1 over the all-ones initializer and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The lock pairs with executeBindings so a set and a clear never interleave.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (count 0), so changes are always ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all the pass does, since no expression targets these views.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set so the binding counts as pending before invalidateAll runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
