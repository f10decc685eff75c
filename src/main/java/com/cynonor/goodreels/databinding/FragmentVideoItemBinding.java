/*
 * Declares the thirty-two typed views of the video item layout, among them a PlayerView, a
 * ProgressBar, an ExoProgressView and two Lottie views, plus a slot for its view model. Static
 * inflate overloads create the tree through ViewDataBinding.inflateInternal with
 * R.layout.fragment_video_item, and bind wraps a tree that is already inflated. Overloads without
 * a component use DataBindingUtil.getDefaultComponent. A subclass implements setVideoItemViewModel
 * and supplies all views to the constructor, which stores each one once in a final field.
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

/**
 * Binding for R.layout.fragment_video_item. Each final field is a view from that layout, set once in the
 * constructor.
 */
public abstract class FragmentVideoItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView epDesc;

  @NonNull
  public final android.widget.LinearLayout epRoot;

  @NonNull
  public final android.widget.TextView epTitle;

  @NonNull
  public final com.cynonor.goodreels.view.ExpandableTextView etvForUIntroduce;

  @NonNull
  public final android.widget.ImageView imgGoodShort;

  @NonNull
  public final android.widget.ImageView imgRankArrow;

  /**
   * One of two LottieAnimationView fields; videoLoading is the other, and the two are separate
   * views with their own ids.
   */
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView ivSpeedAnim;

  @NonNull
  public final android.widget.LinearLayout llContent;

  @NonNull
  public final android.widget.LinearLayout llRankLabel;

  @NonNull
  public final com.cynonor.goodreels.view.TipFlowLayout llTagLabels;

  @NonNull
  public final com.cynonor.goodreels.view.animatorView.DouyinLoadingBarView loadingBar;

  /**
   * proBar is a platform ProgressBar, while progress below is an ExoProgressView; the binding
   * treats them as unrelated views.
   */
  @NonNull
  public final android.widget.ProgressBar proBar;

  @NonNull
  public final android.widget.TextView proCurrent;

  @NonNull
  public final android.widget.LinearLayout proRoot;

  @NonNull
  public final android.widget.TextView proTotal;

  @NonNull
  public final com.cynonor.goodreels.widget.exoprogress.ExoProgressView progress;

  @NonNull
  public final android.widget.LinearLayout speedPlayAnimView;

  @NonNull
  public final android.widget.TextView tvAnimSpeed;

  @NonNull
  public final android.widget.TextView tvCornerBadge;

  @NonNull
  public final android.widget.TextView tvLess;

  @NonNull
  public final android.widget.TextView tvRankLabel;

  @NonNull
  public final android.widget.TextView tvRankValue;

  @NonNull
  public final android.widget.TextView tvWatchFull;

  /**
   * A project type; the cast that fills this field fails unless the layout declares that class for
   * videoController.
   */
  @NonNull
  public final com.cynonor.goodreels.widget.ControllerWidget videoController;

  @NonNull
  public final android.widget.ImageView videoCover;

  @NonNull
  public final android.widget.FrameLayout videoErrorBtn;

  @NonNull
  public final android.widget.TextView videoErrorDes;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView videoLoading;

  /**
   * Declared as plain View, so callers need a cast for anything beyond View methods.
   */
  @NonNull
  public final android.view.View videoPause;

  @NonNull
  public final android.widget.ImageView videoPauseIcon;

  /**
   * The binding only holds this PlayerView; it sets no player on it.
   */
  @NonNull
  public final com.google.android.exoplayer2.ui.PlayerView videoPlayer;

  @NonNull
  public final android.widget.FrameLayout videoStatus;

  /**
   * Null until setVideoItemViewModel stores a model; getVideoItemViewModel returns whatever was
   * stored last.
   */
  @Bindable
  protected com.cynonor.goodreels.viewmodels.skit.VideoItemViewModel mVideoItemViewModel;

  /**
   * Views must arrive in this exact order, matching slot order 1 to 32 in the subclass. With
   * eleven TextView parameters, a shifted argument often still compiles and silently fills the
   * wrong field, such as epDesc receiving epTitle's view.
   */
  protected FragmentVideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView epDesc, android.widget.LinearLayout epRoot, android.widget.TextView epTitle, com.cynonor.goodreels.view.ExpandableTextView etvForUIntroduce, android.widget.ImageView imgGoodShort, android.widget.ImageView imgRankArrow, com.airbnb.lottie.LottieAnimationView ivSpeedAnim, android.widget.LinearLayout llContent, android.widget.LinearLayout llRankLabel, com.cynonor.goodreels.view.TipFlowLayout llTagLabels, com.cynonor.goodreels.view.animatorView.DouyinLoadingBarView loadingBar, android.widget.ProgressBar proBar, android.widget.TextView proCurrent, android.widget.LinearLayout proRoot, android.widget.TextView proTotal, com.cynonor.goodreels.widget.exoprogress.ExoProgressView progress, android.widget.LinearLayout speedPlayAnimView, android.widget.TextView tvAnimSpeed, android.widget.TextView tvCornerBadge, android.widget.TextView tvLess, android.widget.TextView tvRankLabel, android.widget.TextView tvRankValue, android.widget.TextView tvWatchFull, com.cynonor.goodreels.widget.ControllerWidget videoController, android.widget.ImageView videoCover, android.widget.FrameLayout videoErrorBtn, android.widget.TextView videoErrorDes, com.airbnb.lottie.LottieAnimationView videoLoading, android.view.View videoPause, android.widget.ImageView videoPauseIcon, com.google.android.exoplayer2.ui.PlayerView videoPlayer, android.widget.FrameLayout videoStatus) {
    // The base constructor takes the component, the root and the observed-field count before any
    // view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.epDesc = epDesc;
    this.epRoot = epRoot;
    this.epTitle = epTitle;
    this.etvForUIntroduce = etvForUIntroduce;
    this.imgGoodShort = imgGoodShort;
    this.imgRankArrow = imgRankArrow;
    this.ivSpeedAnim = ivSpeedAnim;
    this.llContent = llContent;
    this.llRankLabel = llRankLabel;
    this.llTagLabels = llTagLabels;
    this.loadingBar = loadingBar;
    this.proBar = proBar;
    this.proCurrent = proCurrent;
    this.proRoot = proRoot;
    this.proTotal = proTotal;
    this.progress = progress;
    this.speedPlayAnimView = speedPlayAnimView;
    this.tvAnimSpeed = tvAnimSpeed;
    this.tvCornerBadge = tvCornerBadge;
    this.tvLess = tvLess;
    this.tvRankLabel = tvRankLabel;
    this.tvRankValue = tvRankValue;
    this.tvWatchFull = tvWatchFull;
    this.videoController = videoController;
    this.videoCover = videoCover;
    this.videoErrorBtn = videoErrorBtn;
    this.videoErrorDes = videoErrorDes;
    this.videoLoading = videoLoading;
    this.videoPause = videoPause;
    this.videoPauseIcon = videoPauseIcon;
    this.videoPlayer = videoPlayer;
    this.videoStatus = videoStatus;
  }

  /**
   * Implemented by the concrete binding, which stores the model into mVideoItemViewModel.
   */
  public abstract void setVideoItemViewModel(@Nullable com.cynonor.goodreels.viewmodels.skit.VideoItemViewModel videoItemViewModel);

  @Nullable
  public com.cynonor.goodreels.viewmodels.skit.VideoItemViewModel getVideoItemViewModel() {
    return mVideoItemViewModel;
  }

  @NonNull
  public static FragmentVideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The non-deprecated three-argument overload delegates here with the default component.
    return ViewDataBinding.<FragmentVideoItemBinding>inflateInternal(inflater, R.layout.fragment_video_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes null and false, so the view is inflated without a parent and without parent layout
    // params.
    return ViewDataBinding.<FragmentVideoItemBinding>inflateInternal(inflater, R.layout.fragment_video_item, null, false, component);
  }

  /**
   * Shortest bind form; it supplies the default component and defers to the deprecated overload.
   */
  public static FragmentVideoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, so a ClassCastException follows if bind returns a binding of another
    // type.
    return (FragmentVideoItemBinding) bind(component, view, R.layout.fragment_video_item);
  }
}
