/*
 * Gives typed, final references to every widget in the view_component_recharge_list_style layout,
 * so callers reach them without looking views up by id. Instances come only through the static
 * bind and inflate methods. Each method hands the layout id to ViewDataBinding and casts what
 * comes back. Because the class is abstract, any object returned is a concrete subclass supplied
 * by the data binding library. The overloads without a component fill in DataBindingUtil's default
 * component and forward to the deprecated overloads, which do the real work.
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

import com.airbnb.lottie.LottieAnimationView;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.RechargeCountDownView2;

public abstract class ViewComponentRechargeListStyleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout coinsAndBonusLayout;

  @NonNull
  public final ImageView imgCornerMarker;

  @NonNull
  public final LinearLayout layoutCoins;

  @NonNull
  public final RelativeLayout layoutItem;

  @NonNull
  public final LinearLayout llCountdown;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView rechargeCoins;

  @NonNull
  public final RechargeCountDownView2 rechargeCountdownTips;

  @NonNull
  public final TextView rechargeMoney;

  @NonNull
  public final TextView rechargeTips;

  @NonNull
  public final TextView rechargeTotal;

  @NonNull
  public final TextView tvCoinsBonus;

  @NonNull
  public final TextView unitCoins;

  /**
   * Stores each view reference exactly as it is passed in, and never changes it afterwards,
   * because every field is final. The binding component, the root view and _localFieldCount go
   * unchanged to ViewDataBinding, which keeps its own bookkeeping for them.
   */
  public ViewComponentRechargeListStyleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout coinsAndBonusLayout, ImageView imgCornerMarker,
      LinearLayout layoutCoins, RelativeLayout layoutItem, LinearLayout llCountdown,
      LinearLayout llTop, LottieAnimationView lottieView, TextView rechargeCoins,
      RechargeCountDownView2 rechargeCountdownTips, TextView rechargeMoney, TextView rechargeTips,
      TextView rechargeTotal, TextView tvCoinsBonus, TextView unitCoins) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coinsAndBonusLayout = coinsAndBonusLayout;
    this.imgCornerMarker = imgCornerMarker;
    this.layoutCoins = layoutCoins;
    this.layoutItem = layoutItem;
    this.llCountdown = llCountdown;
    this.llTop = llTop;
    this.lottieView = lottieView;
    this.rechargeCoins = rechargeCoins;
    this.rechargeCountdownTips = rechargeCountdownTips;
    this.rechargeMoney = rechargeMoney;
    this.rechargeTips = rechargeTips;
    this.rechargeTotal = rechargeTotal;
    this.tvCoinsBonus = tvCoinsBonus;
    this.unitCoins = unitCoins;
  }

  /**
   * Attaches this binding type to a view tree that already exists. It uses DataBindingUtil's
   * default component and routes through the two-argument bind overload.
   */
  public static ViewComponentRechargeListStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with root as its intended parent, so root's layout params can be applied.
   * The new view is added to root only when attachToRoot is true.
   */
  @NonNull
  public static ViewComponentRechargeListStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewComponentRechargeListStyleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for this layout id. The cast relies on the view
    // actually coming from view_component_recharge_list_style.
    return (ViewComponentRechargeListStyleBinding)bind(component, view, R.layout.view_component_recharge_list_style);
  }

  @Deprecated
  @NonNull
  public static ViewComponentRechargeListStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the binding in a single call, so the
    // binding's root view and its fields always come from the same inflation.
    return (ViewComponentRechargeListStyleBinding)inflateInternal(inflater, R.layout.view_component_recharge_list_style, root, attachToRoot, component);
  }

  /**
   * Has no parent argument, so the root view it returns is detached. The caller must add it to a
   * container before it appears on screen.
   */
  @NonNull
  public static ViewComponentRechargeListStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewComponentRechargeListStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means LayoutInflater creates no layout params from the XML
    // root's attributes. The view gets its params only when it is later added to a parent.
    return (ViewComponentRechargeListStyleBinding)inflateInternal(inflater, R.layout.view_component_recharge_list_style, null, false, component);
  }
}
