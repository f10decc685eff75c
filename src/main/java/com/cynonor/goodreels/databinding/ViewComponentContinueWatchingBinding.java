/*
 * Gives typed access to the two views of the view_component_continue_watching layout: a title
 * TextView and a GnHorizontalRecyclerView. Static inflate and bind methods each pass this layout's
 * id to the library. The subclass supplies both views to the constructor once, and the views then
 * stay reachable through final fields.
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

public abstract class ViewComponentContinueWatchingBinding extends ViewDataBinding {
  @NonNull
  public final GnHorizontalRecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the recycler and title views. The subclass passes them in that order from bindings
   * slots 1 and 0.
   */
  public ViewComponentContinueWatchingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GnHorizontalRecyclerView recyclerView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses the library's default component. attachToRoot controls whether the inflated view joins
   * root.
   */
  @NonNull
  public static ViewComponentContinueWatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so attaching the result is left to the caller.
   */
  @NonNull
  public static ViewComponentContinueWatchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewComponentContinueWatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewComponentContinueWatchingBinding>inflateInternal(inflater, R.layout.view_component_continue_watching, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewComponentContinueWatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewComponentContinueWatchingBinding>inflateInternal(inflater, R.layout.view_component_continue_watching, null, false, component);
  }

  /**
   * Binds an already inflated view. The view should come from view_component_continue_watching to
   * match the layout id used below.
   */
  public static ViewComponentContinueWatchingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewComponentContinueWatchingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewComponentContinueWatchingBinding)bind(component, view, R.layout.view_component_continue_watching);
  }
}
