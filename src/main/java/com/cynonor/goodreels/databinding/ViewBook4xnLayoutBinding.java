/*
 * Holds typed references to the views of view_book_4xn_layout: a RecyclerView and a title
 * TextView. Static helpers either inflate that layout or bind to a view already inflated from it.
 * The overloads without a component fetch DataBindingUtil's default component and forward to the
 * component-taking forms. Those forms pass this layout's resource id to ViewDataBinding, which
 * returns the concrete binding holding the located views.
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

public abstract class ViewBook4xnLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views arrive already located by the concrete binding and are stored once in final fields.
   */
  public ViewBook4xnLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ViewBook4xnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and gets no layout params from a parent.
    return ViewBook4xnLayoutBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewBook4xnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot true adds the inflated views to root. False uses root only for layout
    // params.
    return ViewBook4xnLayoutBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBook4xnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The resource id decides which binding is created. The result is cast to this type.
    return ViewDataBinding.<ViewBook4xnLayoutBinding>inflateInternal(inflater, R.layout.view_book_4xn_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewBook4xnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with no parent and no attachment.
    return ViewDataBinding.<ViewBook4xnLayoutBinding>inflateInternal(inflater, R.layout.view_book_4xn_layout, null, false, component);
  }

  public static ViewBook4xnLayoutBinding bind(@NonNull View view) {
    return ViewBook4xnLayoutBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBook4xnLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from view_book_4xn_layout, because the lookup is keyed by
    // that layout id.
    return (ViewBook4xnLayoutBinding)bind(component, view, R.layout.view_book_4xn_layout);
  }
}
