/*
 * Gives typed, non-null access to the views of view_recharge_thrid_pay_banner_layout, including
 * two SuperButton views, and provides static inflate and bind methods. Every inflate path resolves
 * to ViewDataBinding.inflateInternal with that layout id, and every bind path resolves to
 * ViewDataBinding.bind. DataBindingUtil's default component is used when none is passed. The
 * library builds the concrete binding, which fills these final fields once through the
 * constructor.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.SuperButton;

/**
 * Abstract, so callers obtain an instance through inflate or bind instead of constructing it.
 */
public abstract class ViewRechargeThridPayBannerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout consContentView;

  @NonNull
  public final ImageView imgBonusLeftLabel;

  @NonNull
  public final ImageView imgBoosterBg;

  @NonNull
  public final ImageView imgCouponBg;

  @NonNull
  public final ImageView imgCouponLayoutBg;

  @NonNull
  public final ImageView imgEndItemBg;

  @NonNull
  public final ImageView imgEndSpace;

  @NonNull
  public final ImageView imgViewLayoutBg;

  @NonNull
  public final ConstraintLayout mContentViewLayout;

  @NonNull
  public final ConstraintLayout mCouponTopLayout;

  /**
   * Typed as the app's SuperButton class, so callers can use its own methods without casting.
   */
  @NonNull
  public final SuperButton topCouponTopUpBtn;

  @NonNull
  public final SuperButton topLayoutTopUpBtn;

  @NonNull
  public final TextView topLayoutTopUpContent;

  @NonNull
  public final TextView tvBonusBoosterPercent;

  @NonNull
  public final TextView tvBonusBoosterPriceDesc;

  @NonNull
  public final TextView tvCouponPrice;

  @NonNull
  public final TextView tvCouponPriceDesc;

  /**
   * Typed as plain View, so only View methods such as setOnClickListener apply to it without a
   * cast.
   */
  @NonNull
  public final View viewOnClick;

  /**
   * Views are taken by position. The concrete subclass must pass them in exactly this order,
   * because the ImageView, ConstraintLayout and TextView parameters would accept one another's
   * views without a compile error.
   */
  public ViewRechargeThridPayBannerLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout consContentView, ImageView imgBonusLeftLabel,
      ImageView imgBoosterBg, ImageView imgCouponBg, ImageView imgCouponLayoutBg,
      ImageView imgEndItemBg, ImageView imgEndSpace, ImageView imgViewLayoutBg,
      ConstraintLayout mContentViewLayout, ConstraintLayout mCouponTopLayout,
      SuperButton topCouponTopUpBtn, SuperButton topLayoutTopUpBtn, TextView topLayoutTopUpContent,
      TextView tvBonusBoosterPercent, TextView tvBonusBoosterPriceDesc, TextView tvCouponPrice,
      TextView tvCouponPriceDesc, View viewOnClick) {
    // The parent records the component, root and observed-field count before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.consContentView = consContentView;
    this.imgBonusLeftLabel = imgBonusLeftLabel;
    this.imgBoosterBg = imgBoosterBg;
    this.imgCouponBg = imgCouponBg;
    this.imgCouponLayoutBg = imgCouponLayoutBg;
    this.imgEndItemBg = imgEndItemBg;
    this.imgEndSpace = imgEndSpace;
    this.imgViewLayoutBg = imgViewLayoutBg;
    this.mContentViewLayout = mContentViewLayout;
    this.mCouponTopLayout = mCouponTopLayout;
    this.topCouponTopUpBtn = topCouponTopUpBtn;
    this.topLayoutTopUpBtn = topLayoutTopUpBtn;
    this.topLayoutTopUpContent = topLayoutTopUpContent;
    this.tvBonusBoosterPercent = tvBonusBoosterPercent;
    this.tvBonusBoosterPriceDesc = tvBonusBoosterPriceDesc;
    this.tvCouponPrice = tvCouponPrice;
    this.tvCouponPriceDesc = tvCouponPriceDesc;
    this.viewOnClick = viewOnClick;
  }

  /**
   * Uses the default component; root may be null, and the views are attached to it only when
   * attachToRoot is true.
   */
  @NonNull
  public static ViewRechargeThridPayBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit component; the three-argument form delegates here.
   */
  @Deprecated
  @NonNull
  public static ViewRechargeThridPayBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewRechargeThridPayBannerLayoutBinding>inflateInternal(inflater, R.layout.view_recharge_thrid_pay_banner_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRechargeThridPayBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewRechargeThridPayBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false return the tree detached, with no container layout parameters.
    return ViewDataBinding.<ViewRechargeThridPayBannerLayoutBinding>inflateInternal(inflater, R.layout.view_recharge_thrid_pay_banner_layout, null, false, component);
  }

  public static ViewRechargeThridPayBannerLayoutBinding bind(@NonNull View view) {
    // Binds a view tree of this layout that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRechargeThridPayBannerLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the library's ViewDataBinding result; passing this layout's id tells the
    // library which binding to create for the view.
    return (ViewRechargeThridPayBannerLayoutBinding)bind(component, view, R.layout.view_recharge_thrid_pay_banner_layout);
  }
}
