/*
 * Declares the typed handle for the VIP layout and the ways to obtain one: every inflate overload
 * ends in inflateInternal with R.layout.view_mine_vip_layout, and bind attaches to a view tree
 * that already exists. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated ones that take it.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

/**
 * Binding for R.layout.view_mine_vip_layout. Each final field is a view from that layout, set once in the
 * constructor.
 */
public abstract class ViewMineVipLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvIntoLayout;

  /**
   * _localFieldCount tells the base class how many observable fields to track;
   * ViewMineVipLayoutBindingImpl passes 0.
   */
  protected ViewMineVipLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvIntoLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvIntoLayout = tvIntoLayout;
  }

  @NonNull
  public static ViewMineVipLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMineVipLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent supplies only layout parameters, and the returned root is
    // not added to it.
    return ViewDataBinding.<ViewMineVipLayoutBinding>inflateInternal(inflater, R.layout.view_mine_vip_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMineVipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMineVipLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the root gets no layout parameters from a
    // parent until the caller adds it somewhere.
    return ViewDataBinding.<ViewMineVipLayoutBinding>inflateInternal(inflater, R.layout.view_mine_vip_layout, null, false, component);
  }

  public static ViewMineVipLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMineVipLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewMineVipLayoutBinding) bind(component, view, R.layout.view_mine_vip_layout);
  }
}
