/*
 * Connects the video player layout's fifty-six id-tagged views to the base binding's fields, one
 * of them a ViewStub held through a ViewStubProxy, and keeps the view model reference. mapBindings
 * fills a 57-slot array from the root. The private constructor casts each slot, wraps slot 18 in a
 * proxy, links that proxy back to this binding, tags the root and calls invalidateAll. When a
 * rebind runs, executeBindings clears mDirtyFlags and then runs the nested binding of the stub's
 * inflated layout if one exists, so the stub's content is rebound together with this binding.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import com.airbnb.lottie.LottieAnimationView;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.ExpandableTextView;
import com.cynonor.goodreels.view.animatorView.DouyinLoadingBarView;
import com.cynonor.goodreels.viewmodels.skit.VideoPlayerItemViewModel;
import com.cynonor.goodreels.widget.ControllerWidget;
import com.cynonor.goodreels.widget.LimitLabelView;
import com.cynonor.goodreels.widget.MarqueeTextView;
import com.cynonor.goodreels.widget.ThreeSpeedTipsView;
import com.cynonor.goodreels.widget.exoprogress.ExoProgressLayout;
import com.cynonor.goodreels.widget.exoprogress.ExoProgressView;
import com.google.android.exoplayer2.ui.PlayerView;

public class FragmentVideoPlayerBindingImpl extends FragmentVideoPlayerBinding {

    /**
     * Null, so mapBindings maps no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; each view field has the slot of its id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.consVideo, 1);
        sViewsWithIds.put(R.id.download, 2);
        sViewsWithIds.put(R.id.epTitle, 3);
        sViewsWithIds.put(R.id.episode, 4);
        sViewsWithIds.put(R.id.episodeLayout, 5);
        sViewsWithIds.put(R.id.errorBack, 6);
        sViewsWithIds.put(R.id.exoRoot, 7);
        sViewsWithIds.put(R.id.fullDyBar, 8);
        sViewsWithIds.put(R.id.imgGoodShort, 9);
        sViewsWithIds.put(R.id.imgLeftLabel, 10);
        sViewsWithIds.put(R.id.imgPipSwitch, 11);
        sViewsWithIds.put(R.id.imgRightArrow, 12);
        sViewsWithIds.put(R.id.introduceContent, 13);
        sViewsWithIds.put(R.id.introduceContentBg, 14);
        sViewsWithIds.put(R.id.ivPlay, 15);
        sViewsWithIds.put(R.id.ivRefresh, 16);
        sViewsWithIds.put(R.id.ivSpeedAnim, 17);
        // landExoRootStub is a ViewStub, so slot 18 is not cast to a view field but wrapped in a
        // ViewStubProxy in the constructor.
        sViewsWithIds.put(R.id.landExoRootStub, 18);
        sViewsWithIds.put(R.id.landMaskBottom, 19);
        sViewsWithIds.put(R.id.linTitleRight, 20);
        sViewsWithIds.put(R.id.llLimitLabelLayout, 21);
        sViewsWithIds.put(R.id.loadingBar, 22);
        sViewsWithIds.put(R.id.maskTop, 23);
        sViewsWithIds.put(R.id.playResolution, 24);
        sViewsWithIds.put(R.id.playSpeed, 25);
        sViewsWithIds.put(R.id.proBar, 26);
        sViewsWithIds.put(R.id.proContainer, 27);
        sViewsWithIds.put(R.id.proCurrent, 28);
        sViewsWithIds.put(R.id.proRoot, 29);
        sViewsWithIds.put(R.id.proTotal, 30);
        sViewsWithIds.put(R.id.progress, 31);
        sViewsWithIds.put(R.id.screenLayout, 32);
        sViewsWithIds.put(R.id.speedPlayAnimView, 33);
        sViewsWithIds.put(R.id.threeSpeedTips, 34);
        sViewsWithIds.put(R.id.titleBar, 35);
        sViewsWithIds.put(R.id.titleBarBack, 36);
        sViewsWithIds.put(R.id.titleBarContent, 37);
        sViewsWithIds.put(R.id.titleBarName, 38);
        sViewsWithIds.put(R.id.titleBarPlaySpeed, 39);
        sViewsWithIds.put(R.id.titleEpisode, 40);
        sViewsWithIds.put(R.id.tvAnimSpeed, 41);
        sViewsWithIds.put(R.id.tvLand, 42);
        sViewsWithIds.put(R.id.tvLess, 43);
        sViewsWithIds.put(R.id.tvLimitTips, 44);
        sViewsWithIds.put(R.id.tvPlayerIntroduce, 45);
        sViewsWithIds.put(R.id.videoController, 46);
        sViewsWithIds.put(R.id.videoCover, 47);
        sViewsWithIds.put(R.id.videoError, 48);
        sViewsWithIds.put(R.id.videoErrorBtn, 49);
        sViewsWithIds.put(R.id.videoErrorDes, 50);
        sViewsWithIds.put(R.id.videoErrorIcon, 51);
        sViewsWithIds.put(R.id.videoLoading, 52);
        sViewsWithIds.put(R.id.videoLoadingText, 53);
        sViewsWithIds.put(R.id.videoPlayer, 54);
        sViewsWithIds.put(R.id.videoStatus, 55);
        sViewsWithIds.put(R.id.viewPlaceLeft, 56);
    }

    public FragmentVideoPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 57 slots: the root at 0 plus ids up to viewPlaceLeft at 56.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }

    private FragmentVideoPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The imports let the casts use short class names. Order must match the base parameters
        // slot by slot. Several slots share a type, such as the LottieAnimationView at 16, 17 and
        // 52, so a misplaced cast can compile and still fill the wrong field.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[5]
            , (ImageView) bindings[6]
            , (ExoProgressLayout) bindings[7]
            , (DouyinLoadingBarView) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (ImageView) bindings[11]
            , (ImageView) bindings[12]
            , (LinearLayout) bindings[13]
            , (ImageView) bindings[14]
            , (ImageView) bindings[15]
            , (LottieAnimationView) bindings[16]
            , (LottieAnimationView) bindings[17]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[18])
            , (View) bindings[19]
            , (LinearLayout) bindings[20]
            , (LimitLabelView) bindings[21]
            , (DouyinLoadingBarView) bindings[22]
            , (ImageView) bindings[23]
            , (TextView) bindings[24]
            , (TextView) bindings[25]
            , (ExoProgressView) bindings[26]
            , (LinearLayout) bindings[27]
            , (TextView) bindings[28]
            , (FrameLayout) bindings[29]
            , (TextView) bindings[30]
            , (ExoProgressView) bindings[31]
            , (RelativeLayout) bindings[32]
            , (ConstraintLayout) bindings[33]
            , (ThreeSpeedTipsView) bindings[34]
            , (RelativeLayout) bindings[35]
            , (ImageView) bindings[36]
            , (FrameLayout) bindings[37]
            , (MarqueeTextView) bindings[38]
            , (TextView) bindings[39]
            , (TextView) bindings[40]
            , (TextView) bindings[41]
            , (TextView) bindings[42]
            , (TextView) bindings[43]
            , (TextView) bindings[44]
            , (ExpandableTextView) bindings[45]
            , (ControllerWidget) bindings[46]
            , (ImageView) bindings[47]
            , (LinearLayout) bindings[48]
            , (FrameLayout) bindings[49]
            , (TextView) bindings[50]
            , (ImageView) bindings[51]
            , (LottieAnimationView) bindings[52]
            , (TextView) bindings[53]
            , (PlayerView) bindings[54]
            , (FrameLayout) bindings[55]
            , (View) bindings[56]
        );
        // Runs after super has stored the proxy in landExoRootStub. It gives the proxy this
        // binding, so a binding created when the stub inflates can be reached through getBinding
        // in executeBindings.
        this.landExoRootStub.setContainingBinding(this);
        // Tagging the root comes before invalidateAll, so the binding can be found from its root
        // once the first rebind is scheduled.
        setRootTag(root);
        // Starts the binding dirty so the first rebind reaches executeBindings and its stub check.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2 rather than adding bits, replacing whatever flags were set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that invalidateAll and executeBindings use when writing the
            // flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only this id is recognised; others return false and change nothing.
        if (42 == variableId) {
            setVideoPlayerViewModel((VideoPlayerItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVideoPlayerViewModel(@Nullable VideoPlayerItemViewModel videoPlayerViewModel) {
        // Stores the reference only; neither mDirtyFlags nor the stub's binding is touched.
        this.mVideoPlayerViewModel = videoPlayerViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the constructor passed 0 observed fields to the base class.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared first, under the lock; the nested rebind below runs outside it.
            mDirtyFlags = 0;
        }
        // getBinding is null while the stub has not been inflated or its layout produced no
        // binding, so this step is skipped until then.
        if (landExoRootStub.getBinding() != null) {
            // Runs the nested binding's pending work from this binding's rebind, so both are
            // brought up to date together.
            executeBindingsOn(landExoRootStub.getBinding());
        }
    }

    /**
     * The all-ones start value lasts only until the constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
