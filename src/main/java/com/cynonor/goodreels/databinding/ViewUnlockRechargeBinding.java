/*
 * Holds typed references to the views of R.layout.view_unlock_recharge and offers static factories
 * that either inflate that layout or wrap a view tree already inflated from it. Every inflate and
 * bind overload ends in ViewDataBinding's inflateInternal or bind with this layout id, and the
 * concrete subclass fills the final fields through the constructor. The layout binds no variables,
 * so callers only read the public fields.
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

import com.lihang.ShadowLayout;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.SuperButton;

public abstract class ViewUnlockRechargeBinding extends ViewDataBinding {
  /**
   * Most fields come in pairs with and without a trailing 1, such as coins and coins1 or
   * coinsLayout and coinsLayout1. The subclass's ID table gives each member of a pair its own view
   * ID and slot, so they are separate views. moreRecharge and shadowlayout2 have no twin.
   */
  @NonNull
  public final TextView coins;

  @NonNull
  public final TextView coins1;

  @NonNull
  public final LinearLayout coinsLayout;

  @NonNull
  public final LinearLayout coinsLayout1;

  @NonNull
  public final SuperButton moreRecharge;

  @NonNull
  public final SuperButton recharege;

  @NonNull
  public final SuperButton recharege1;

  @NonNull
  public final SuperButton rechargeFreeBonus;

  @NonNull
  public final SuperButton rechargeFreeBonus1;

  @NonNull
  public final TextView rechargeTips;

  @NonNull
  public final TextView rechargeTips1;

  @NonNull
  public final ShadowLayout shadowlayout2;

  public ViewUnlockRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView coins, TextView coins1, LinearLayout coinsLayout, LinearLayout coinsLayout1,
      SuperButton moreRecharge, SuperButton recharege, SuperButton recharege1,
      SuperButton rechargeFreeBonus, SuperButton rechargeFreeBonus1, TextView rechargeTips,
      TextView rechargeTips1, ShadowLayout shadowlayout2) {
    // The base class must record the component, root and observed-field count first; the view
    // fields are final, so this is the only place they are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.coins = coins;
    this.coins1 = coins1;
    this.coinsLayout = coinsLayout;
    this.coinsLayout1 = coinsLayout1;
    this.moreRecharge = moreRecharge;
    this.recharege = recharege;
    this.recharege1 = recharege1;
    this.rechargeFreeBonus = rechargeFreeBonus;
    this.rechargeFreeBonus1 = rechargeFreeBonus1;
    this.rechargeTips = rechargeTips;
    this.rechargeTips1 = rechargeTips1;
    this.shadowlayout2 = shadowlayout2;
  }

  @NonNull
  public static ViewUnlockRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and may be null when none has been
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewUnlockRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the returned root gets no layout params
    // from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUnlockRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; when attachToRoot is true the inflated layout is added to root as a child.
    return ViewDataBinding.<ViewUnlockRechargeBinding>inflateInternal(inflater, R.layout.view_unlock_recharge, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewUnlockRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewUnlockRechargeBinding>inflateInternal(inflater, R.layout.view_unlock_recharge, null, false, component);
  }

  public static ViewUnlockRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewUnlockRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the concrete subclass, and the underlying bind returns a general
    // binding type, hence the cast.
    return (ViewUnlockRechargeBinding)bind(component, view, R.layout.view_unlock_recharge);
  }
}
