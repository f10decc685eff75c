/*
 * Concrete binding for view_common_item_title that locates its views and tracks whether a rebind
 * is pending, with no variables or expressions to bind. The public constructor has mapBindings
 * walk the root views into a five-slot array. The private constructor casts the slots to the
 * parent's fields, clears the tags of tagged views, tags the roots, and marks the binding dirty.
 * invalidateAll sets the dirty flag and requests a rebind, executeBindings only clears it, and
 * hasPendingBindings reports whether it is still set.
 */
package com.cynonor.goodreels.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public class ViewCommonItemTitleBindingImpl extends ViewCommonItemTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id rather than by tag go into the listed slots: tv_title in slot 3 and
        // tv_sub_title in slot 4, while slots 0 to 2 are filled from tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_sub_title, 4);
    }
    @NonNull
    private final android.widget.LinearLayout layoutTitle;

    /**
     * Starts at -1, with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1;
    public ViewCommonItemTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }
    private ViewCommonItemTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot 0 becomes ivLeft, 2 tvMore, 4 tvSubTitle and 3 tvTitle; slot 1, the LinearLayout,
        // has no parent field and is kept privately below.
        super(bindingComponent, roots[0], 0
            , (android.widget.ImageView) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.ivLeft.setTag(null);
        this.layoutTitle = (android.widget.LinearLayout) bindings[1];
        this.layoutTitle.setTag(null);
        this.tvMore.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only under this object's monitor, so a flag set here is
        // not lost against a concurrent clear in executeBindings.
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
        // No variables exist for this layout, yet every id is reported as accepted and nothing is
        // stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero local fields, so no change can reach here and false is
        // always returned.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
