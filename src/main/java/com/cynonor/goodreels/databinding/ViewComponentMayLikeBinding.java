/*
 * Holds references to the views of view_component_may_like: a BookMayLikeItemView and a title
 * TextView. Static helpers either inflate that layout or bind to a view inflated from it. Each
 * overload without a component argument uses DataBindingUtil's default component and forwards to
 * the matching overload that takes one. That overload hands this layout's resource id to
 * ViewDataBinding, which builds the concrete binding and supplies the located views to this
 * constructor.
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
import com.cynonor.goodreels.view.bookstore.BookMayLikeItemView;

public abstract class ViewComponentMayLikeBinding extends ViewDataBinding {
  @NonNull
  public final BookMayLikeItemView likeItem;

  @NonNull
  public final TextView tvTitle;

  /**
   * Both views are already located when this runs. They are stored once in final fields.
   */
  public ViewComponentMayLikeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BookMayLikeItemView likeItem, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.likeItem = likeItem;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ViewComponentMayLikeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned detached and without parent layout
    // params.
    return ViewComponentMayLikeBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewComponentMayLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated views are added to root. Otherwise root only provides
    // layout params.
    return ViewComponentMayLikeBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewComponentMayLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id determines which binding class is created. The result is cast to this type.
    return ViewDataBinding.<ViewComponentMayLikeBinding>inflateInternal(inflater, R.layout.view_component_may_like, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewComponentMayLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null parent and no attachment.
    return ViewDataBinding.<ViewComponentMayLikeBinding>inflateInternal(inflater, R.layout.view_component_may_like, null, false, component);
  }

  public static ViewComponentMayLikeBinding bind(@NonNull View view) {
    return ViewComponentMayLikeBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewComponentMayLikeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view from view_component_may_like, since the binding lookup uses that
    // layout id.
    return (ViewComponentMayLikeBinding)bind(component, view, R.layout.view_component_may_like);
  }
}
