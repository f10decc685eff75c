/*
 * Typed access to three views of the dialog_back_recommend_center layout, a DiscreteScrollView, an
 * ImageView and a LinearLayout, with static factories. bind wraps a view tree that already exists,
 * while inflate first creates the tree from the layout resource. Every overload ends in the
 * base-class bind or inflateInternal with this layout id fixed, and overloads without a component
 * argument supply DataBindingUtil's default component.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.discretescrollview.DiscreteScrollView;

public abstract class DialogBackRecommendCenterLayoutBinding extends ViewDataBinding {
  @NonNull
  public final DiscreteScrollView discreteScrollView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout llPlay;

  /**
   * Argument order must match the Impl constructor, which passes slot 1 as discreteScrollView,
   * slot 3 as imgClose and slot 2 as llPlay.
   */
  public DialogBackRecommendCenterLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiscreteScrollView discreteScrollView, ImageView imgClose,
      LinearLayout llPlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discreteScrollView = discreteScrollView;
    this.imgClose = imgClose;
    this.llPlay = llPlay;
  }

  public static DialogBackRecommendCenterLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBackRecommendCenterLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding class the library creates, so casting the result to this
    // type holds.
    return (DialogBackRecommendCenterLayoutBinding)bind(component, view, R.layout.dialog_back_recommend_center_layout);
  }

  @NonNull
  public static DialogBackRecommendCenterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBackRecommendCenterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static DialogBackRecommendCenterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Use this overload when the root must be measured with a container's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBackRecommendCenterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogBackRecommendCenterLayoutBinding)inflateInternal(inflater, R.layout.dialog_back_recommend_center_layout, root, attachToRoot, component);
  }
}
