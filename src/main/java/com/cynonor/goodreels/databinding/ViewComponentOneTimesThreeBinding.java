/*
 * Base binding type for the view_component_one_times_three layout, exposing its RecyclerView and
 * title TextView as final fields. Each static inflate overload funnels into
 * ViewDataBinding.inflateInternal with that layout id. The bind overloads instead wrap a view that
 * has already been inflated. Overloads without a component argument substitute
 * DataBindingUtil.getDefaultComponent(). Dirty-flag tracking and the rebind logic belong to the
 * concrete subclass.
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
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.R;

public abstract class ViewComponentOneTimesThreeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is the number of observable fields the subclass watches, and the concrete
   * subclass passes 0. The two views are assigned once here and never change afterwards.
   */
  public ViewComponentOneTimesThreeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ViewComponentOneTimesThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewComponentOneTimesThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Marked deprecated, but the component-less overload above still routes its call here.
    return ViewDataBinding.<ViewComponentOneTimesThreeBinding>inflateInternal(inflater, R.layout.view_component_one_times_three, null, false, component);
  }

  @NonNull
  public static ViewComponentOneTimesThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the root is added to parent at once. When it is false, parent
    // only supplies the layout parameters, and null is allowed.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewComponentOneTimesThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ViewComponentOneTimesThreeBinding>inflateInternal(inflater, R.layout.view_component_one_times_three, parent, attachToParent, component);
  }

  public static ViewComponentOneTimesThreeBinding bind(@NonNull View view) {
    // Wraps a view that already exists instead of inflating a new one. view should be the root of
    // view_component_one_times_three, because the layout id is what selects the binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewComponentOneTimesThreeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewComponentOneTimesThreeBinding)bind(component, view, R.layout.view_component_one_times_three);
  }
}
