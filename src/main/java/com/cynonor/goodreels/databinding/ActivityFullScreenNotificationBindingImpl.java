/*
 * Creates the concrete binding for the full-screen notification screen. It maps 14 id-bearing
 * views into slots and casts each one into the matching parent field. mapBindings does the single
 * tree walk using sViewsWithIds, and the private constructor consumes the slots in order. There
 * are no variables or observed fields, so the rebind cycle only sets and clears mDirtyFlags.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cynonor.goodreels.R;

public class ActivityFullScreenNotificationBindingImpl extends ActivityFullScreenNotificationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; each view field has the slot of its id.
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers and the bindings[] indexes in the private constructor must stay in
        // step, or views land in the wrong fields.
        sViewsWithIds.put(R.id.btnInlineWatch, 1);
        sViewsWithIds.put(R.id.btnWatch, 2);
        sViewsWithIds.put(R.id.close, 3);
        // This slot is cast to View, so any view class under this id is accepted.
        sViewsWithIds.put(R.id.emptyView, 4);
        sViewsWithIds.put(R.id.fsNotificationContentImage, 5);
        sViewsWithIds.put(R.id.hotLab, 6);
        sViewsWithIds.put(R.id.ivBigContentImage, 7);
        sViewsWithIds.put(R.id.linAll, 8);
        sViewsWithIds.put(R.id.linTop, 9);
        sViewsWithIds.put(R.id.llPushRemain, 10);
        sViewsWithIds.put(R.id.notificationDescription, 11);
        sViewsWithIds.put(R.id.notificationTitle, 12);
        sViewsWithIds.put(R.id.tvPushRemainLabel, 13);
        sViewsWithIds.put(R.id.tvPushRemainTime, 14);
    }

    public ActivityFullScreenNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root at 0 plus the 14 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ActivityFullScreenNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view of an unexpected class under one of these ids makes its cast throw
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
        );
        // Tagging the root lets a later bind on the same view return this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The nonzero flag keeps hasPendingBindings true until executeBindings resets it.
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
        // No variables exist for this layout, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed with a local field count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions are bound, so only the pending flag is cleared.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
