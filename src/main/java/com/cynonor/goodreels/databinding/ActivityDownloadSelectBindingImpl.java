/*
 * Builds the concrete binding for the download-select screen by finding its 21 id-bearing views
 * once and passing them to ActivityDownloadSelectBinding. mapBindings fills an array by the slot
 * numbers in sViewsWithIds, and the private constructor casts each slot to its field type in the
 * same order. No layout variables or observable fields exist, so setVariable and onFieldChange
 * always return false. The dirty flag only records that a rebind is pending until executeBindings
 * clears it.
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

public class ActivityDownloadSelectBindingImpl extends ActivityDownloadSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; each view field has the slot of its id.
        sViewsWithIds = new android.util.SparseIntArray();
        // The numbers 1 to 21 must match the bindings[] indexes in the private constructor.
        // Changing one side alone shifts every later view into the wrong field.
        sViewsWithIds.put(R.id.btnDownload, 1);
        sViewsWithIds.put(R.id.btnSelect, 2);
        sViewsWithIds.put(R.id.downloadIcon, 3);
        sViewsWithIds.put(R.id.downloadProgress, 4);
        sViewsWithIds.put(R.id.downloadQualityLayout, 5);
        sViewsWithIds.put(R.id.downloadQualityText, 6);
        sViewsWithIds.put(R.id.downloadStatusImage, 7);
        sViewsWithIds.put(R.id.downloadStatusLayout, 8);
        sViewsWithIds.put(R.id.episodeIndex, 9);
        sViewsWithIds.put(R.id.episodePlaying, 10);
        sViewsWithIds.put(R.id.errorBtn, 11);
        sViewsWithIds.put(R.id.errorRoot, 12);
        sViewsWithIds.put(R.id.ivRefresh, 13);
        sViewsWithIds.put(R.id.neededInfoLayout, 14);
        sViewsWithIds.put(R.id.neededText, 15);
        sViewsWithIds.put(R.id.recyclerView, 16);
        sViewsWithIds.put(R.id.remainingLayout, 17);
        sViewsWithIds.put(R.id.remainingText, 18);
        sViewsWithIds.put(R.id.statusView, 19);
        sViewsWithIds.put(R.id.titleBarBack, 20);
        sViewsWithIds.put(R.id.titleBarName, 21);
    }

    public ActivityDownloadSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots: the root at 0 plus the 21 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private ActivityDownloadSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast fixes the view type expected for that slot. If the layout puts another view
        // class under one of these ids, construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (com.airbnb.lottie.LottieAnimationView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (com.cynonor.goodreels.view.StatusView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[21]
        );
        // The root tag lets a later bind on this view return this instance rather than map the
        // tree again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A nonzero flag makes hasPendingBindings true until executeBindings runs.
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
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so there is never a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound from data, so the only work is to clear the pending flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
