/*
 * Concrete binding for the search-result item, built from an array of root views with roots[0] as
 * the binding root. Its views are collected into a ten-slot array and then handed to the parent
 * constructor in the parent's field order. Views with ids are found through the static id table.
 * Slots 0 to 2 have no entry in that table and are matched by their binding tags, which the
 * constructor then clears. The binding declares no variables and watches no fields, so
 * executeBindings writes nothing to the views and only resets the dirty flag.
 */
package com.cynonor.goodreels.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public class ViewSearchResultItemLayoutBindingImpl extends ViewSearchResultItemLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry pairs a view id with its slot in the bindings array, and the slot must agree
        // with the cast in the private constructor. For example, R.id.image goes to slot 3, which
        // is read back as the BookImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.tvLanguageLabel, 4);
        sViewsWithIds.put(R.id.tvBookName, 5);
        sViewsWithIds.put(R.id.tvOtherName, 6);
        sViewsWithIds.put(R.id.tvBookActor, 7);
        sViewsWithIds.put(R.id.tvBookIntroduce, 8);
        sViewsWithIds.put(R.id.tipBookLabel, 9);
    }
    /**
     * Slot 2 has no public field; it is held only so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;

    public ViewSearchResultItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Ten is the slot count: the highest slot used, 9 for tipBookLabel, plus one.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 10, sIncludes, sViewsWithIds));
    }
    private ViewSearchResultItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot to field mapping: 0 clCover, 3 image, 1 imageLayout, 9 tipBookLabel, 7 tvBookActor,
        // 8 tvBookIntroduce, 5 tvBookName, 4 tvLanguageLabel, 6 tvOtherName.
        super(bindingComponent, roots[0], 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.cynonor.goodreels.view.BookImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (com.cynonor.goodreels.view.TipFlowLayout) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // These three views were matched by tag rather than id, so their tags are reset to null
        // once matched.
        this.clCover.setTag(null);
        this.imageLayout.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the roots so a later bind call on the same view finds it.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag set here; hasPendingBindings treats any non-zero value as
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
        // No observable fields are registered (the local field count is 0), so a change never
        // triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No values are written to views; the flag is cleared under the same lock that
            // invalidateAll and hasPendingBindings use.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
