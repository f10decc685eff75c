/*
 * Declares the two typed view handles for the ad-free-expired dialog layout and the static ways to
 * obtain them; there is no model variable. inflate creates the layout and its binding, while bind
 * wraps a tree that already exists. Every overload without a component forwards to the deprecated
 * one with DataBindingUtil.getDefaultComponent().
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
 * Binding for R.layout.dialog_ad_free_expired. Each final field is a view from that layout, set once in the
 * constructor.
 */
public abstract class DialogAdFreeExpiredBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgClose;

  @NonNull
  public final android.widget.TextView tvUpgradeVip;

  /**
   * Both views are stored once as given; _localFieldCount goes to ViewDataBinding.
   */
  protected DialogAdFreeExpiredBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imgClose, android.widget.TextView tvUpgradeVip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.tvUpgradeVip = tvUpgradeVip;
  }

  @NonNull
  public static DialogAdFreeExpiredBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's current default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAdFreeExpiredBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new root is added to the given parent.
    return ViewDataBinding.<DialogAdFreeExpiredBinding>inflateInternal(inflater, R.layout.dialog_ad_free_expired, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAdFreeExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAdFreeExpiredBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the result stays detached.
    return ViewDataBinding.<DialogAdFreeExpiredBinding>inflateInternal(inflater, R.layout.dialog_ad_free_expired, null, false, component);
  }

  public static DialogAdFreeExpiredBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAdFreeExpiredBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the library's binding for this view and the dialog layout id, cast to
    // DialogAdFreeExpiredBinding.
    return (DialogAdFreeExpiredBinding) bind(component, view, R.layout.dialog_ad_free_expired);
  }
}
