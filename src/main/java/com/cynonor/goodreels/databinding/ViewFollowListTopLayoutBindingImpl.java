/*
 * Concrete binding for view_follow_list_top_layout, built from an array of root views rather than
 * a single root. No id map is supplied, so mapBindings fills a nine-slot array from the views'
 * tags. The constructor passes those slots to the parent and keeps a dirty flag. With no variables
 * and no observable fields, executeBindings only clears that flag.
 */
package com.cynonor.goodreels.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewFollowListTopLayoutBindingImpl extends ViewFollowListTopLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Without an id map, all nine slots come from the view tags that mapBindings reads.
        sViewsWithIds = null;
    }

    public ViewFollowListTopLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings has to run before the private constructor, because its array supplies every
        // view for the super call.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 9, sIncludes, sViewsWithIds));
    }
    private ViewFollowListTopLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the binding's root, while setRootTag below receives the whole array.
        // Slot order differs from field order: for example, viewLine is slot 0, imgHistory is slot
        // 1 and editView is slot 8.
        super(bindingComponent, roots[0], 0
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[0]
            );
        // Each mapped view's tag is cleared, so the tag used to find it is not left on the view.
        this.editView.setTag(null);
        this.imgAllSelect.setTag(null);
        this.imgEdit.setTag(null);
        this.imgHistory.setTag(null);
        this.notEditView.setTag(null);
        this.tvSelectCancel.setTag(null);
        this.tvSelectTitle.setTag(null);
        this.tvTitle.setTag(null);
        this.viewLine.setTag(null);
        // Records this binding on every view in roots, not only on roots[0].
        setRootTag(roots);
        // Marks the binding dirty and schedules its first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag used, and any nonzero value counts as pending.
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
        synchronized(this) {
            // There is nothing to bind, so running the bindings just clears the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
