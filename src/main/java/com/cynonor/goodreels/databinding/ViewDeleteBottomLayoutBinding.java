/*
 * Declares a data-binding holder for view_delete_bottom_layout that exposes an ImageView, a
 * TextView and a plain View as final fields. Callers get an instance either by binding an inflated
 * view or by inflating the layout. The overloads without a component pass DataBindingUtil's
 * default and delegate to deprecated overloads, which give ViewDataBinding's bind or
 * inflateInternal this layout id and cast the result.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public abstract class ViewDeleteBottomLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final View viewLine;

  /**
   * The subclass calls this with the views it located. viewLine is typed as View, so the layout
   * may use any view class for it.
   */
  public ViewDeleteBottomLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgDelete, TextView tvDelete, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDelete = imgDelete;
    this.tvDelete = tvDelete;
    this.viewLine = viewLine;
  }

  public static ViewDeleteBottomLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewDeleteBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes attachToRoot through, so with a non-null root and true the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDeleteBottomLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewDeleteBottomLayoutBinding)bind(component, view, R.layout.view_delete_bottom_layout);
  }

  @Deprecated
  @NonNull
  public static ViewDeleteBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewDeleteBottomLayoutBinding)inflateInternal(inflater, R.layout.view_delete_bottom_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewDeleteBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewDeleteBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewDeleteBottomLayoutBinding)inflateInternal(inflater, R.layout.view_delete_bottom_layout, null, false, component);
  }
}
