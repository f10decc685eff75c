/*
 * Supplies the concrete binding for the continue-watching item. It fills six slots through
 * mapBindings, passes four of them to the parent and keeps an ImageView at slot 1 and a
 * LinearLayout at slot 3 privately. No data flows into the views, so invalidateAll and
 * executeBindings only set and clear one dirty flag.
 */
package com.cynonor.goodreels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodreels.R;

public class ViewItemContinueWatchingBindingImpl extends ViewItemContinueWatchingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only slots 4 and 5 are found by id: tv_num goes to 4 and tv_allNum to 5. Slots 0 to 3
        // have no entry here.
        sViewsWithIds.put(R.id.tv_num, 4);
        sViewsWithIds.put(R.id.tv_allNum, 5);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Slot 1 view. The parent class has no public field for it, so only this class holds a
     * reference to it.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Slot 3 view, held privately for the same reason as mboundView1.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    public ViewItemContinueWatchingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The 6 sizes the bindings array for slots 0 to 5.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 6, sIncludes, sViewsWithIds));
    }
    private ViewItemContinueWatchingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Cover comes from slot 0 and bookName from slot 2, not from the first two slots in
        // parameter order.
        super(bindingComponent, roots[0], 0
            , (android.widget.TextView) bindings[2]
            , (com.cynonor.goodreels.view.RoundRectImageView) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags on the four views that have no id entry: bookName, cover and the two
        // private views.
        this.bookName.setTag(null);
        this.cover.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(roots);
        // Starts the first rebind, which turns the all-ones start value into the single flag 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Holds the lock so this write and the clear in executeBindings do not interleave.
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
        // Only resets the flag, because none of the six views is set from data here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
