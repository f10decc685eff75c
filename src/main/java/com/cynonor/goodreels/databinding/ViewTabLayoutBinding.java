/*
 * Abstract data-binding holder for the view_tab_layout layout, exposing its TabLayout as
 * customTabLayout. Each inflate overload ends in ViewDataBinding.inflateInternal with the
 * view_tab_layout resource id. Each bind overload ends in the library's static bind with that same
 * id. The non-deprecated overloads fill in DataBindingUtil's default component. The constructor
 * stores the TabLayout once the superclass has recorded the root and the local field count.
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

public abstract class ViewTabLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout customTabLayout;

  public ViewTabLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout customTabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customTabLayout = customTabLayout;
  }

  @NonNull
  public static ViewTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but with the default component, so callers need not pass
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewTabLayoutBinding>inflateInternal(inflater, R.layout.view_tab_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewTabLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with false for attaching inflates the layout standalone, without parent layout
    // params.
    return ViewDataBinding.<ViewTabLayoutBinding>inflateInternal(inflater, R.layout.view_tab_layout, null, false, component);
  }

  public static ViewTabLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTabLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind returns the general ViewDataBinding type, hence the cast; view is
    // expected to be the root of a view_tab_layout inflation.
    return (ViewTabLayoutBinding)bind(component, view, R.layout.view_tab_layout);
  }
}
