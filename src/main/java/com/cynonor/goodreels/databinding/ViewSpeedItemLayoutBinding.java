/*
 * Declares the typed view holder for one layout and the static entry points that create it, either
 * by inflating the layout or by binding an existing view tree. Every inflate and bind path ends in
 * a ViewDataBinding call that receives the layout id. The overloads without a component fill in
 * DataBindingUtil's default component and forward to the deprecated ones.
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
 * Binding for R.layout.view_speed_item_layout. Each final field is a view from that layout, set once in the
 * constructor.
 */
public abstract class ViewSpeedItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgSelect;

  @NonNull
  public final android.widget.TextView tvSpeed;

  /**
   * _localFieldCount tells the base class how many observable fields this binding tracks. Both
   * view references are fixed here and never reassigned.
   */
  protected ViewSpeedItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imgSelect, android.widget.TextView tvSpeed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSelect = imgSelect;
    this.tvSpeed = tvSpeed;
  }

  @NonNull
  public static ViewSpeedItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSpeedItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; when false, root, if given,
    // only lends its layout params.
    return ViewDataBinding.<ViewSpeedItemLayoutBinding>inflateInternal(inflater, R.layout.view_speed_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSpeedItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSpeedItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent and false inflates a detached tree with no parent layout params
    // applied.
    return ViewDataBinding.<ViewSpeedItemLayoutBinding>inflateInternal(inflater, R.layout.view_speed_item_layout, null, false, component);
  }

  public static ViewSpeedItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSpeedItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewSpeedItemLayoutBinding) bind(component, view, R.layout.view_speed_item_layout);
  }
}
