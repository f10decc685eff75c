/*
 * Binds the recharge member card: one walk of the root finds eleven views by id. They are cast to
 * ImageView, ConstraintLayout or TextView and stored by the superclass in slot order. The
 * constructor then tags the root and marks the binding dirty. No variable or observable is
 * declared, so the next executeBindings only clears the flag and the views keep their inflated
 * state.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cynonor.goodreels.R;

public class ViewRechargeMemberCardStyleLayoutBindingImpl extends ViewRechargeMemberCardStyleLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; each view field has the slot of its id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgRight, 1);
        sViewsWithIds.put(R.id.imgSubTitle1, 2);
        sViewsWithIds.put(R.id.imgSubTitle2, 3);
        sViewsWithIds.put(R.id.llPriceNew, 4);
        sViewsWithIds.put(R.id.memberViewBg, 5);
        sViewsWithIds.put(R.id.memberViewLayout, 6);
        sViewsWithIds.put(R.id.tvDunit, 7);
        sViewsWithIds.put(R.id.tvPrice, 8);
        sViewsWithIds.put(R.id.tvSubTitle1, 9);
        sViewsWithIds.put(R.id.tvSubTitle2, 10);
        sViewsWithIds.put(R.id.tvTitle, 11);
    }

    public ViewRechargeMemberCardStyleLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: one for the root and eleven for the ids at 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ViewRechargeMemberCardStyleLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 2, 3 and 5 are all ImageView, so moving one of them here would not fail and
        // would bind the wrong image to a field; for example memberViewBg is slot 5 and must be
        // the fifth view argument.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (ImageView) bindings[5]
            , (ConstraintLayout) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
        );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is accepted, so this always returns false and stores nothing.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flag set by invalidateAll; no view is written.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
