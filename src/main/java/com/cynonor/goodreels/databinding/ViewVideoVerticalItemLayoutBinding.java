/*
 * Gives typed access to the views of R.layout.view_video_vertical_item_layout: three TextViews for
 * chapter, intro and play text plus a name TextView, a RoundRectImageView, a ConstraintLayout, two
 * ImageViews, a FlowLayout, a LinearLayout and a SimplePlayer. Static factories inflate the layout
 * or wrap an existing view tree. The overloads without a component argument pass DataBindingUtil's
 * default component down to the deprecated forms, which call ViewDataBinding's inflateInternal or
 * bind with the layout id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.FlowLayout;
import com.cynonor.goodreels.view.RoundRectImageView;
import com.cynonor.goodreels.view.player.SimplePlayer;

public abstract class ViewVideoVerticalItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView bookChapter;

  @NonNull
  public final RoundRectImageView bookImage;

  @NonNull
  public final TextView bookIntro;

  @NonNull
  public final ConstraintLayout clVipOnly;

  @NonNull
  public final ImageView imgMusic;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final FlowLayout labelFlow;

  @NonNull
  public final LinearLayout llPlayView;

  /**
   * A SimplePlayer held directly, so callers reach the player view without a lookup.
   */
  @NonNull
  public final SimplePlayer simplePlayer;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvPlay;

  public ViewVideoVerticalItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bookChapter, RoundRectImageView bookImage, TextView bookIntro,
      ConstraintLayout clVipOnly, ImageView imgMusic, ImageView ivPlay, FlowLayout labelFlow,
      LinearLayout llPlayView, SimplePlayer simplePlayer, TextView tvBookName, TextView tvPlay) {
    // The base class must receive the component, root and observed-field count before the eleven
    // final fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bookChapter = bookChapter;
    this.bookImage = bookImage;
    this.bookIntro = bookIntro;
    this.clVipOnly = clVipOnly;
    this.imgMusic = imgMusic;
    this.ivPlay = ivPlay;
    this.labelFlow = labelFlow;
    this.llPlayView = llPlayView;
    this.simplePlayer = simplePlayer;
    this.tvBookName = tvBookName;
    this.tvPlay = tvPlay;
  }

  @NonNull
  public static ViewVideoVerticalItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the parent provides layout params but the
    // caller decides when to add the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewVideoVerticalItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null root and attachToRoot false, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewVideoVerticalItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot true adds the inflated tree to root.
    return ViewDataBinding.<ViewVideoVerticalItemLayoutBinding>inflateInternal(inflater, R.layout.view_video_vertical_item_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewVideoVerticalItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, using whatever component is passed, including null.
    return ViewDataBinding.<ViewVideoVerticalItemLayoutBinding>inflateInternal(inflater, R.layout.view_video_vertical_item_layout, null, false, component);
  }

  public static ViewVideoVerticalItemLayoutBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewVideoVerticalItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks the concrete binding, and the general return type is cast back to this
    // class.
    return (ViewVideoVerticalItemLayoutBinding)bind(component, view, R.layout.view_video_vertical_item_layout);
  }
}
