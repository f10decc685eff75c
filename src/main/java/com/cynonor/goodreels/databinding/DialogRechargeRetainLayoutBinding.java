/*
 * Binds the dialog_recharge_retain_layout layout, whose only exposed view is a
 * RechargeRetainLayoutView. Static factories either inflate the layout or attach to an inflated
 * view. Each one reaches ViewDataBinding, which builds the concrete subclass, and casts the result
 * to this type. Overloads without a component use DataBindingUtil's default and delegate to the
 * deprecated overloads.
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
import com.cynonor.goodreels.widget.member.RechargeRetainLayoutView;

public abstract class DialogRechargeRetainLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RechargeRetainLayoutView mRechargeRetainLayoutView;

  /**
   * The single view is the layout's root, handed in by the subclass once it has been located.
   */
  public DialogRechargeRetainLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RechargeRetainLayoutView mRechargeRetainLayoutView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRechargeRetainLayoutView = mRechargeRetainLayoutView;
  }

  public static DialogRechargeRetainLayoutBinding bind(@NonNull View view) {
    // The view passed must be the root inflated from dialog_recharge_retain_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRechargeRetainLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogRechargeRetainLayoutBinding)bind(component, view, R.layout.dialog_recharge_retain_layout);
  }

  @NonNull
  public static DialogRechargeRetainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRechargeRetainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach: the custom view comes back detached, with no parent layout
    // params.
    return (DialogRechargeRetainLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_recharge_retain_layout, null, false, component);
  }

  @NonNull
  public static DialogRechargeRetainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRechargeRetainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent true adds the root to parent, which must then be non-null.
    return (DialogRechargeRetainLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_recharge_retain_layout, parent, attachToParent, component);
  }
}
