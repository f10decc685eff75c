/*
 * Typed handle for the view_store_category_tab layout, which exposes a single RecyclerView,
 * categoryTab. Its static factories inflate the layout or bind an existing view. The short
 * overloads pass DataBindingUtil's default component to the deprecated ones, which call into
 * ViewDataBinding to build the concrete binding for R.layout.view_store_category_tab.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.R;

public abstract class ViewStoreCategoryTabBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView categoryTab;

  public ViewStoreCategoryTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView categoryTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryTab = categoryTab;
  }

  @NonNull
  public static ViewStoreCategoryTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is detached and the caller must add getRoot() to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewStoreCategoryTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewStoreCategoryTabBinding>inflateInternal(inflater, R.layout.view_store_category_tab, null, false, component);
  }

  @NonNull
  public static ViewStoreCategoryTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params for the inflated root even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewStoreCategoryTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewStoreCategoryTabBinding>inflateInternal(inflater, R.layout.view_store_category_tab, root, attachToRoot, component);
  }

  public static ViewStoreCategoryTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewStoreCategoryTabBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (ViewStoreCategoryTabBinding)bind(component, view, R.layout.view_store_category_tab);
  }
}
