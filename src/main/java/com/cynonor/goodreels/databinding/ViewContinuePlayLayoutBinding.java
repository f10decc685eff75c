/*
 * Holds non-null references to the ten views of the continue-play layout and offers static ways to
 * get a binding for it. Every bind and inflate overload ends in the ViewDataBinding helper bind or
 * inflateInternal with R.layout.view_continue_play_layout. The result is cast to this abstract
 * type, so the concrete object is whichever binding the data binding library maps to that layout.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The
 * constructor assigns each field once and nothing reassigns them.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.BookImageView;

public abstract class ViewContinuePlayLayoutBinding extends ViewDataBinding {
  @NonNull
  public final BookImageView image;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView ivPlayIcon;

  @NonNull
  public final LinearLayout llPlayLayout;

  @NonNull
  public final ProgressBar playerProgress;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvLastEpisode;

  @NonNull
  public final TextView tvLastEpisode2;

  @NonNull
  public final TextView tvPlayContinue;

  @NonNull
  public final View vCloseClick;

  /**
   * Receives views that the subclass has already located and stores them as-is. The int is handed
   * to ViewDataBinding as its count of observed local fields.
   */
  public ViewContinuePlayLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BookImageView image, ImageView imgClose, ImageView ivPlayIcon, LinearLayout llPlayLayout,
      ProgressBar playerProgress, TextView tvBookName, TextView tvLastEpisode,
      TextView tvLastEpisode2, TextView tvPlayContinue, View vCloseClick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.imgClose = imgClose;
    this.ivPlayIcon = ivPlayIcon;
    this.llPlayLayout = llPlayLayout;
    this.playerProgress = playerProgress;
    this.tvBookName = tvBookName;
    this.tvLastEpisode = tvLastEpisode;
    this.tvLastEpisode2 = tvLastEpisode2;
    this.tvPlayContinue = tvPlayContinue;
    this.vCloseClick = vCloseClick;
  }

  /**
   * Wraps a hierarchy that is already inflated instead of inflating a new one, so the view passed
   * in should be the root of a view_continue_play_layout hierarchy.
   */
  public static ViewContinuePlayLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewContinuePlayLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewContinuePlayLayoutBinding)bind(component, view, R.layout.view_continue_play_layout);
  }

  /**
   * Inflates with no parent, because this call ends in inflateInternal with a null root and
   * attachToRoot false. The caller must add the returned root view to a container itself.
   */
  @NonNull
  public static ViewContinuePlayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewContinuePlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated views are added to root at once. With false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewContinuePlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewContinuePlayLayoutBinding)inflateInternal(inflater, R.layout.view_continue_play_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewContinuePlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewContinuePlayLayoutBinding)inflateInternal(inflater, R.layout.view_continue_play_layout, null, false, component);
  }
}
