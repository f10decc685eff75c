/*
 * Gives typed access to the nine views of the item_recharge_banner_style2 layout, and to the ways
 * of creating or attaching a binding for it. The inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view that has already been inflated
 * from the same layout. Each overload without a component argument fills in DataBindingUtil's
 * default component and delegates to its deprecated twin. A subclass passes the located views into
 * the constructor, which stores them in the public final fields for callers to read.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.GnConstraintLayout;
import com.cynonor.goodreels.view.SuperButton;

public abstract class ItemRechargeBannerStyle2Binding extends ViewDataBinding {
  @NonNull
  public final TextView awardBouns;

  @NonNull
  public final TextView bannerTip;

  @NonNull
  public final ImageView bannerTip02;

  @NonNull
  public final LinearLayout bannerTipLayout;

  @NonNull
  public final ImageView maskLayou;

  @NonNull
  public final GnConstraintLayout recharegelayout;

  @NonNull
  public final SuperButton rechargeMoney;

  @NonNull
  public final ImageView topMask;

  @NonNull
  public final TextView totalCoins;

  /**
   * Stores each view exactly as passed, so a subclass must supply them in this parameter order,
   * which is alphabetical rather than layout order; _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  public ItemRechargeBannerStyle2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView awardBouns, TextView bannerTip, ImageView bannerTip02,
      LinearLayout bannerTipLayout, ImageView maskLayou, GnConstraintLayout recharegelayout,
      SuperButton rechargeMoney, ImageView topMask, TextView totalCoins) {
    super(_bindingComponent, _root, _localFieldCount);
    this.awardBouns = awardBouns;
    this.bannerTip = bannerTip;
    this.bannerTip02 = bannerTip02;
    this.bannerTipLayout = bannerTipLayout;
    this.maskLayou = maskLayou;
    this.recharegelayout = recharegelayout;
    this.rechargeMoney = rechargeMoney;
    this.topMask = topMask;
    this.totalCoins = totalCoins;
  }

  @NonNull
  public static ItemRechargeBannerStyle2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRechargeBannerStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRechargeBannerStyle2Binding>inflateInternal(inflater, R.layout.item_recharge_banner_style2, null, false, component);
  }

  @NonNull
  public static ItemRechargeBannerStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout params for the inflated view, and when attachToRoot is true it also
    // receives that view as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRechargeBannerStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRechargeBannerStyle2Binding>inflateInternal(inflater, R.layout.item_recharge_banner_style2, root, attachToRoot, component);
  }

  public static ItemRechargeBannerStyle2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRechargeBannerStyle2Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_recharge_banner_style2, since the result of the base bind is
    // cast straight to this type.
    return (ItemRechargeBannerStyle2Binding)bind(component, view, R.layout.item_recharge_banner_style2);
  }
}
