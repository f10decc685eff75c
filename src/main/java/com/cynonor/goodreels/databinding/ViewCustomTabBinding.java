/*
 * Declares a data-binding holder for the view_custom_tab layout that exposes two TabLayouts,
 * customTabLayout and systemTabLayout. bind wraps a view that is already inflated, and inflate
 * creates one. The short overloads substitute DataBindingUtil's default component and forward to
 * the deprecated overloads, which pass the layout id to ViewDataBinding's bind or inflateInternal
 * and cast the result to this type.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.cynonor.goodreels.R;

public abstract class ViewCustomTabBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout customTabLayout;

  @NonNull
  public final TabLayout systemTabLayout;

  /**
   * Invoked by the concrete subclass with the TabLayouts it found; the order here, custom then
   * system, must match the order in that call.
   */
  public ViewCustomTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout customTabLayout, TabLayout systemTabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customTabLayout = customTabLayout;
    this.systemTabLayout = systemTabLayout;
  }

  public static ViewCustomTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewCustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCustomTabBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewCustomTabBinding)bind(component, view, R.layout.view_custom_tab);
  }

  @Deprecated
  @NonNull
  public static ViewCustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewCustomTabBinding)inflateInternal(inflater, R.layout.view_custom_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params from a container are applied and the root
    // stays detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewCustomTabBinding)inflateInternal(inflater, R.layout.view_custom_tab, null, false, component);
  }
}
