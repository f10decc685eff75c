/*
 * Finds nine views of one layout by id and passes them in slot order to the abstract binding. It
 * then marks itself dirty so the base class schedules a bind pass. Because the layout has no
 * variables or observed fields, that pass only clears mDirtyFlags, and hasPendingBindings turns
 * false after it.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cynonor.goodreels.R;

public class ViewUnlimitedAdLastPageLayoutBindingImpl extends ViewUnlimitedAdLastPageLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; each view field has the slot of its id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.adUnlockBtn, 1);
        sViewsWithIds.put(R.id.imgAdLabel, 2);
        sViewsWithIds.put(R.id.llUnlockContentCenter, 3);
        sViewsWithIds.put(R.id.tvAdSubTitle, 4);
        sViewsWithIds.put(R.id.tvAdTitle, 5);
        sViewsWithIds.put(R.id.tvCountDown, 6);
        sViewsWithIds.put(R.id.tvExclusiveSubTitle, 7);
        sViewsWithIds.put(R.id.tvExclusiveTitle, 8);
        sViewsWithIds.put(R.id.watchAdUnlockBtn, 9);
    }

    public ViewUnlimitedAdLastPageLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots are allocated: slot 0 for the root and slots 1 to 9 for the ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ViewUnlimitedAdLastPageLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast follows the slot order above. For example, slot 3 is llUnlockContentCenter,
        // read as a ConstraintLayout, so giving that id to another view type in the layout would
        // throw ClassCastException here.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (FrameLayout) bindings[9]
        );
        // Tags the root with this binding so that a later lookup on the same root view can find
        // it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value means a bind is pending, and 1 is the only bit this binding uses.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
