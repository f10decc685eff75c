/*
 * Gives typed access to the nine views of view_unlock_new_process_recharge_layout: eight TextViews
 * and a plain View named viewLine. A caller gets an instance by inflating the layout through an
 * inflate overload or by binding an already inflated view. Every overload without a component
 * argument supplies DataBindingUtil.getDefaultComponent() and forwards to the overload that takes
 * one. That call goes through ViewDataBinding, which picks the concrete class by layout id and
 * returns it cast to this type.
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

public abstract class ViewUnlockNewProcessRechargeLayoutBinding extends ViewDataBinding {
  /**
   * All eight text fields share the TextView type, so a mismatch in parameter order would not be
   * caught by a cast and would silently swap views.
   */
  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView balanceBonusNum;

  @NonNull
  public final TextView balanceBonusUnit;

  @NonNull
  public final TextView balanceCoinsNum;

  @NonNull
  public final TextView balanceCoinsUnit;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceNum;

  @NonNull
  public final TextView priceUnit;

  /**
   * Typed as plain View, so only View methods are available on it.
   */
  @NonNull
  public final View viewLine;

  /**
   * The argument order must match the subclass casts, which follow this parameter list rather than
   * the slot numbers.
   */
  public ViewUnlockNewProcessRechargeLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView balance, TextView balanceBonusNum, TextView balanceBonusUnit,
      TextView balanceCoinsNum, TextView balanceCoinsUnit, TextView price, TextView priceNum,
      TextView priceUnit, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balance = balance;
    this.balanceBonusNum = balanceBonusNum;
    this.balanceBonusUnit = balanceBonusUnit;
    this.balanceCoinsNum = balanceCoinsNum;
    this.balanceCoinsUnit = balanceCoinsUnit;
    this.price = price;
    this.priceNum = priceNum;
    this.priceUnit = priceUnit;
    this.viewLine = viewLine;
  }

  /**
   * Wraps an already inflated view of this layout, using the default binding component.
   */
  public static ViewUnlockNewProcessRechargeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewUnlockNewProcessRechargeLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewUnlockNewProcessRechargeLayoutBinding)bind(component, view, R.layout.view_unlock_new_process_recharge_layout);
  }

  /**
   * With attachToRoot true, the inflated tree is added to root. With false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ViewUnlockNewProcessRechargeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewUnlockNewProcessRechargeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewUnlockNewProcessRechargeLayoutBinding)ViewDataBinding.<ViewUnlockNewProcessRechargeLayoutBinding>inflateInternal(inflater, R.layout.view_unlock_new_process_recharge_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the returned root to a
   * container.
   */
  @NonNull
  public static ViewUnlockNewProcessRechargeLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewUnlockNewProcessRechargeLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ViewUnlockNewProcessRechargeLayoutBinding)ViewDataBinding.<ViewUnlockNewProcessRechargeLayoutBinding>inflateInternal(inflater, R.layout.view_unlock_new_process_recharge_layout, null, false, component);
  }
}
