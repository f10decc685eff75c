/*
 * Implements GsItemFloatingBannerItemViewBinding for a layout with several top-level views, so it
 * works from an array of roots. It finds the eight views, fills the base fields, and keeps a
 * dirty-flag word. Since there are no variables and no bound expressions, executeBindings only
 * clears that word.
 */
package com.cynonor.goodreels.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.BookImageView;
import com.cynonor.goodreels.view.bookstore.component.StoreCountDownView;

public class GsItemFloatingBannerItemViewBindingImpl extends GsItemFloatingBannerItemViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only ivPlay and tvPlay are found by id, in slots 6 and 7; slots 0 to 5 are found through
        // the layout tags that are cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivPlay, 6);
        sViewsWithIds.put(R.id.tvPlay, 7);
    }

    /**
     * The roots array holds every top-level view of the layout; mapBindings searches all of them
     * to fill 8 slots.
     */
    public GsItemFloatingBannerItemViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 8, sIncludes, sViewsWithIds));
    }
    private GsItemFloatingBannerItemViewBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the binding's root view. The casts pick slots by index, so bindings[6]
        // is ivPlay and bindings[7] is tvPlay.
        super(bindingComponent, roots[0], 0
            , (BookImageView) bindings[0]
            , (Group) bindings[4]
            , (ImageView) bindings[6]
            , (StoreCountDownView) bindings[1]
            , (TextView) bindings[7]
            , (View) bindings[5]
            , (ConstraintLayout) bindings[3]
            , (View) bindings[2]
            );
        // Clears the layout tags on the six views found by tag, once mapBindings has read them.
        this.bookImage.setTag(null);
        this.groupPlay.setTag(null);
        this.mCountDownView.setTag(null);
        this.viewBgOutLine.setTag(null);
        this.viewPlay.setTag(null);
        this.viewPlayBg.setTag(null);
        // Tags every root with this binding, so any one of them can be used to look it up later.
        setRootTag(roots);
        // Trace: mDirtyFlags starts as all ones, then becomes 0x1 here, and hasPendingBindings
        // stays true until executeBindings sets it to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x1; with no variables, this is the only bit ever set.
                mDirtyFlags = 0x1L;
        }
        // Schedules a rebind rather than running it now.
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
        // Returns true for any id and stores nothing, because the base class has no variable to
        // set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind; no view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
