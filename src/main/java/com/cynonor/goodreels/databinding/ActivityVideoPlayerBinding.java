/*
 * Declares the typed handles for the video player screen's views, including three lazily inflated
 * stubs, and the slot for the player view model. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_video_player, while the bind overloads
 * attach to a view already inflated from that layout. Either way the library builds the concrete
 * subclass, which passes every view into this class's constructor. The view model can be read
 * here, but only a concrete binding implements the setter.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.player.widget.VideoBottomAdContainer;
import com.cynonor.goodreels.view.common.ViewPager2Layout;
import com.cynonor.goodreels.viewmodels.skit.VideoPlayerViewModel;
import com.cynonor.goodreels.widget.EndPlayWidget;
import com.cynonor.goodreels.widget.InteractiveResetWidget;
import com.cynonor.goodreels.widget.UnLockEpisodeWidget;
import com.cynonor.goodreels.widget.UnLockRechargeWidget;
import com.cynonor.goodreels.widget.VipListWidget;
import com.cynonor.goodreels.widget.interact.InteractChoiceView;
import com.cynonor.goodreels.widget.newprocess.UnLockNewProcessView;

public abstract class ActivityVideoPlayerBinding extends ViewDataBinding {
  /**
   * Each handle is final and assigned once by the constructor, so the references cannot be swapped
   * after construction.
   */
  @NonNull
  public final VideoBottomAdContainer bannerAd;

  @NonNull
  public final EndPlayWidget endPlayWidget;

  @NonNull
  public final FrameLayout errorBtn;

  @NonNull
  public final TextView errorDes;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final LinearLayout errorRoot;

  @NonNull
  public final InteractiveResetWidget interactiveResetWidget;

  @NonNull
  public final LinearLayout llVipOnlyContentView;

  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final InteractChoiceView mInteractChoiceView;

  @NonNull
  public final UnLockNewProcessView mNewProcessView;

  @NonNull
  public final ViewPager2Layout parentLayout;

  @NonNull
  public final ConstraintLayout pipViewLayout;

  @NonNull
  public final FrameLayout statusView;

  /**
   * A ViewStubProxy rather than the final view: its binding and root stay null until the stub is
   * inflated, so callers need to check isInflated or inflate through getViewStub before touching
   * the content.
   */
  @NonNull
  public final ViewStubProxy stubAdCountdown;

  /**
   * Same proxy rule as stubAdCountdown: nothing behind it exists until the stub is inflated.
   */
  @NonNull
  public final ViewStubProxy stubMemberCouponView;

  @NonNull
  public final ViewStubProxy stubTaskBubble;

  @NonNull
  public final LottieAnimationView swipe;

  @NonNull
  public final TextView swipeTips;

  @NonNull
  public final TextView tvPipDesc;

  @NonNull
  public final UnLockEpisodeWidget unlockEpisode;

  @NonNull
  public final UnLockRechargeWidget unlockRecharge;

  /**
   * Typed as a plain View, like vipListBgView, so only generic View operations are available on
   * it.
   */
  @NonNull
  public final View unlockRechargeBgView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final View vipListBgView;

  @NonNull
  public final VipListWidget vipListWidget;

  @Bindable
  protected VideoPlayerViewModel mVideoPlayerViewModel;

  /**
   * Parameters follow alphabetical order of field name, and the concrete subclass must cast its
   * bindings array in exactly this order; same-typed neighbours such as errorRoot and
   * llVipOnlyContentView, or swipeTips and tvPipDesc, would be silently swapped if misordered.
   */
  public ActivityVideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VideoBottomAdContainer bannerAd, EndPlayWidget endPlayWidget, FrameLayout errorBtn,
      TextView errorDes, ImageView errorIcon, LinearLayout errorRoot,
      InteractiveResetWidget interactiveResetWidget, LinearLayout llVipOnlyContentView,
      LottieAnimationView loading, InteractChoiceView mInteractChoiceView,
      UnLockNewProcessView mNewProcessView, ViewPager2Layout parentLayout,
      ConstraintLayout pipViewLayout, FrameLayout statusView, ViewStubProxy stubAdCountdown,
      ViewStubProxy stubMemberCouponView, ViewStubProxy stubTaskBubble, LottieAnimationView swipe,
      TextView swipeTips, TextView tvPipDesc, UnLockEpisodeWidget unlockEpisode,
      UnLockRechargeWidget unlockRecharge, View unlockRechargeBgView, ViewPager2 viewPager,
      View vipListBgView, VipListWidget vipListWidget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerAd = bannerAd;
    this.endPlayWidget = endPlayWidget;
    this.errorBtn = errorBtn;
    this.errorDes = errorDes;
    this.errorIcon = errorIcon;
    this.errorRoot = errorRoot;
    this.interactiveResetWidget = interactiveResetWidget;
    this.llVipOnlyContentView = llVipOnlyContentView;
    this.loading = loading;
    this.mInteractChoiceView = mInteractChoiceView;
    this.mNewProcessView = mNewProcessView;
    this.parentLayout = parentLayout;
    this.pipViewLayout = pipViewLayout;
    this.statusView = statusView;
    this.stubAdCountdown = stubAdCountdown;
    this.stubMemberCouponView = stubMemberCouponView;
    this.stubTaskBubble = stubTaskBubble;
    this.swipe = swipe;
    this.swipeTips = swipeTips;
    this.tvPipDesc = tvPipDesc;
    this.unlockEpisode = unlockEpisode;
    this.unlockRecharge = unlockRecharge;
    this.unlockRechargeBgView = unlockRechargeBgView;
    this.viewPager = viewPager;
    this.vipListBgView = vipListBgView;
    this.vipListWidget = vipListWidget;
  }

  public abstract void setVideoPlayerViewModel(@Nullable VideoPlayerViewModel videoPlayerViewModel);

  @Nullable
  public VideoPlayerViewModel getVideoPlayerViewModel() {
    return mVideoPlayerViewModel;
  }

  /**
   * Uses the default component, which is null if none has been registered, and inflates without a
   * parent.
   */
  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root supplies layout params; attachToRoot decides whether the inflated view is also
   * added to it.
   */
  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is passed straight to inflateInternal, which uses it for the new
   * binding.
   */
  @NonNull
  @Deprecated
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoPlayerBinding>inflateInternal(inflater, R.layout.activity_video_player, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoPlayerBinding>inflateInternal(inflater, R.layout.activity_video_player, null, false, component);
  }

  /**
   * Binds to an existing view from this layout instead of inflating a new one.
   */
  public static ActivityVideoPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVideoPlayerBinding)bind(component, view, R.layout.activity_video_player);
  }
}
