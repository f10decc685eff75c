/*
 * Gives typed access to the views of the view_coin_pack layout: the ConstraintLayout clAll, the
 * coin image, the button row and eleven text views for coins, totals, bonus, price, button type
 * and up-to values. Static inflate and bind methods produce the instance, and each passes
 * R.layout.view_coin_pack to the library. The subclass locates the views and passes them to the
 * constructor, which stores them in public final fields for callers to fill with content.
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

public abstract class ViewCoinPackBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final ImageView ivCoinPack;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final TextView tvBonus;

  @NonNull
  public final TextView tvButtonType;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTotalCoins;

  @NonNull
  public final TextView tvTotalCoinsEnd;

  @NonNull
  public final TextView tvTotalCoinsEnd1;

  @NonNull
  public final TextView tvTotalCoinsType;

  @NonNull
  public final TextView tvUpTo;

  @NonNull
  public final TextView tvUpToValue;

  /**
   * Stores the thirteen views in the order of the parameter list. A subclass must pass them in
   * exactly this order, because several neighbouring parameters share the TextView type and a swap
   * would not fail to compile.
   */
  public ViewCoinPackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAll, ImageView ivCoinPack, LinearLayout llButton, TextView tvBonus,
      TextView tvButtonType, TextView tvCoins, TextView tvPrice, TextView tvTotalCoins,
      TextView tvTotalCoinsEnd, TextView tvTotalCoinsEnd1, TextView tvTotalCoinsType,
      TextView tvUpTo, TextView tvUpToValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAll = clAll;
    this.ivCoinPack = ivCoinPack;
    this.llButton = llButton;
    this.tvBonus = tvBonus;
    this.tvButtonType = tvButtonType;
    this.tvCoins = tvCoins;
    this.tvPrice = tvPrice;
    this.tvTotalCoins = tvTotalCoins;
    this.tvTotalCoinsEnd = tvTotalCoinsEnd;
    this.tvTotalCoinsEnd1 = tvTotalCoinsEnd1;
    this.tvTotalCoinsType = tvTotalCoinsType;
    this.tvUpTo = tvUpTo;
    this.tvUpToValue = tvUpToValue;
  }

  /**
   * Uses the default binding component. attachToRoot decides whether the new view is added to root
   * or root only supplies layout parameters.
   */
  @NonNull
  public static ViewCoinPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place the root view itself.
   */
  @NonNull
  public static ViewCoinPackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCoinPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCoinPackBinding>inflateInternal(inflater, R.layout.view_coin_pack, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewCoinPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewCoinPackBinding>inflateInternal(inflater, R.layout.view_coin_pack, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The view should come from view_coin_pack, since bind
   * checks it against that layout id.
   */
  public static ViewCoinPackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCoinPackBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewCoinPackBinding)bind(component, view, R.layout.view_coin_pack);
  }
}
