/*
 * Concrete binding for view_component_slide_banner, built over a single root view rather than an
 * array of roots. mapBindings fills a two-slot array. Slot 0 is the tagged root RelativeLayout,
 * kept privately, and slot 1 is the Banner, found by id and passed to the parent. The constructor
 * then clears the root's tag, tags the root, and calls invalidateAll. After that, the only state
 * is a dirty flag, which invalidateAll sets and executeBindings clears, with no values written to
 * any view.
 */
package com.cynonor.goodreels.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public class ViewComponentSlideBannerBindingImpl extends ViewComponentSlideBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The banner is located by its id and stored in slot 1, leaving slot 0 for the tagged root
        // layout.
        sViewsWithIds.put(R.id.banner, 1);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    /**
     * Every bit is set at start, so hasPendingBindings is true even before the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1;
    public ViewComponentSlideBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }
    private ViewComponentSlideBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.to.aboomy.pager2banner.Banner) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root view with this binding so a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag this binding uses, marking the single rebind it can need.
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
        // Any variable id is reported as accepted even though the layout declares none, and
        // nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole rebind, since there is no expression to evaluate or view
        // to update.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
