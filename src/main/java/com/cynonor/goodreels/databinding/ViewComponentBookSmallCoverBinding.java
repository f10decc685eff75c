/*
 * Exposes the two views of view_component_book_small_cover: a horizontal GnHorizontalRecyclerView
 * and a title TextView. Static helpers inflate that layout or attach to an existing view from it.
 * Overloads without a component argument substitute DataBindingUtil's default component and
 * forward to the versions that take one. Those versions pass this layout's resource id to
 * ViewDataBinding, which constructs the concrete binding that locates and stores the two views.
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

public abstract class ViewComponentBookSmallCoverBinding extends ViewDataBinding {
  @NonNull
  public final GnHorizontalRecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  /**
   * The concrete binding supplies views it has already found. Each is assigned once to a final
   * field.
   */
  public ViewComponentBookSmallCoverBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GnHorizontalRecyclerView recyclerView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ViewComponentBookSmallCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root is detached and gets no parent layout params.
    return ViewComponentBookSmallCoverBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewComponentBookSmallCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the result to root. False only borrows root's layout params.
    return ViewComponentBookSmallCoverBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewComponentBookSmallCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The resource id picks the binding class, and the result is cast to this type.
    return ViewDataBinding.<ViewComponentBookSmallCoverBinding>inflateInternal(inflater, R.layout.view_component_book_small_cover, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewComponentBookSmallCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null parent and attachToRoot false.
    return ViewDataBinding.<ViewComponentBookSmallCoverBinding>inflateInternal(inflater, R.layout.view_component_book_small_cover, null, false, component);
  }

  public static ViewComponentBookSmallCoverBinding bind(@NonNull View view) {
    return ViewComponentBookSmallCoverBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewComponentBookSmallCoverBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works only for views inflated from view_component_book_small_cover, because the binding is
    // resolved by that layout id.
    return (ViewComponentBookSmallCoverBinding)bind(component, view, R.layout.view_component_book_small_cover);
  }
}
