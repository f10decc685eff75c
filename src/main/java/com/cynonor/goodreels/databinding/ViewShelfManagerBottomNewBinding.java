/*
 * Gives typed access to three views of the view_shelf_manager_bottom_new layout: an ImageView, a
 * RelativeLayout and a TextView. Instances come from inflating that layout or from binding a view
 * already inflated from it. Overloads without a component argument fetch DataBindingUtil's default
 * component. They then forward to the deprecated overload that takes one, which calls into
 * ViewDataBinding.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public abstract class ViewShelfManagerBottomNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RelativeLayout reDelete;

  @NonNull
  public final TextView tvDelete;

  /**
   * Keeps the three views passed by a subclass, and hands _localFieldCount straight to
   * ViewDataBinding.
   */
  public ViewShelfManagerBottomNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivDelete, RelativeLayout reDelete, TextView tvDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
    this.reDelete = reDelete;
    this.tvDelete = tvDelete;
  }

  @NonNull
  public static ViewShelfManagerBottomNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewShelfManagerBottomNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is optional; when it is given but attachToRoot is false, it is used only for layout
    // parameters and the new view is not added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_shelf_manager_bottom_new, root, attachToRoot, component);
  }

  @NonNull
  public static ViewShelfManagerBottomNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewShelfManagerBottomNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the result has no parent layout parameters
    // until it is added somewhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_shelf_manager_bottom_new, null, false, component);
  }

  public static ViewShelfManagerBottomNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewShelfManagerBottomNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create for this view, and the cast
    // holds only for views inflated from view_shelf_manager_bottom_new.
    return (ViewShelfManagerBottomNewBinding)bind(component, view, R.layout.view_shelf_manager_bottom_new);
  }
}
