/*
 * Base binding type for the view_component_recharge layout, holding final references to its ten
 * views. These are the item and countdown containers, a RechargeCountDownView, five text labels,
 * and a corner-marker image inside its own RelativeLayout. Callers get an instance either by
 * inflating through the static inflate overloads or by wrapping an inflated root with bind, and
 * both paths pass R.layout.view_component_recharge. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(). Every field is set once in the constructor, so callers
 * can read the views directly after inflation.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.RechargeCountDownView;

public abstract class ViewComponentRechargeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCornerMarker;

  @NonNull
  public final LinearLayout layoutCountdown;

  @NonNull
  public final RelativeLayout layoutItem;

  @NonNull
  public final TextView rechargeCoins;

  /**
   * Typed as the app's own RechargeCountDownView rather than a platform widget, so callers can use
   * its methods without a cast.
   */
  @NonNull
  public final RechargeCountDownView rechargeCountdownTips;

  @NonNull
  public final TextView rechargeFreeBonus;

  @NonNull
  public final TextView rechargeMoney;

  @NonNull
  public final TextView rechargeOriginMoney;

  @NonNull
  public final TextView rechargeTips;

  /**
   * The container that holds imgCornerMarker. Both are exposed separately, so the whole marker
   * area and the image inside it can be handled independently.
   */
  @NonNull
  public final RelativeLayout relCornerMarker;

  /**
   * The parameter order must match the order in which the concrete subclass passes its views.
   * Swapping two TextView arguments would still compile but would bind the wrong label.
   */
  public ViewComponentRechargeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgCornerMarker, LinearLayout layoutCountdown,
      RelativeLayout layoutItem, TextView rechargeCoins,
      RechargeCountDownView rechargeCountdownTips, TextView rechargeFreeBonus,
      TextView rechargeMoney, TextView rechargeOriginMoney, TextView rechargeTips,
      RelativeLayout relCornerMarker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCornerMarker = imgCornerMarker;
    this.layoutCountdown = layoutCountdown;
    this.layoutItem = layoutItem;
    this.rechargeCoins = rechargeCoins;
    this.rechargeCountdownTips = rechargeCountdownTips;
    this.rechargeFreeBonus = rechargeFreeBonus;
    this.rechargeMoney = rechargeMoney;
    this.rechargeOriginMoney = rechargeOriginMoney;
    this.rechargeTips = rechargeTips;
    this.relCornerMarker = relCornerMarker;
  }

  @NonNull
  public static ViewComponentRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the returned root is detached until the caller
    // adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewComponentRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Marked deprecated. Passing null and false means the inflated layout gets no parent layout
    // parameters.
    return ViewDataBinding.<ViewComponentRechargeBinding>inflateInternal(inflater, R.layout.view_component_recharge, null, false, component);
  }

  @NonNull
  public static ViewComponentRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null. If attachToParent is true, the root joins parent during inflation.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewComponentRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ViewComponentRechargeBinding>inflateInternal(inflater, R.layout.view_component_recharge, parent, attachToParent, component);
  }

  public static ViewComponentRechargeBinding bind(@NonNull View view) {
    // Wraps an existing root of view_component_recharge instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewComponentRechargeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here picks which binding is created for view.
    return (ViewComponentRechargeBinding)bind(component, view, R.layout.view_component_recharge);
  }
}
