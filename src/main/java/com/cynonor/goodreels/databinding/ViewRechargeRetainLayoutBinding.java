/*
 * Holds the views of view_recharge_retain_layout as final, non-null fields and provides static
 * inflate and bind methods that all resolve to R.layout.view_recharge_retain_layout. Overloads
 * without a component use DataBindingUtil's default component. The library creates the concrete
 * binding, which supplies the views to the constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

/**
 * Abstract, so instances come from the static methods below, not from direct construction.
 */
public abstract class ViewRechargeRetainLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSubscribe;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHand;

  @NonNull
  public final ConstraintLayout llCard;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvDiscount;

  /**
   * Typed as LinearLayout, so only LinearLayout and View methods apply to it without a cast.
   */
  @NonNull
  public final LinearLayout tvDiscountLayout;

  @NonNull
  public final TextView tvDiscountOff;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPriceNote;

  @NonNull
  public final TextView tvSaveText;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views arrive by position. The ImageView and TextView parameters would accept one another's
   * views without a compile error, so the subclass must keep exactly this order.
   */
  public ViewRechargeRetainLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnSubscribe, ImageView ivClose, ImageView ivHand,
      ConstraintLayout llCard, TextView tvCurrentPrice, TextView tvDiscount,
      LinearLayout tvDiscountLayout, TextView tvDiscountOff, TextView tvOriginalPrice,
      TextView tvPriceNote, TextView tvSaveText, TextView tvTimer, TextView tvTitle) {
    // The parent stores the component, root and observed-field count before the view fields are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubscribe = btnSubscribe;
    this.ivClose = ivClose;
    this.ivHand = ivHand;
    this.llCard = llCard;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvDiscount = tvDiscount;
    this.tvDiscountLayout = tvDiscountLayout;
    this.tvDiscountOff = tvDiscountOff;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPriceNote = tvPriceNote;
    this.tvSaveText = tvSaveText;
    this.tvTimer = tvTimer;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses the default component; root may be null, and views are added to it only when attachToRoot
   * is true.
   */
  @NonNull
  public static ViewRechargeRetainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload for choosing a binding component; the three-argument form delegates here.
   */
  @Deprecated
  @NonNull
  public static ViewRechargeRetainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewRechargeRetainLayoutBinding>inflateInternal(inflater, R.layout.view_recharge_retain_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRechargeRetainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component; no parent is involved at any step.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewRechargeRetainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the tree is returned detached, with no container layout
    // parameters.
    return ViewDataBinding.<ViewRechargeRetainLayoutBinding>inflateInternal(inflater, R.layout.view_recharge_retain_layout, null, false, component);
  }

  public static ViewRechargeRetainLayoutBinding bind(@NonNull View view) {
    // Binds a view tree of this layout that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRechargeRetainLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the library's ViewDataBinding result; the layout id tells the library which
    // binding to build.
    return (ViewRechargeRetainLayoutBinding)bind(component, view, R.layout.view_recharge_retain_layout);
  }
}
