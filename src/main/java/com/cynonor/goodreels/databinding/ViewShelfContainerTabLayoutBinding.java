/*
 * Gives typed access to the single Material TabLayout in R.layout.view_shelf_container_tab_layout.
 * The static factories inflate that layout or bind an existing view, and each one delegates to the
 * ViewDataBinding base class with this layout id. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for R.layout.view_shelf_container_tab_layout. Each final field is a view from that layout, set once in the
 * constructor.
 */
public abstract class ViewShelfContainerTabLayoutBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.tabs.TabLayout customTabLayout;

  protected ViewShelfContainerTabLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.tabs.TabLayout customTabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customTabLayout = customTabLayout;
  }

  @NonNull
  public static ViewShelfContainerTabLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the layout to root. With false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewShelfContainerTabLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewShelfContainerTabLayoutBinding>inflateInternal(inflater, R.layout.view_shelf_container_tab_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewShelfContainerTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewShelfContainerTabLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses no parent and no attachment, so the returned root has no container layout parameters.
    return ViewDataBinding.<ViewShelfContainerTabLayoutBinding>inflateInternal(inflater, R.layout.view_shelf_container_tab_layout, null, false, component);
  }

  public static ViewShelfContainerTabLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewShelfContainerTabLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the base class returns a binding of another type for this view.
    return (ViewShelfContainerTabLayoutBinding) bind(component, view, R.layout.view_shelf_container_tab_layout);
  }
}
