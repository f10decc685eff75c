/*
 * Concrete binding for view_generate_cover_preview_new that locates its two views by tag only,
 * since no id lookup table is set. mapBindings walks the root views into a two-slot array. Slot 0
 * becomes ivBookCover and slot 1 tvBookName; both tags are then cleared, the roots are tagged, and
 * the binding is marked dirty. With no variables, a rebind only clears the dirty flag.
 */
package com.cynonor.goodreels.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewGenerateCoverPreviewNewBindingImpl extends ViewGenerateCoverPreviewNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null means no view is located by id, so both slots must come from binding tags in the
        // layout.
        sViewsWithIds = null;
    }

    /**
     * All bits set at start, so the binding reports pending bindings until executeBindings clears
     * them.
     */
    private long mDirtyFlags = -1;
    public ViewGenerateCoverPreviewNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private ViewGenerateCoverPreviewNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] serves as the binding's root even though several roots may be passed in.
        super(bindingComponent, roots[0], 0
            , (android.widget.ImageView) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.ivBookCover.setTag(null);
        this.tvBookName.setTag(null);
        // Tags each root with this binding so that a later bind call on these views can find it.
        setRootTag(roots);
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
        // Every id is reported as accepted although no variable exists for this layout, and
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
        // Only the flag is reset here, because no view depends on any bound value.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
