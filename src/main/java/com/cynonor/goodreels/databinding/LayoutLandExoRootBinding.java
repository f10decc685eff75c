/*
 * Binds the layout_land_exo_root layout to typed references for its 16 views. These include like
 * and collect icons with their counts and containers, episode labels, playback speed and
 * resolution text, and views typed with the app's own ExoProgressLayout, ExoProgressView and
 * DouyinLoadingBarView classes. Every inflate and bind overload ends in the data binding library's
 * inflateInternal or bind call with this layout's id, using DataBindingUtil's default component
 * when the caller passes none. A concrete subclass supplies the views in the order of the
 * constructor parameters.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.animatorView.DouyinLoadingBarView;
import com.cynonor.goodreels.widget.exoprogress.ExoProgressLayout;
import com.cynonor.goodreels.widget.exoprogress.ExoProgressView;

public abstract class LayoutLandExoRootBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCollected;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LinearLayout landCollectLl;

  @NonNull
  public final TextView landEpisode;

  @NonNull
  public final RelativeLayout landEpisodeLayout;

  @NonNull
  public final LinearLayout landEpisodeLl;

  /**
   * Declared with the app's ExoProgressLayout class, so callers can use that class's methods
   * without casting.
   */
  @NonNull
  public final ExoProgressLayout landExoRoot;

  @NonNull
  public final ImageView landImgLeftLabel;

  @NonNull
  public final ImageView landImgRightArrow;

  @NonNull
  public final LinearLayout landLikeLl;

  /**
   * Declared with the app's DouyinLoadingBarView class rather than a platform view type.
   */
  @NonNull
  public final DouyinLoadingBarView landLoadingBar;

  @NonNull
  public final TextView landPlayResolution;

  @NonNull
  public final TextView landPlaySpeed;

  /**
   * Declared with the app's ExoProgressView class from the same widget package as landExoRoot.
   */
  @NonNull
  public final ExoProgressView landProgress;

  @NonNull
  public final TextView tvCollected;

  @NonNull
  public final TextView tvLike;

  /**
   * The 16 view parameters follow the alphabetical order of the field names, and each is stored in
   * the field of the same name. A subclass that passes them in another order would put views into
   * fields of the wrong name.
   */
  public LayoutLandExoRootBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCollected, ImageView ivLike, LinearLayout landCollectLl, TextView landEpisode,
      RelativeLayout landEpisodeLayout, LinearLayout landEpisodeLl, ExoProgressLayout landExoRoot,
      ImageView landImgLeftLabel, ImageView landImgRightArrow, LinearLayout landLikeLl,
      DouyinLoadingBarView landLoadingBar, TextView landPlayResolution, TextView landPlaySpeed,
      ExoProgressView landProgress, TextView tvCollected, TextView tvLike) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCollected = ivCollected;
    this.ivLike = ivLike;
    this.landCollectLl = landCollectLl;
    this.landEpisode = landEpisode;
    this.landEpisodeLayout = landEpisodeLayout;
    this.landEpisodeLl = landEpisodeLl;
    this.landExoRoot = landExoRoot;
    this.landImgLeftLabel = landImgLeftLabel;
    this.landImgRightArrow = landImgRightArrow;
    this.landLikeLl = landLikeLl;
    this.landLoadingBar = landLoadingBar;
    this.landPlayResolution = landPlayResolution;
    this.landPlaySpeed = landPlaySpeed;
    this.landProgress = landProgress;
    this.tvCollected = tvCollected;
    this.tvLike = tvLike;
  }

  @NonNull
  public static LayoutLandExoRootBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component and goes on to the two-argument form, which inflates without
    // a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutLandExoRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLandExoRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes this layout's id together with the caller's parent, attach flag and component to
    // inflateInternal.
    return ViewDataBinding.<LayoutLandExoRootBinding>inflateInternal(inflater, R.layout.layout_land_exo_root, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutLandExoRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and a false attach flag, the inflated root is not placed in any
    // container.
    return ViewDataBinding.<LayoutLandExoRootBinding>inflateInternal(inflater, R.layout.layout_land_exo_root, null, false, component);
  }

  public static LayoutLandExoRootBinding bind(@NonNull View view) {
    // Uses the default component for an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLandExoRootBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns the base ViewDataBinding, so the result is cast to this layout's binding
    // type.
    return (LayoutLandExoRootBinding)bind(component, view, R.layout.layout_land_exo_root);
  }
}
