/*
 * Holds typed references to the fourteen views of the item_recharge_banner_style4 layout, and
 * provides static inflate and bind entry points for it. The inflate overloads inflate
 * item_recharge_banner_style4 through ViewDataBinding.inflateInternal. The bind overloads wrap an
 * existing view tree of that layout. Where no component is given, DataBindingUtil's default
 * component is filled in before delegating to the deprecated overload. The subclass passes every
 * located view into the constructor, which copies each one into its public final field.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.GnConstraintLayout;
import com.cynonor.goodreels.view.SuperButton;

public abstract class ItemRechargeBannerStyle4Binding extends ViewDataBinding {
  @NonNull
  public final TextView awardBouns;

  @NonNull
  public final TextView bannerTip;

  @NonNull
  public final TextView bonus;

  @NonNull
  public final RelativeLayout bonusOfSignLayout;

  @NonNull
  public final TextView bonusRate;

  @NonNull
  public final TextView dayBonus;

  @NonNull
  public final TextView getCoinsBouns;

  /**
   * A plain View, so only View methods are available through this field.
   */
  @NonNull
  public final View line;

  @NonNull
  public final GnConstraintLayout recharegelayout;

  @NonNull
  public final ImageView rechargeArrow;

  @NonNull
  public final SuperButton rechargeMoney;

  @NonNull
  public final ShadowLayout rechargeMoneyLayout;

  @NonNull
  public final TextView totalCoins;

  /**
   * Typed as GnConstraintLayout here, while the field of the same name in the style3 binding is a
   * LinearLayout, so code shared across styles cannot treat the two fields alike.
   */
  @NonNull
  public final GnConstraintLayout totalCoinsLayout;

  /**
   * Assignments mirror the parameter list one for one, so a subclass that swaps two same-typed
   * arguments, such as two TextViews, compiles but leaves those fields pointing at the wrong
   * views; _localFieldCount goes to ViewDataBinding unchanged.
   */
  public ItemRechargeBannerStyle4Binding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView awardBouns, TextView bannerTip, TextView bonus,
      RelativeLayout bonusOfSignLayout, TextView bonusRate, TextView dayBonus, TextView getCoinsBouns,
      View line, GnConstraintLayout recharegelayout, ImageView rechargeArrow,
      SuperButton rechargeMoney, ShadowLayout rechargeMoneyLayout, TextView totalCoins,
      GnConstraintLayout totalCoinsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.awardBouns = awardBouns;
    this.bannerTip = bannerTip;
    this.bonus = bonus;
    this.bonusOfSignLayout = bonusOfSignLayout;
    this.bonusRate = bonusRate;
    this.dayBonus = dayBonus;
    this.getCoinsBouns = getCoinsBouns;
    this.line = line;
    this.recharegelayout = recharegelayout;
    this.rechargeArrow = rechargeArrow;
    this.rechargeMoney = rechargeMoney;
    this.rechargeMoneyLayout = rechargeMoneyLayout;
    this.totalCoins = totalCoins;
    this.totalCoinsLayout = totalCoinsLayout;
  }

  @NonNull
  public static ItemRechargeBannerStyle4Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the inflated root receives no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRechargeBannerStyle4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRechargeBannerStyle4Binding>inflateInternal(inflater, R.layout.item_recharge_banner_style4, null, false, component);
  }

  @NonNull
  public static ItemRechargeBannerStyle4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params for the new view, and it also becomes the view's parent only
    // when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRechargeBannerStyle4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRechargeBannerStyle4Binding>inflateInternal(inflater, R.layout.item_recharge_banner_style4, root, attachToRoot, component);
  }

  public static ItemRechargeBannerStyle4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRechargeBannerStyle4Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Relies on the view being inflated from item_recharge_banner_style4, because the base result
    // is cast to this type without a check.
    return (ItemRechargeBannerStyle4Binding)bind(component, view, R.layout.item_recharge_banner_style4);
  }
}
