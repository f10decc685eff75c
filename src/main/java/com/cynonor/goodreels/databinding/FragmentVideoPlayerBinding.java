/*
 * Gives typed access to the views of the fragment_video_player layout and holds one bindable
 * VideoPlayerItemViewModel. Callers get an instance from the static inflate or bind methods, which
 * pass the layout id to the ViewDataBinding machinery. Because the class is abstract and the model
 * setter has no body here, the instance they get is always a subclass, and that subclass hands the
 * resolved views to the constructor. The view references are final and stay fixed for the life of
 * the binding. The model can be replaced through the setter and read back through the getter.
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
import com.google.android.exoplayer2.ui.PlayerView;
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

/**
 * Abstract because setVideoPlayerViewModel has no body here, so callers depend on this type while
 * a subclass supplies the view lookup and the setter.
 */
public abstract class FragmentVideoPlayerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout consVideo;

  @NonNull
  public final TextView download;

  @NonNull
  public final TextView epTitle;

  @NonNull
  public final TextView episode;

  @NonNull
  public final LinearLayout episodeLayout;

  @NonNull
  public final ImageView errorBack;

  @NonNull
  public final ExoProgressLayout exoRoot;

  @NonNull
  public final DouyinLoadingBarView fullDyBar;

  @NonNull
  public final ImageView imgGoodShort;

  @NonNull
  public final ImageView imgLeftLabel;

  @NonNull
  public final ImageView imgPipSwitch;

  @NonNull
  public final ImageView imgRightArrow;

  @NonNull
  public final LinearLayout introduceContent;

  @NonNull
  public final ImageView introduceContentBg;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LottieAnimationView ivRefresh;

  @NonNull
  public final LottieAnimationView ivSpeedAnim;

  /**
   * Holds a ViewStubProxy rather than a view, so its layout is inflated only on demand. Until then
   * the proxy's isInflated() is false and its getRoot() and getBinding() return null, so callers
   * must check before using them.
   */
  @NonNull
  public final ViewStubProxy landExoRootStub;

  @NonNull
  public final View landMaskBottom;

  @NonNull
  public final LinearLayout linTitleRight;

  @NonNull
  public final LimitLabelView llLimitLabelLayout;

  @NonNull
  public final DouyinLoadingBarView loadingBar;

  @NonNull
  public final ImageView maskTop;

  @NonNull
  public final TextView playResolution;

  @NonNull
  public final TextView playSpeed;

  /**
   * proBar and progress share the ExoProgressView type but are separate fields holding separate
   * references, so setting one leaves the other unchanged.
   */
  @NonNull
  public final ExoProgressView proBar;

  @NonNull
  public final LinearLayout proContainer;

  @NonNull
  public final TextView proCurrent;

  @NonNull
  public final FrameLayout proRoot;

  @NonNull
  public final TextView proTotal;

  @NonNull
  public final ExoProgressView progress;

  @NonNull
  public final RelativeLayout screenLayout;

  @NonNull
  public final ConstraintLayout speedPlayAnimView;

  @NonNull
  public final ThreeSpeedTipsView threeSpeedTips;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final ImageView titleBarBack;

  @NonNull
  public final FrameLayout titleBarContent;

  @NonNull
  public final MarqueeTextView titleBarName;

  @NonNull
  public final TextView titleBarPlaySpeed;

  @NonNull
  public final TextView titleEpisode;

  @NonNull
  public final TextView tvAnimSpeed;

  @NonNull
  public final TextView tvLand;

  @NonNull
  public final TextView tvLess;

  @NonNull
  public final TextView tvLimitTips;

  @NonNull
  public final ExpandableTextView tvPlayerIntroduce;

  @NonNull
  public final ControllerWidget videoController;

  @NonNull
  public final ImageView videoCover;

  @NonNull
  public final LinearLayout videoError;

  @NonNull
  public final FrameLayout videoErrorBtn;

  @NonNull
  public final TextView videoErrorDes;

  @NonNull
  public final ImageView videoErrorIcon;

  @NonNull
  public final LottieAnimationView videoLoading;

  @NonNull
  public final TextView videoLoadingText;

  /**
   * The binding only stores this PlayerView reference; nothing in this class attaches a player to
   * it.
   */
  @NonNull
  public final PlayerView videoPlayer;

  @NonNull
  public final FrameLayout videoStatus;

  @NonNull
  public final View viewPlaceLeft;

  @Bindable
  protected VideoPlayerItemViewModel mVideoPlayerViewModel;

  /**
   * Stores the views it is given, which arrive in the same order as the field declarations, so
   * adding a view means changing the parameter list and every call site in the same way.
   */
  public FragmentVideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout consVideo, TextView download, TextView epTitle, TextView episode,
      LinearLayout episodeLayout, ImageView errorBack, ExoProgressLayout exoRoot,
      DouyinLoadingBarView fullDyBar, ImageView imgGoodShort, ImageView imgLeftLabel,
      ImageView imgPipSwitch, ImageView imgRightArrow, LinearLayout introduceContent,
      ImageView introduceContentBg, ImageView ivPlay, LottieAnimationView ivRefresh,
      LottieAnimationView ivSpeedAnim, ViewStubProxy landExoRootStub, View landMaskBottom,
      LinearLayout linTitleRight, LimitLabelView llLimitLabelLayout,
      DouyinLoadingBarView loadingBar, ImageView maskTop, TextView playResolution,
      TextView playSpeed, ExoProgressView proBar, LinearLayout proContainer, TextView proCurrent,
      FrameLayout proRoot, TextView proTotal, ExoProgressView progress, RelativeLayout screenLayout,
      ConstraintLayout speedPlayAnimView, ThreeSpeedTipsView threeSpeedTips,
      RelativeLayout titleBar, ImageView titleBarBack, FrameLayout titleBarContent,
      MarqueeTextView titleBarName, TextView titleBarPlaySpeed, TextView titleEpisode,
      TextView tvAnimSpeed, TextView tvLand, TextView tvLess, TextView tvLimitTips,
      ExpandableTextView tvPlayerIntroduce, ControllerWidget videoController, ImageView videoCover,
      LinearLayout videoError, FrameLayout videoErrorBtn, TextView videoErrorDes,
      ImageView videoErrorIcon, LottieAnimationView videoLoading, TextView videoLoadingText,
      PlayerView videoPlayer, FrameLayout videoStatus, View viewPlaceLeft) {
    // The base constructor keeps the root view and the binding component, and sizes its table of
    // observed fields from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.consVideo = consVideo;
    this.download = download;
    this.epTitle = epTitle;
    this.episode = episode;
    this.episodeLayout = episodeLayout;
    this.errorBack = errorBack;
    this.exoRoot = exoRoot;
    this.fullDyBar = fullDyBar;
    this.imgGoodShort = imgGoodShort;
    this.imgLeftLabel = imgLeftLabel;
    this.imgPipSwitch = imgPipSwitch;
    this.imgRightArrow = imgRightArrow;
    this.introduceContent = introduceContent;
    this.introduceContentBg = introduceContentBg;
    this.ivPlay = ivPlay;
    this.ivRefresh = ivRefresh;
    this.ivSpeedAnim = ivSpeedAnim;
    this.landExoRootStub = landExoRootStub;
    this.landMaskBottom = landMaskBottom;
    this.linTitleRight = linTitleRight;
    this.llLimitLabelLayout = llLimitLabelLayout;
    this.loadingBar = loadingBar;
    this.maskTop = maskTop;
    this.playResolution = playResolution;
    this.playSpeed = playSpeed;
    this.proBar = proBar;
    this.proContainer = proContainer;
    this.proCurrent = proCurrent;
    this.proRoot = proRoot;
    this.proTotal = proTotal;
    this.progress = progress;
    this.screenLayout = screenLayout;
    this.speedPlayAnimView = speedPlayAnimView;
    this.threeSpeedTips = threeSpeedTips;
    this.titleBar = titleBar;
    this.titleBarBack = titleBarBack;
    this.titleBarContent = titleBarContent;
    this.titleBarName = titleBarName;
    this.titleBarPlaySpeed = titleBarPlaySpeed;
    this.titleEpisode = titleEpisode;
    this.tvAnimSpeed = tvAnimSpeed;
    this.tvLand = tvLand;
    this.tvLess = tvLess;
    this.tvLimitTips = tvLimitTips;
    this.tvPlayerIntroduce = tvPlayerIntroduce;
    this.videoController = videoController;
    this.videoCover = videoCover;
    this.videoError = videoError;
    this.videoErrorBtn = videoErrorBtn;
    this.videoErrorDes = videoErrorDes;
    this.videoErrorIcon = videoErrorIcon;
    this.videoLoading = videoLoading;
    this.videoLoadingText = videoLoadingText;
    this.videoPlayer = videoPlayer;
    this.videoStatus = videoStatus;
    this.viewPlaceLeft = viewPlaceLeft;
  }

  /**
   * The subclass implements this and is expected to write mVideoPlayerViewModel; the annotation
   * allows null.
   */
  public abstract void setVideoPlayerViewModel(@Nullable VideoPlayerItemViewModel videoPlayerViewModel);

  @Nullable
  public VideoPlayerItemViewModel getVideoPlayerViewModel() {
    return mVideoPlayerViewModel;
  }

  /**
   * Uses the default DataBindingComponent. With attachToRoot true the new hierarchy is added to
   * root; with false, root only supplies layout params.
   */
  @NonNull
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the XML layout params of the root view are not applied until the
   * caller adds it to a container.
   */
  @NonNull
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_video_player through the data binding library and returns the
    // binding typed as this class; each non-deprecated inflate overload ends up in this method or
    // the next one.
    return ViewDataBinding.<FragmentVideoPlayerBinding>inflateInternal(inflater, R.layout.fragment_video_player, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoPlayerBinding>inflateInternal(inflater, R.layout.fragment_video_player, null, false, component);
  }

  /**
   * For a view that was already inflated from fragment_video_player by other means; no new views
   * are created.
   */
  public static FragmentVideoPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view, and the cast assumes
    // the view really is the root of this layout.
    return (FragmentVideoPlayerBinding)bind(component, view, R.layout.fragment_video_player);
  }
}
