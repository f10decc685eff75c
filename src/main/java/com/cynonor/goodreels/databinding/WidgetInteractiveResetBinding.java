/*
 * Declares the abstract data-binding holder for the widget_interactive_reset layout, with fields
 * for its two action TextViews, its two text lines and the containers around them. The factory
 * methods delegate to ViewDataBinding, which builds a concrete subclass such as
 * WidgetInteractiveResetBindingImpl. The overloads without a component argument fill in
 * DataBindingUtil's default component and forward to the deprecated ones that take it explicitly.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public abstract class WidgetInteractiveResetBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llButtons;

  /**
   * rootView is the top-level FrameLayout of the layout (slot 0 in
   * WidgetInteractiveResetBindingImpl), while widgetRoot is a LinearLayout nested inside it.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvBtnNo;

  @NonNull
  public final TextView tvBtnYes;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final LinearLayout widgetRoot;

  /**
   * Assigns each view exactly as the subclass resolved it, with no null checks; _localFieldCount
   * goes to the parent for observable-field tracking.
   */
  public WidgetInteractiveResetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llButtons, FrameLayout rootView, TextView tvBtnNo,
      TextView tvBtnYes, TextView tvDes, TextView tvTips, LinearLayout widgetRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llButtons = llButtons;
    this.rootView = rootView;
    this.tvBtnNo = tvBtnNo;
    this.tvBtnYes = tvBtnYes;
    this.tvDes = tvDes;
    this.tvTips = tvTips;
    this.widgetRoot = widgetRoot;
  }

  @NonNull
  public static WidgetInteractiveResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WidgetInteractiveResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetInteractiveResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.widget_interactive_reset and attaches it to root only when
    // attachToRoot is true.
    return ViewDataBinding.<WidgetInteractiveResetBinding>inflateInternal(inflater, R.layout.widget_interactive_reset, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WidgetInteractiveResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the caller receives a detached tree to place itself.
    return ViewDataBinding.<WidgetInteractiveResetBinding>inflateInternal(inflater, R.layout.widget_interactive_reset, null, false, component);
  }

  public static WidgetInteractiveResetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetInteractiveResetBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree that already exists through ViewDataBinding, passing this layout's id so
    // the matching binding class is built.
    return (WidgetInteractiveResetBinding)bind(component, view, R.layout.widget_interactive_reset);
  }
}
