/*
 * Binds the item_recharge_banner_style1 layout. It holds a final reference to each of the banner's
 * views that has an id, including the custom GnConstraintLayout and SuperButton types. It declares
 * no bindable variables. Static factories either inflate the layout or wrap an existing root, and
 * the overloads without a component pass DataBindingUtil's default component to the ones that take
 * it.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.GnConstraintLayout;
import com.cynonor.goodreels.view.SuperButton;

public abstract class ItemRechargeBannerStyle1Binding extends ViewDataBinding {
  @NonNull
  public final TextView awardBouns;

  @NonNull
  public final TextView bannerTip;

  @NonNull
  public final ImageView bannerTip02;

  @NonNull
  public final TextView getCoinsBouns;

  @NonNull
  public final ImageView maskLayou;

  /**
   * The banner's container, a GnConstraintLayout; the concrete binding maps it to slot 1, just
   * under the root.
   */
  @NonNull
  public final GnConstraintLayout recharegelayout;

  /**
   * A SuperButton, not a plain TextView, so its own setters are used on it.
   */
  @NonNull
  public final SuperButton rechargeMoney;

  @NonNull
  public final ImageView topMask;

  @NonNull
  public final TextView totalCoins;

  /**
   * The parameters come in alphabetical order of field name; a subclass must pass its views in
   * this order.
   */
  public ItemRechargeBannerStyle1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView awardBouns, TextView bannerTip, ImageView bannerTip02,
      TextView getCoinsBouns, ImageView maskLayou, GnConstraintLayout recharegelayout,
      SuperButton rechargeMoney, ImageView topMask, TextView totalCoins) {
    super(_bindingComponent, _root, _localFieldCount);
    this.awardBouns = awardBouns;
    this.bannerTip = bannerTip;
    this.bannerTip02 = bannerTip02;
    this.getCoinsBouns = getCoinsBouns;
    this.maskLayou = maskLayou;
    this.recharegelayout = recharegelayout;
    this.rechargeMoney = rechargeMoney;
    this.topMask = topMask;
    this.totalCoins = totalCoins;
  }

  @NonNull
  public static ItemRechargeBannerStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRechargeBannerStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add the returned root to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRechargeBannerStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRechargeBannerStyle1Binding>inflateInternal(inflater, R.layout.item_recharge_banner_style1, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemRechargeBannerStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated banner is also added to root.
    return ViewDataBinding.<ItemRechargeBannerStyle1Binding>inflateInternal(inflater, R.layout.item_recharge_banner_style1, root, attachToRoot, component);
  }

  public static ItemRechargeBannerStyle1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRechargeBannerStyle1Binding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated item_recharge_banner_style1; the result is cast
    // to this type.
    return (ItemRechargeBannerStyle1Binding)bind(component, view, R.layout.item_recharge_banner_style1);
  }
}
