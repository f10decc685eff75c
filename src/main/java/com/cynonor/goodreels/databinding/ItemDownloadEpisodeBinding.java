/*
 * Declares the views of one episode entry in the download list: the episode number, a playing
 * animation and a status area that stacks a progress bar, an animated icon and a status image.
 * They are final fields of a data binding base class. The static factories resolve
 * R.layout.item_download_episode and the default component, delegate to ViewDataBinding's bind or
 * inflateInternal, and cast the result to this type. A subclass locates the views and passes them
 * in.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cynonor.goodreels.R;

public abstract class ItemDownloadEpisodeBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView downloadIcon;

  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final ImageView downloadStatusImage;

  @NonNull
  public final FrameLayout downloadStatusLayout;

  @NonNull
  public final TextView episodeIndex;

  @NonNull
  public final LottieAnimationView episodePlaying;

  /**
   * The two LottieAnimationView parameters share a type, so swapping downloadIcon and
   * episodePlaying in a subclass would compile but animate the wrong view.
   */
  public ItemDownloadEpisodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView downloadIcon, ProgressBar downloadProgress, ImageView downloadStatusImage,
      FrameLayout downloadStatusLayout, TextView episodeIndex, LottieAnimationView episodePlaying) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadIcon = downloadIcon;
    this.downloadProgress = downloadProgress;
    this.downloadStatusImage = downloadStatusImage;
    this.downloadStatusLayout = downloadStatusLayout;
    this.episodeIndex = episodeIndex;
    this.episodePlaying = episodePlaying;
  }

  public static ItemDownloadEpisodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDownloadEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDownloadEpisodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from this layout; a view from another layout makes the cast
    // throw ClassCastException.
    return (ItemDownloadEpisodeBinding)bind(component, view, R.layout.item_download_episode);
  }

  @Deprecated
  @NonNull
  public static ItemDownloadEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root must be the container that receives the inflated item.
    return (ItemDownloadEpisodeBinding)inflateInternal(inflater, R.layout.item_download_episode, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDownloadEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDownloadEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller places the root in a container
    // itself.
    return (ItemDownloadEpisodeBinding)inflateInternal(inflater, R.layout.item_download_episode, null, false, component);
  }
}
