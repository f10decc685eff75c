/*
 * Builds the binding for the view_content_introduce_layout layout by having
 * ViewDataBinding.mapBindings collect sixteen views, the root in slot 0 and fifteen id-tagged
 * children in slots 1 to 15. It then casts each one to the type the parent constructor expects.
 * Unlike the parent's public fields, the root ConstraintLayout is kept in the private mboundView0.
 * Nothing is bound or observed, so one dirty bit carries the rebind cycle: invalidateAll sets it
 * and requests a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.cynonor.goodreels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public class ViewContentIntroduceLayoutBindingImpl extends ViewContentIntroduceLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number is the bindings slot for that id, read back by the private constructor;
        // slots run 1 to 15 without gaps, leaving 0 for the root.
        sViewsWithIds.put(R.id.adFreeCountdownBanner, 1);
        sViewsWithIds.put(R.id.mContentViewLayout, 2);
        sViewsWithIds.put(R.id.viewBg, 3);
        sViewsWithIds.put(R.id.imgTopBg, 4);
        sViewsWithIds.put(R.id.consTopView, 5);
        sViewsWithIds.put(R.id.book_cover, 6);
        sViewsWithIds.put(R.id.book_info, 7);
        sViewsWithIds.put(R.id.book_title, 8);
        sViewsWithIds.put(R.id.book_views, 9);
        sViewsWithIds.put(R.id.tags_layout, 10);
        sViewsWithIds.put(R.id.tvClose, 11);
        sViewsWithIds.put(R.id.viewTabLayout, 12);
        sViewsWithIds.put(R.id.tabLayout, 13);
        sViewsWithIds.put(R.id.viewpager, 14);
        sViewsWithIds.put(R.id.viewBottom, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewContentIntroduceLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Takes a single root View rather than an array; 16 sizes the bindings array to hold the
        // root plus fifteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ViewContentIntroduceLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent parameters are in field order, so slots are read out of order: bookCover from
        // slot 6, tabLayout from 13, viewpager from 14.
        super(bindingComponent, root, 0
            , (com.cynonor.goodreels.widget.AdFreeCountdownBannerView) bindings[1]
            , (com.cynonor.goodreels.view.BookImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[13]
            , (com.cynonor.goodreels.view.TipFlowLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[12]
            , (androidx.viewpager2.widget.ViewPager2) bindings[14]
            );
        // Slot 0 holds the root; its tag is cleared before setRootTag marks it with this binding.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts dirty so the first scheduled pass runs executeBindings.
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
        // Ignores both arguments and reports any id as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the dirty bit; no view is updated from here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
