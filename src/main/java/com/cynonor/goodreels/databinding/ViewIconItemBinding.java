/*
 * Holds the two views of view_icon_item, an ImageView and a TextView message. It offers static
 * inflate and bind entry points that pass that layout id to ViewDataBinding. Overloads without a
 * component argument use DataBindingUtil's default component and delegate to the deprecated
 * overloads.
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

public abstract class ViewIconItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvMsg;

  /**
   * Stores the two views supplied by the subclass. The image must come before the message text,
   * matching the parameter order.
   */
  public ViewIconItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView tvMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.tvMsg = tvMsg;
  }

  @NonNull
  public static ViewIconItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewIconItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated without a parent and stays detached until the caller adds it somewhere.
    return ViewDataBinding.<ViewIconItemBinding>inflateInternal(inflater, R.layout.view_icon_item, null, false, component);
  }

  @NonNull
  public static ViewIconItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches to root only when attachToRoot is true; root may be null when not attaching.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewIconItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewIconItemBinding>inflateInternal(inflater, R.layout.view_icon_item, root, attachToRoot, component);
  }

  public static ViewIconItemBinding bind(@NonNull View view) {
    // Binds an existing view_icon_item view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewIconItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result, so the view should come from view_icon_item.
    return (ViewIconItemBinding)bind(component, view, R.layout.view_icon_item);
  }
}
