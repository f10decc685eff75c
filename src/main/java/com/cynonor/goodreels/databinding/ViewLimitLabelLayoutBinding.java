/*
 * Declares the data binding holder for view_limit_label_layout, with two view fields, llContent
 * and tvLimitNumber. The inflate and bind overloads without a component fall through to the
 * deprecated ones using DataBindingUtil's default component. Those call
 * ViewDataBinding.inflateInternal or bind with this layout id.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public abstract class ViewLimitLabelLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvLimitNumber;

  /**
   * _localFieldCount sets how many observable fields ViewDataBinding tracks for this holder.
   */
  public ViewLimitLabelLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContent, TextView tvLimitNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
    this.tvLimitNumber = tvLimitNumber;
  }

  public static ViewLimitLabelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ViewLimitLabelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLimitLabelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the layout to root only when attachToRoot is true.
    return ViewDataBinding.<ViewLimitLabelLayoutBinding>inflateInternal(inflater, R.layout.view_limit_label_layout, root, attachToRoot, component);
  }

  @Deprecated
  public static ViewLimitLabelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewLimitLabelLayoutBinding>inflateInternal(inflater, R.layout.view_limit_label_layout, null, false, component);
  }

  public static ViewLimitLabelLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLimitLabelLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view belongs to view_limit_label_layout.
    return (ViewLimitLabelLayoutBinding)bind(component, view, R.layout.view_limit_label_layout);
  }
}
