/*
 * Exposes the views of view_recharge_pay_new_layout as typed, non-null fields and supplies the
 * static ways to get a binding for that layout. Every inflate and bind overload ends in a
 * ViewDataBinding call with R.layout.view_recharge_pay_new_layout. Overloads without a component
 * fill in DataBindingUtil's default component. The library then builds the concrete subclass,
 * which finds the views and passes them to the constructor here. The fields are final and set
 * once, so callers can read them as soon as inflate or bind returns.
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

/**
 * Abstract, so callers get an instance from the static inflate and bind methods instead of
 * constructing one.
 */
public abstract class ViewRechargePayNewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout PayBtnBottom;

  @NonNull
  public final ConstraintLayout consContentView;

  @NonNull
  public final ConstraintLayout consFailPayBtnBottom;

  @NonNull
  public final ConstraintLayout consFailPayBtnTop;

  @NonNull
  public final ConstraintLayout consFailPayTop;

  @NonNull
  public final ConstraintLayout consFailThirdPayBottom;

  @NonNull
  public final ConstraintLayout consFailThirdPayTop;

  @NonNull
  public final ConstraintLayout consInitThirdPay;

  @NonNull
  public final ConstraintLayout consInitViewLayout;

  @NonNull
  public final ImageView imgMoreOfferLabel;

  @NonNull
  public final ImageView imgMoreOfferLabelBottom;

  @NonNull
  public final ImageView imgPayNow;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvMoreOffer;

  @NonNull
  public final TextView tvMoreOfferBottom;

  @NonNull
  public final TextView tvPayNow;

  @NonNull
  public final TextView tvPayWithInApp;

  @NonNull
  public final TextView tvThirdPayDiscountBottom;

  @NonNull
  public final TextView tvThirdPayDiscountInit;

  @NonNull
  public final TextView tvThirdPayDiscountTop;

  /**
   * Views arrive by position, so the subclass must pass them in exactly this order. The nine
   * ConstraintLayout parameters, and likewise the TextView ones, would accept each other's views
   * without a compile error and bind the wrong view to a field.
   */
  public ViewRechargePayNewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout PayBtnBottom, ConstraintLayout consContentView,
      ConstraintLayout consFailPayBtnBottom, ConstraintLayout consFailPayBtnTop,
      ConstraintLayout consFailPayTop, ConstraintLayout consFailThirdPayBottom,
      ConstraintLayout consFailThirdPayTop, ConstraintLayout consInitThirdPay,
      ConstraintLayout consInitViewLayout, ImageView imgMoreOfferLabel,
      ImageView imgMoreOfferLabelBottom, ImageView imgPayNow, View line, TextView tvMoreOffer,
      TextView tvMoreOfferBottom, TextView tvPayNow, TextView tvPayWithInApp,
      TextView tvThirdPayDiscountBottom, TextView tvThirdPayDiscountInit,
      TextView tvThirdPayDiscountTop) {
    // The parent records the binding component, the root view and the number of observed local
    // fields before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.PayBtnBottom = PayBtnBottom;
    this.consContentView = consContentView;
    this.consFailPayBtnBottom = consFailPayBtnBottom;
    this.consFailPayBtnTop = consFailPayBtnTop;
    this.consFailPayTop = consFailPayTop;
    this.consFailThirdPayBottom = consFailThirdPayBottom;
    this.consFailThirdPayTop = consFailThirdPayTop;
    this.consInitThirdPay = consInitThirdPay;
    this.consInitViewLayout = consInitViewLayout;
    this.imgMoreOfferLabel = imgMoreOfferLabel;
    this.imgMoreOfferLabelBottom = imgMoreOfferLabelBottom;
    this.imgPayNow = imgPayNow;
    this.line = line;
    this.tvMoreOffer = tvMoreOffer;
    this.tvMoreOfferBottom = tvMoreOfferBottom;
    this.tvPayNow = tvPayNow;
    this.tvPayWithInApp = tvPayWithInApp;
    this.tvThirdPayDiscountBottom = tvThirdPayDiscountBottom;
    this.tvThirdPayDiscountInit = tvThirdPayDiscountInit;
    this.tvThirdPayDiscountTop = tvThirdPayDiscountTop;
  }

  /**
   * Uses the default component. When attachToRoot is true the new views are added to root;
   * otherwise root, which may be null, only supplies layout parameters.
   */
  @NonNull
  public static ViewRechargePayNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that lets the caller choose the binding component; the three-argument form
   * delegates here.
   */
  @Deprecated
  @NonNull
  public static ViewRechargePayNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewRechargePayNewLayoutBinding>inflateInternal(inflater, R.layout.view_recharge_pay_new_layout, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the inflated tree is neither attached to a container nor given a
   * container's layout parameters.
   */
  @NonNull
  public static ViewRechargePayNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewRechargePayNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false for attaching, matching the parent-less form above.
    return ViewDataBinding.<ViewRechargePayNewLayoutBinding>inflateInternal(inflater, R.layout.view_recharge_pay_new_layout, null, false, component);
  }

  /**
   * Wraps a view tree of this layout that is already inflated, using the default component.
   */
  public static ViewRechargePayNewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRechargePayNewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the library call returns the common ViewDataBinding type; this
    // layout's id selects which binding is built.
    return (ViewRechargePayNewLayoutBinding)bind(component, view, R.layout.view_recharge_pay_new_layout);
  }
}
