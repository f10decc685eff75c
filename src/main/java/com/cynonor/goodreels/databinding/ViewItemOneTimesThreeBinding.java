/*
 * Declares the data binding holder for the view_item_one_times_three layout, with eight view
 * fields set once by the constructor. The inflate and bind overloads without a component argument
 * pass DataBindingUtil's default component to the deprecated overloads. Those hand the layout id
 * to ViewDataBinding's inflateInternal or bind and cast the result to this type.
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
import com.cynonor.goodreels.view.RoundRectImageView;

/**
 * Abstract, so callers obtain instances only through the static factories below.
 */
public abstract class ViewItemOneTimesThreeBinding extends ViewDataBinding {
  @NonNull
  public final TextView chapterCount;

  @NonNull
  public final ConstraintLayout clCover;

  @NonNull
  public final RoundRectImageView cover;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llPlayView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tvPlay;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track. Each view argument
   * goes into the field of the same name.
   */
  public ViewItemOneTimesThreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView chapterCount, ConstraintLayout clCover, RoundRectImageView cover, TextView desc,
      ImageView ivPlay, LinearLayout llPlayView, TextView name, TextView tvPlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chapterCount = chapterCount;
    this.clCover = clCover;
    this.cover = cover;
    this.desc = desc;
    this.ivPlay = ivPlay;
    this.llPlayView = llPlayView;
    this.name = name;
    this.tvPlay = tvPlay;
  }

  public static ViewItemOneTimesThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil currently holds, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ViewItemOneTimesThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemOneTimesThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root.
    return ViewDataBinding.<ViewItemOneTimesThreeBinding>inflateInternal(inflater, R.layout.view_item_one_times_three, root, attachToRoot, component);
  }

  @Deprecated
  public static ViewItemOneTimesThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewItemOneTimesThreeBinding>inflateInternal(inflater, R.layout.view_item_one_times_three, null, false, component);
  }

  public static ViewItemOneTimesThreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemOneTimesThreeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated view_item_one_times_three layout.
    return (ViewItemOneTimesThreeBinding)bind(component, view, R.layout.view_item_one_times_three);
  }
}
