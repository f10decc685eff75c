/*
 * Abstract data-binding holder for the view_task_reward_dialog_layout layout, exposing six named
 * child views, including a FrameLayout and a ConstraintLayout, as public final fields. The
 * constructor stores them once the superclass has recorded the component, root and field count.
 * Each inflate overload ends in ViewDataBinding.inflateInternal with this layout's resource id.
 * Each bind overload ends in the library's static bind with that same id. The overloads not marked
 * deprecated fill in DataBindingUtil.getDefaultComponent().
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public abstract class ViewTaskRewardDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentEarn;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView tvEarnBonus;

  @NonNull
  public final TextView tvEarnTitle;

  @NonNull
  public final TextView tvTapToEarn;

  @NonNull
  public final FrameLayout viewContent;

  public ViewTaskRewardDialogLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout contentEarn, ImageView imgClose,
      TextView tvEarnBonus, TextView tvEarnTitle, TextView tvTapToEarn, FrameLayout viewContent) {
    // The superclass records the component, the root view and how many local observable fields it
    // tracks; the view fields below depend on nothing it sets.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentEarn = contentEarn;
    this.imgClose = imgClose;
    this.tvEarnBonus = tvEarnBonus;
    this.tvEarnTitle = tvEarnTitle;
    this.tvTapToEarn = tvTapToEarn;
    this.viewContent = viewContent;
  }

  @NonNull
  public static ViewTaskRewardDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root and attachToRoot pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewTaskRewardDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTaskRewardDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params; the inflated view is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ViewTaskRewardDialogLayoutBinding>inflateInternal(inflater, R.layout.view_task_reward_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewTaskRewardDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false for attaching inflates the dialog content standalone, so the caller
    // must place the returned root view itself.
    return ViewDataBinding.<ViewTaskRewardDialogLayoutBinding>inflateInternal(inflater, R.layout.view_task_reward_dialog_layout, null, false, component);
  }

  public static ViewTaskRewardDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTaskRewardDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind returns the general ViewDataBinding type, hence the cast; view is
    // expected to be the root of a view_task_reward_dialog_layout inflation.
    return (ViewTaskRewardDialogLayoutBinding)bind(component, view, R.layout.view_task_reward_dialog_layout);
  }
}
