/*
 * Offers two ways to get a typed holder for the centered-loading layout, whose one view is a
 * Lottie LottieAnimationView: inflate the layout, or attach to a view already inflated from it.
 * Each overload resolves to ViewDataBinding.inflateInternal or the base bind with
 * R.layout.view_loading_center_layout, using DataBindingUtil's default component when none is
 * given. ViewLoadingCenterLayoutBindingImpl calls the protected constructor with the view it
 * found.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

/**
 * Binding for R.layout.view_loading_center_layout. Each final field is a view from that layout, set once in the
 * constructor.
 */
public abstract class ViewLoadingCenterLayoutBinding extends ViewDataBinding {
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView loadingView;

  /**
   * _localFieldCount goes to the base class for observed fields; the subclass passes 0.
   */
  protected ViewLoadingCenterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, com.airbnb.lottie.LottieAnimationView loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
  }

  @NonNull
  public static ViewLoadingCenterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the preferred overload; it adds the default component and forwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewLoadingCenterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout params and, if attachToRoot is true, becomes the parent of the inflated
    // view.
    return ViewDataBinding.<ViewLoadingCenterLayoutBinding>inflateInternal(inflater, R.layout.view_loading_center_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewLoadingCenterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent, so the caller attaches the returned root where needed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewLoadingCenterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // null and false mean the root's layout_* attributes are not resolved against any parent.
    return ViewDataBinding.<ViewLoadingCenterLayoutBinding>inflateInternal(inflater, R.layout.view_loading_center_layout, null, false, component);
  }

  public static ViewLoadingCenterLayoutBinding bind(@NonNull View view) {
    // For a view already inflated from view_loading_center_layout, this returns its binding
    // without inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLoadingCenterLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being this layout's root, so the base bind returns this layout's
    // binding.
    return (ViewLoadingCenterLayoutBinding) bind(component, view, R.layout.view_loading_center_layout);
  }
}
