/*
 * Binding for a layout that can inflate to more than one root view. The constructor walks those
 * roots once and fills an array with the root ConstraintLayout and seven views that carry ids. It
 * hands the typed views to the parent class and then marks the binding dirty. The layout has no
 * variables or observable fields, so a rebind only clears the dirty flag.
 */
package com.cynonor.goodreels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public class ViewRechargeMemberAdLayoutBindingImpl extends ViewRechargeMemberAdLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root
        // ConstraintLayout, which is found by its layout tag rather than by an id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bookImage, 1);
        sViewsWithIds.put(R.id.adPerDayUnlockBtn, 2);
        sViewsWithIds.put(R.id.iv_ad_per_day, 3);
        sViewsWithIds.put(R.id.tv_ad_per_day_title, 4);
        sViewsWithIds.put(R.id.tvWatchToday, 5);
        sViewsWithIds.put(R.id.tv_watch_today_count, 6);
        sViewsWithIds.put(R.id.imgClose, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;

    public ViewRechargeMemberAdLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings scans every root and fills an 8-element array: the root goes in slot 0 and
        // the seven ids above go in slots 1 to 7.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 8, sIncludes, sViewsWithIds));
    }
    private ViewRechargeMemberAdLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The parent takes views in its own parameter order, not in slot order. For example, slot
        // 2 (adPerDayUnlockBtn) comes first and slot 1 (bookImage) second, so the id table and
        // this argument list must change together.
        super(bindingComponent, roots[0], 0
            , (android.widget.FrameLayout) bindings[2]
            , (com.cynonor.goodreels.view.BookImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the layout tag that mapBindings read from the root ConstraintLayout.
        this.boundView0.setTag(null);
        // Stores this binding on the roots so that a later binding lookup for them returns this
        // object.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit means "rebind everything", and any non-zero value makes
                // hasPendingBindings report true.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces that with 0x1 right
     * after field initialisation.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
