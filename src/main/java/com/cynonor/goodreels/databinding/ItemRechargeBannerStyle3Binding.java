/*
 * Exposes the nine views of the item_recharge_banner_style3 layout as typed fields, and offers
 * static ways to obtain a binding for that layout. inflate creates a new view tree from
 * item_recharge_banner_style3 through ViewDataBinding.inflateInternal. bind wraps a tree that has
 * already been inflated from that layout. The overloads without a component use DataBindingUtil's
 * default component and forward to the deprecated versions that take one. A concrete subclass
 * locates the views and passes them to the constructor, which keeps them in the public final
 * fields.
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
import com.cynonor.goodreels.view.GnConstraintLayout;
import com.cynonor.goodreels.view.SuperButton;

public abstract class ItemRechargeBannerStyle3Binding extends ViewDataBinding {
  @NonNull
  public final TextView awardBouns;

  @NonNull
  public final TextView bannerTip;

  @NonNull
  public final TextView bonusRate;

  /**
   * Typed only as View, so callers get no widget-specific methods from this field.
   */
  @NonNull
  public final View line;

  @NonNull
  public final GnConstraintLayout recharegelayout;

  @NonNull
  public final SuperButton rechargeMoney;

  @NonNull
  public final ShadowLayout rechargeMoneylayout;

  @NonNull
  public final TextView totalCoins;

  @NonNull
  public final LinearLayout totalCoinsLayout;

  /**
   * The views are assigned in the order received, so the subclass must pass them in this parameter
   * order; _localFieldCount is handed to ViewDataBinding as given.
   */
  public ItemRechargeBannerStyle3Binding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView awardBouns, TextView bannerTip, TextView bonusRate, View line,
      GnConstraintLayout recharegelayout, SuperButton rechargeMoney,
      ShadowLayout rechargeMoneylayout, TextView totalCoins, LinearLayout totalCoinsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.awardBouns = awardBouns;
    this.bannerTip = bannerTip;
    this.bonusRate = bonusRate;
    this.line = line;
    this.recharegelayout = recharegelayout;
    this.rechargeMoney = rechargeMoney;
    this.rechargeMoneylayout = rechargeMoneylayout;
    this.totalCoins = totalCoins;
    this.totalCoinsLayout = totalCoinsLayout;
  }

  @NonNull
  public static ItemRechargeBannerStyle3Binding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and is not attached, so it gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRechargeBannerStyle3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRechargeBannerStyle3Binding>inflateInternal(inflater, R.layout.item_recharge_banner_style3, null, false, component);
  }

  @NonNull
  public static ItemRechargeBannerStyle3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root provides layout params, and attachToRoot decides whether the new view is
    // also added to root as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRechargeBannerStyle3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRechargeBannerStyle3Binding>inflateInternal(inflater, R.layout.item_recharge_banner_style3, root, attachToRoot, component);
  }

  public static ItemRechargeBannerStyle3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRechargeBannerStyle3Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind result is cast directly, so the view passed in must have been inflated from
    // item_recharge_banner_style3.
    return (ItemRechargeBannerStyle3Binding)bind(component, view, R.layout.item_recharge_banner_style3);
  }
}
