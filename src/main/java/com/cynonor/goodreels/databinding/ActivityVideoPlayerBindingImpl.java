/*
 * Concrete binding for the video player screen that maps the inflated layout's tagged views into
 * the base class fields, wraps three ViewStubs in proxies, and keeps a dirty-flag word for pending
 * rebinds. Construction runs mapBindings, passes the array to the base constructor in its
 * alphabetical parameter order, links each stub proxy back to this binding, tags the root and
 * schedules a first rebind. A rebind clears the flags and then runs the bindings of whichever
 * stubs have been inflated. The view-model setter only stores the reference, so no view is driven
 * by it here.
 */
package com.cynonor.goodreels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public class ActivityVideoPlayerBindingImpl extends ActivityVideoPlayerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 0 is the root, so ids take 1 to 26; R.id.stubTaskBubble, for example, maps to 11,
        // and bindings[11] is the ViewStub wrapped as the stubTaskBubble proxy.
        sViewsWithIds.put(R.id.parentLayout, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
        sViewsWithIds.put(R.id.bannerAd, 3);
        sViewsWithIds.put(R.id.statusView, 4);
        sViewsWithIds.put(R.id.errorRoot, 5);
        sViewsWithIds.put(R.id.errorIcon, 6);
        sViewsWithIds.put(R.id.errorDes, 7);
        sViewsWithIds.put(R.id.errorBtn, 8);
        sViewsWithIds.put(R.id.swipe, 9);
        sViewsWithIds.put(R.id.swipeTips, 10);
        sViewsWithIds.put(R.id.stubTaskBubble, 11);
        sViewsWithIds.put(R.id.stubAdCountdown, 12);
        sViewsWithIds.put(R.id.endPlayWidget, 13);
        sViewsWithIds.put(R.id.unlockEpisode, 14);
        sViewsWithIds.put(R.id.unlockRechargeBgView, 15);
        sViewsWithIds.put(R.id.unlockRecharge, 16);
        sViewsWithIds.put(R.id.vipListBgView, 17);
        sViewsWithIds.put(R.id.vipListWidget, 18);
        sViewsWithIds.put(R.id.mNewProcessView, 19);
        sViewsWithIds.put(R.id.llVipOnlyContentView, 20);
        sViewsWithIds.put(R.id.loading, 21);
        sViewsWithIds.put(R.id.stubMemberCouponView, 22);
        sViewsWithIds.put(R.id.mInteractChoiceView, 23);
        sViewsWithIds.put(R.id.interactiveResetWidget, 24);
        sViewsWithIds.put(R.id.pipViewLayout, 25);
        sViewsWithIds.put(R.id.tvPipDesc, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityVideoPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 sizes the bindings array: the root plus the 26 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityVideoPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 12, 22 and 11 hold ViewStubs, so they are wrapped in new ViewStubProxy objects
        // instead of cast, since the base fields are proxies; local field count 0 matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (com.cynonor.goodreels.player.widget.VideoBottomAdContainer) bindings[3]
            , (com.cynonor.goodreels.widget.EndPlayWidget) bindings[13]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (com.cynonor.goodreels.widget.InteractiveResetWidget) bindings[24]
            , (android.widget.LinearLayout) bindings[20]
            , (com.airbnb.lottie.LottieAnimationView) bindings[21]
            , (com.cynonor.goodreels.widget.interact.InteractChoiceView) bindings[23]
            , (com.cynonor.goodreels.widget.newprocess.UnLockNewProcessView) bindings[19]
            , (com.cynonor.goodreels.view.common.ViewPager2Layout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.FrameLayout) bindings[4]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[12])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[22])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[11])
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[26]
            , (com.cynonor.goodreels.widget.UnLockEpisodeWidget) bindings[14]
            , (com.cynonor.goodreels.widget.UnLockRechargeWidget) bindings[16]
            , (android.view.View) bindings[15]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            , (android.view.View) bindings[17]
            , (com.cynonor.goodreels.widget.VipListWidget) bindings[18]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings read from the root ConstraintLayout; setRootTag below stores
        // this binding on the root view instead.
        this.mboundView0.setTag(null);
        // Linking each proxy to this binding lets it bind the stub's layout, once inflated, with
        // this binding's component, and makes that stub binding reachable through getBinding in
        // executeBindings.
        this.stubAdCountdown.setContainingBinding(this);
        this.stubMemberCouponView.setContainingBinding(this);
        this.stubTaskBubble.setContainingBinding(this);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; the lock covers the read in
                // hasPendingBindings and the clear in executeBindings.
                mDirtyFlags = 0x2L;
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
        // Only id 42 reaches the view-model setter; other ids return false, and a value of another
        // type fails the cast with ClassCastException.
        if (42 == variableId) {
            setVideoPlayerViewModel((com.cynonor.goodreels.viewmodels.skit.VideoPlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideoPlayerViewModel(@Nullable com.cynonor.goodreels.viewmodels.skit.VideoPlayerViewModel VideoPlayerViewModel) {
        // Stores the reference only: no dirty bit is set and no rebind is requested.
        this.mVideoPlayerViewModel = VideoPlayerViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is no change to react to, so this always reports false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared under the lock before the stub bindings run, so hasPendingBindings already
            // reads false during this pass.
            mDirtyFlags = 0;
        }
        // only stubs that have been inflated carry a binding to execute
        if (stubAdCountdown.getBinding() != null) {
            // executeBindingsOn runs the inflated stub's own binding pass inside this one, so the
            // stub's views update in the same pass as this layout's.
            executeBindingsOn(stubAdCountdown.getBinding());
        }
        if (stubMemberCouponView.getBinding() != null) {
            executeBindingsOn(stubMemberCouponView.getBinding());
        }
        if (stubTaskBubble.getBinding() != null) {
            executeBindingsOn(stubTaskBubble.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
