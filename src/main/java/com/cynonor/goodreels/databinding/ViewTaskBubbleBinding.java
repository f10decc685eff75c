/*
 * Abstract data-binding holder for the view_task_bubble layout, exposing nine named child views as
 * public final fields assigned once in the constructor. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with the view_task_bubble resource id. Each bind overload ends
 * in the library's static bind with that same id. The overloads not marked deprecated supply
 * DataBindingUtil.getDefaultComponent() as the component. A subclass must pass its mapped views in
 * the constructor's parameter order, because each parameter goes straight into the field of the
 * same name.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cynonor.goodreels.R;

public abstract class ViewTaskBubbleBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout consExpanded;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgCollapsedBg;

  @NonNull
  public final ConstraintLayout layoutCollapsed;

  @NonNull
  public final LottieAnimationView lottieChest;

  @NonNull
  public final TextView tvClaim;

  @NonNull
  public final TextView tvRewardBadge;

  @NonNull
  public final TextView tvTimer;

  public ViewTaskBubbleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout consExpanded, ImageView imgArrow, ImageView imgClose,
      ImageView imgCollapsedBg, ConstraintLayout layoutCollapsed, LottieAnimationView lottieChest,
      TextView tvClaim, TextView tvRewardBadge, TextView tvTimer) {
    // The superclass records the component, the root view and how many local observable fields it
    // must track.
    super(_bindingComponent, _root, _localFieldCount);
    this.consExpanded = consExpanded;
    this.imgArrow = imgArrow;
    this.imgClose = imgClose;
    this.imgCollapsedBg = imgCollapsedBg;
    this.layoutCollapsed = layoutCollapsed;
    this.lottieChest = lottieChest;
    this.tvClaim = tvClaim;
    this.tvRewardBadge = tvRewardBadge;
    this.tvTimer = tvTimer;
  }

  @NonNull
  public static ViewTaskBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root and attachToRoot pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewTaskBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTaskBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewTaskBubbleBinding>inflateInternal(inflater, R.layout.view_task_bubble, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewTaskBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false for attaching inflates the bubble standalone, so the caller must add
    // it to a parent itself.
    return ViewDataBinding.<ViewTaskBubbleBinding>inflateInternal(inflater, R.layout.view_task_bubble, null, false, component);
  }

  public static ViewTaskBubbleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTaskBubbleBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind returns the general ViewDataBinding type, hence the cast; view is
    // expected to be the root of a view_task_bubble inflation.
    return (ViewTaskBubbleBinding)bind(component, view, R.layout.view_task_bubble);
  }
}
