/*
 * Exposes the title and the horizontal list of the top-ten component layout as public final
 * fields, and offers static ways to get an instance. Every inflate overload ends in
 * inflateInternal with R.layout.view_component_top_ten, and each bind overload wraps a view that
 * is already inflated. Overloads without a component argument pass DataBindingUtil's default
 * component. The concrete subclass supplies the views through the constructor.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.GnHorizontalRecyclerView;

public abstract class ViewComponentTopTenBinding extends ViewDataBinding {
  @NonNull
  public final GnHorizontalRecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and the subclass
   * passes zero.
   */
  public ViewComponentTopTenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GnHorizontalRecyclerView recyclerView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ViewComponentTopTenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewComponentTopTenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewComponentTopTenBinding>inflateInternal(inflater, R.layout.view_component_top_ten, root, attachToRoot, component);
  }

  @NonNull
  public static ViewComponentTopTenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewComponentTopTenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewComponentTopTenBinding>inflateInternal(inflater, R.layout.view_component_top_ten, null, false, component);
  }

  public static ViewComponentTopTenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewComponentTopTenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from view_component_top_ten.
    return (ViewComponentTopTenBinding)bind(component, view, R.layout.view_component_top_ten);
  }
}
