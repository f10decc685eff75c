/*
 * Concrete binding for the ad-unlock layout, built from an array of root views rather than one
 * root. mapBindings walks the roots and fills an eight-slot array, and the constructor hands slots
 * 1 to 7 to the parent in its field order. It then uses roots[0] as the main root, tags every root
 * with this binding and marks the binding dirty. executeBindings only clears the flag, because the
 * layout has no variables or observed fields.
 */
package com.cynonor.goodreels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodreels.R;

public class ViewNewProcessAdUnlockLayoutBindingImpl extends ViewNewProcessAdUnlockLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 0 is taken by the root ConstraintLayout, so these seven ids take slots 1 to 7 and
        // the array size passed below is 8.
        sViewsWithIds.put(R.id.bookImage, 1);
        sViewsWithIds.put(R.id.adPerDayUnlockBtn, 2);
        sViewsWithIds.put(R.id.iv_ad_per_day, 3);
        sViewsWithIds.put(R.id.tv_ad_per_day_title, 4);
        sViewsWithIds.put(R.id.tvWatchToday, 5);
        sViewsWithIds.put(R.id.tv_watch_today_count, 6);
        sViewsWithIds.put(R.id.imgClose, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewNewProcessAdUnlockLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Passes the whole roots array to mapBindings, so views are collected from every root, not
        // just the first.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 8, sIncludes, sViewsWithIds));
    }
    private ViewNewProcessAdUnlockLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the binding's root, and slots are reordered to the parent's order:
        // bindings[2] (adPerDayUnlockBtn) before bindings[1] (bookImage), and bindings[7]
        // (imgClose) before bindings[3].
        super(bindingComponent, roots[0], 0
            , (android.widget.FrameLayout) bindings[2]
            , (com.cynonor.goodreels.view.BookImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root tag that mapBindings used to find views, before setRootTag stores this
        // binding on each root.
        this.mboundView0.setTag(null);
        setRootTag(roots);
        // Sets the flag to 1 and requests a rebind, so hasPendingBindings is true until the first
        // executeBindings.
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
        // Any variable id is accepted and ignored, since the layout has nothing to bind.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; afterwards hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
