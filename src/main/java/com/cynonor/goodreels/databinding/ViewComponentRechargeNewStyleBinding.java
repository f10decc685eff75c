/*
 * Base binding type for the view_component_recharge_new_style layout, exposing sixteen of its
 * views as final fields. These cover the root and item containers, the coins, countdown, bottom
 * and end-bonus LinearLayouts, a RechargeCountDownView, a corner marker image inside its own
 * RelativeLayout, and several text labels. Callers get an instance from the inflate overloads,
 * which all pass R.layout.view_component_recharge_new_style to ViewDataBinding.inflateInternal, or
 * from bind on an inflated root. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(). The fields are assigned once in the constructor.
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

public abstract class ViewComponentRechargeNewStyleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCornerMarker;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutCoins;

  @NonNull
  public final LinearLayout layoutCountdown;

  @NonNull
  public final RelativeLayout layoutItem;

  @NonNull
  public final LinearLayout llEndBonus;

  /**
   * Kept as a field of its own, separate from the binding root that the superclass holds.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView rechargeCoins;

  /**
   * Typed as the app's RechargeCountDownView, so its own methods can be called without a cast.
   */
  @NonNull
  public final RechargeCountDownView rechargeCountdownTips;

  @NonNull
  public final TextView rechargeMoney;

  @NonNull
  public final TextView rechargeTips;

  /**
   * A second tips label that sits alongside rechargeTips; each one is a separate TextView and is
   * updated independently.
   */
  @NonNull
  public final TextView rechargeTips2;

  @NonNull
  public final RelativeLayout relCornerMarker;

  @NonNull
  public final TextView tvCoinsBonus;

  @NonNull
  public final TextView tvRightTopBonus;

  @NonNull
  public final TextView unitCoins;

  /**
   * The sixteen view parameters are matched to fields by position alone. Many share a type, such
   * as six LinearLayouts and six TextViews, so the subclass must supply them in exactly this order
   * or views will be bound to the wrong fields without any error.
   */
  public ViewComponentRechargeNewStyleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgCornerMarker, LinearLayout layoutBottom,
      LinearLayout layoutCoins, LinearLayout layoutCountdown, RelativeLayout layoutItem,
      LinearLayout llEndBonus, LinearLayout llRoot, TextView rechargeCoins,
      RechargeCountDownView rechargeCountdownTips, TextView rechargeMoney, TextView rechargeTips,
      TextView rechargeTips2, RelativeLayout relCornerMarker, TextView tvCoinsBonus,
      TextView tvRightTopBonus, TextView unitCoins) {
    // The superclass has to be set up first, because Java requires the super call to come before
    // the field assignments.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCornerMarker = imgCornerMarker;
    this.layoutBottom = layoutBottom;
    this.layoutCoins = layoutCoins;
    this.layoutCountdown = layoutCountdown;
    this.layoutItem = layoutItem;
    this.llEndBonus = llEndBonus;
    this.llRoot = llRoot;
    this.rechargeCoins = rechargeCoins;
    this.rechargeCountdownTips = rechargeCountdownTips;
    this.rechargeMoney = rechargeMoney;
    this.rechargeTips = rechargeTips;
    this.rechargeTips2 = rechargeTips2;
    this.relCornerMarker = relCornerMarker;
    this.tvCoinsBonus = tvCoinsBonus;
    this.tvRightTopBonus = tvRightTopBonus;
    this.unitCoins = unitCoins;
  }

  @NonNull
  public static ViewComponentRechargeNewStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the result is detached until the caller adds
    // it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewComponentRechargeNewStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Marked deprecated. The null parent and false attach flag leave the root without parent
    // layout parameters.
    return ViewDataBinding.<ViewComponentRechargeNewStyleBinding>inflateInternal(inflater, R.layout.view_component_recharge_new_style, null, false, component);
  }

  @NonNull
  public static ViewComponentRechargeNewStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null. If attachToParent is true, the root is attached during inflation.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewComponentRechargeNewStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // This is the single path that all three-argument and four-argument inflate calls end in.
    return ViewDataBinding.<ViewComponentRechargeNewStyleBinding>inflateInternal(inflater, R.layout.view_component_recharge_new_style, parent, attachToParent, component);
  }

  public static ViewComponentRechargeNewStyleBinding bind(@NonNull View view) {
    // Builds the binding around an already inflated root rather than creating new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewComponentRechargeNewStyleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding, so view should be the root of
    // view_component_recharge_new_style for the cast to this type to hold.
    return (ViewComponentRechargeNewStyleBinding)bind(component, view, R.layout.view_component_recharge_new_style);
  }
}
