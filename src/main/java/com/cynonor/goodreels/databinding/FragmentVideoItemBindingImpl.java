/*
 * Concrete binding for the video item layout: it maps thirty-two id-tagged views into the base
 * fields and stores the view model, writing nothing to the views. The public constructor lets
 * mapBindings fill a 33-slot array from the root using sViewsWithIds. The private constructor
 * casts each slot to its field type, tags the root and calls invalidateAll. mDirtyFlags ties the
 * remaining methods together: invalidateAll sets it and requests a rebind, executeBindings clears
 * it, and hasPendingBindings reports whether it is still non-zero.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cynonor.goodreels.R;

public class FragmentVideoItemBindingImpl extends FragmentVideoItemBinding {

    /**
     * Null, so mapBindings looks for no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; each view field has the slot of its id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.epDesc, 1);
        sViewsWithIds.put(R.id.epRoot, 2);
        sViewsWithIds.put(R.id.epTitle, 3);
        sViewsWithIds.put(R.id.etvForUIntroduce, 4);
        sViewsWithIds.put(R.id.imgGoodShort, 5);
        sViewsWithIds.put(R.id.imgRankArrow, 6);
        sViewsWithIds.put(R.id.ivSpeedAnim, 7);
        sViewsWithIds.put(R.id.llContent, 8);
        sViewsWithIds.put(R.id.llRankLabel, 9);
        sViewsWithIds.put(R.id.llTagLabels, 10);
        sViewsWithIds.put(R.id.loadingBar, 11);
        sViewsWithIds.put(R.id.proBar, 12);
        sViewsWithIds.put(R.id.proCurrent, 13);
        sViewsWithIds.put(R.id.proRoot, 14);
        sViewsWithIds.put(R.id.proTotal, 15);
        sViewsWithIds.put(R.id.progress, 16);
        sViewsWithIds.put(R.id.speedPlayAnimView, 17);
        sViewsWithIds.put(R.id.tvAnimSpeed, 18);
        sViewsWithIds.put(R.id.tvCornerBadge, 19);
        sViewsWithIds.put(R.id.tvLess, 20);
        sViewsWithIds.put(R.id.tvRankLabel, 21);
        sViewsWithIds.put(R.id.tvRankValue, 22);
        sViewsWithIds.put(R.id.tvWatchFull, 23);
        sViewsWithIds.put(R.id.videoController, 24);
        sViewsWithIds.put(R.id.videoCover, 25);
        sViewsWithIds.put(R.id.videoErrorBtn, 26);
        sViewsWithIds.put(R.id.videoErrorDes, 27);
        sViewsWithIds.put(R.id.videoLoading, 28);
        sViewsWithIds.put(R.id.videoPause, 29);
        sViewsWithIds.put(R.id.videoPauseIcon, 30);
        sViewsWithIds.put(R.id.videoPlayer, 31);
        sViewsWithIds.put(R.id.videoStatus, 32);
    }

    public FragmentVideoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is the last slot, videoStatus at 32, plus one. Adding an id to sViewsWithIds needs
        // this count and the cast list extended together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    private FragmentVideoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in order 1 to 32 to the base parameter types; slot 29, videoPause,
        // becomes a plain View and slot 31 a PlayerView. A mismatch with the inflated view's class
        // throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.cynonor.goodreels.view.ExpandableTextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (com.cynonor.goodreels.view.TipFlowLayout) bindings[10]
            , (com.cynonor.goodreels.view.animatorView.DouyinLoadingBarView) bindings[11]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (com.cynonor.goodreels.widget.exoprogress.ExoProgressView) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (com.cynonor.goodreels.widget.ControllerWidget) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (com.airbnb.lottie.LottieAnimationView) bindings[28]
            , (android.view.View) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[31]
            , (android.widget.FrameLayout) bindings[32]
        );
        setRootTag(root);
        // Marks the binding dirty right away, so a fresh binding reports pending bindings until
        // its first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Called after leaving the lock; only the flag write needs it.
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
        // The single id this binding answers to; anything else returns false with no change.
        if (41 == variableId) {
            setVideoItemViewModel((com.cynonor.goodreels.viewmodels.skit.VideoItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVideoItemViewModel(@Nullable com.cynonor.goodreels.viewmodels.skit.VideoItemViewModel videoItemViewModel) {
        // Only stores the reference, with no flag change and no rebind request.
        this.mVideoItemViewModel = videoItemViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Constant false: with zero observed fields there is no change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resets to zero, ending the pending state set by invalidateAll; no view is updated.
            mDirtyFlags = 0;
        }
    }

    /**
     * Runs after the super constructor and before the constructor body, so invalidateAll's 0x2
     * replaces the all-ones start value during construction.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
