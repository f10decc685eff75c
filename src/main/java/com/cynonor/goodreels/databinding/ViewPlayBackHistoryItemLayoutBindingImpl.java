/*
 * Binds one play-back history item: a single mapBindings pass finds fifteen views under the root
 * by id. Each is cast to its layout type and passed to ViewPlayBackHistoryItemLayoutBinding in
 * slot order. The root is then tagged so the binding can be found from the view, and marked dirty.
 * The layout declares no variables or observed fields, so setVariable always returns false and a
 * rebind only resets the dirty flag.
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
import com.cynonor.goodreels.view.RoundRectImageView;

public class ViewPlayBackHistoryItemLayoutBindingImpl extends ViewPlayBackHistoryItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; each view field has the slot of its id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bookViewCover, 1);
        sViewsWithIds.put(R.id.clCover, 2);
        sViewsWithIds.put(R.id.imageLayout, 3);
        sViewsWithIds.put(R.id.imgCollect, 4);
        sViewsWithIds.put(R.id.imgProgress, 5);
        sViewsWithIds.put(R.id.imgSelect, 6);
        sViewsWithIds.put(R.id.playBtn, 7);
        sViewsWithIds.put(R.id.progressLayout, 8);
        sViewsWithIds.put(R.id.tvBooName, 9);
        sViewsWithIds.put(R.id.tvPlayAllEp, 10);
        sViewsWithIds.put(R.id.tvPlayAllEpLabel, 11);
        sViewsWithIds.put(R.id.tvPlayCount, 12);
        sViewsWithIds.put(R.id.tvPlayView, 13);
        sViewsWithIds.put(R.id.tvProgress, 14);
        sViewsWithIds.put(R.id.viewImgCollect, 15);
    }

    public ViewPlayBackHistoryItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: the root at 0 and the fifteen ids at 1 to 15, so the count stays one more
        // than the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ViewPlayBackHistoryItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 15 is cast to plain View, so viewImgCollect accepts any view type, while the other
        // slots fail with ClassCastException if their type changes. Slots 3 and 7 are both
        // FrameLayout and slots 9 to 14 are all TextView, so the compiler cannot catch a wrong
        // order among them.
        super(bindingComponent, root, 0
            , (RoundRectImageView) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (FrameLayout) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (FrameLayout) bindings[7]
            , (ConstraintLayout) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (View) bindings[15]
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
        // True from construction until the first executeBindings, because the constructor's
        // invalidateAll sets the flag.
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
