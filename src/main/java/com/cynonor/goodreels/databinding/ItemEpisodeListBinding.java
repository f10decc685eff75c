/*
 * Holds typed references to the five views of the item_episode_list layout and offers static
 * factories that create or attach a binding for it. Each overload without a component argument
 * forwards to its deprecated twin with DataBindingUtil.getDefaultComponent(). The twins pass
 * R.layout.item_episode_list to ViewDataBinding.inflateInternal or ViewDataBinding.bind. The class
 * is abstract, and ItemEpisodeListBindingImpl finds the views and supplies the constructor
 * arguments.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cynonor.goodreels.R;

public abstract class ItemEpisodeListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView downloadSuccess;

  @NonNull
  public final TextView episodeIndex;

  @NonNull
  public final ImageView episodeLocked;

  @NonNull
  public final ImageView episodeLockedReward;

  @NonNull
  public final LottieAnimationView episodePlaying;

  /**
   * Stores the given views unchanged. The super call records the component, the root view and the
   * count of observed local fields, which ItemEpisodeListBindingImpl passes as zero.
   */
  public ItemEpisodeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView downloadSuccess, TextView episodeIndex, ImageView episodeLocked,
      ImageView episodeLockedReward, LottieAnimationView episodePlaying) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadSuccess = downloadSuccess;
    this.episodeIndex = episodeIndex;
    this.episodeLocked = episodeLocked;
    this.episodeLockedReward = episodeLockedReward;
    this.episodePlaying = episodePlaying;
  }

  @NonNull
  public static ItemEpisodeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container; use the three-argument overload when the row goes into a ViewGroup.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemEpisodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_episode_list, null, false, component);
  }

  @NonNull
  public static ItemEpisodeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemEpisodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root lets the inflater apply the parent's layout params, and attachToRoot decides
    // whether the new view is also added to it.
    return ViewDataBinding.<ItemEpisodeListBinding>inflateInternal(inflater, R.layout.item_episode_list, root, attachToRoot, component);
  }

  public static ItemEpisodeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemEpisodeListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding the library returns for R.layout.item_episode_list is an
    // ItemEpisodeListBinding.
    return (ItemEpisodeListBinding)bind(component, view, R.layout.item_episode_list);
  }
}
