/*
 * Holds non-null references to the fifteen controls of the controller layout. These are two Lottie
 * animation views, five icon images, five labels, and three LinearLayout containers (btnRoot,
 * shareLayout and vipLayout). The icons and labels come in pairs, for collect, VIP, like, episode
 * and share. Every static bind and inflate overload delegates to the ViewDataBinding helpers with
 * R.layout.view_controller and casts the result to this abstract type. Overloads without a
 * component fall back to DataBindingUtil.getDefaultComponent().
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cynonor.goodreels.R;

public abstract class ViewControllerBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animCollect;

  @NonNull
  public final LottieAnimationView animLike;

  @NonNull
  public final LinearLayout btnRoot;

  @NonNull
  public final ImageView ivCollected;

  @NonNull
  public final ImageView ivEpisode;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final TextView tvCollected;

  @NonNull
  public final TextView tvEpisode;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final LinearLayout vipLayout;

  /**
   * Assigns each view once, in parameter order. The many same-typed parameters make argument order
   * the only link between a view and its field.
   */
  public ViewControllerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animCollect, LottieAnimationView animLike, LinearLayout btnRoot,
      ImageView ivCollected, ImageView ivEpisode, ImageView ivLike, ImageView ivShare,
      ImageView ivVip, LinearLayout shareLayout, TextView tvCollected, TextView tvEpisode,
      TextView tvLike, TextView tvShare, TextView tvVip, LinearLayout vipLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animCollect = animCollect;
    this.animLike = animLike;
    this.btnRoot = btnRoot;
    this.ivCollected = ivCollected;
    this.ivEpisode = ivEpisode;
    this.ivLike = ivLike;
    this.ivShare = ivShare;
    this.ivVip = ivVip;
    this.shareLayout = shareLayout;
    this.tvCollected = tvCollected;
    this.tvEpisode = tvEpisode;
    this.tvLike = tvLike;
    this.tvShare = tvShare;
    this.tvVip = tvVip;
    this.vipLayout = vipLayout;
  }

  /**
   * Wraps an existing hierarchy inflated from view_controller. The lookups are done by the
   * concrete binding that the data binding library selects for that layout.
   */
  public static ViewControllerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewControllerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewControllerBinding)bind(component, view, R.layout.view_controller);
  }

  @NonNull
  public static ViewControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing attachToRoot true adds the controls to root immediately. False leaves attaching to the
   * caller while still using root's layout parameters.
   */
  @NonNull
  public static ViewControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload that the others still route through. The cast relies on the library
    // returning the binding registered for view_controller.
    return (ViewControllerBinding)inflateInternal(inflater, R.layout.view_controller, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewControllerBinding)inflateInternal(inflater, R.layout.view_controller, null, false, component);
  }
}
