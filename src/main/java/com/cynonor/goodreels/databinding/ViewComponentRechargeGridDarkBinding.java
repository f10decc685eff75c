/*
 * Base binding type for the view_component_recharge_grid_dark layout, exposing eleven of its views
 * as final fields. These are three ConstraintLayout containers, a LinearLayout for the bonus area,
 * six TextViews for counts, units, price and a corner bonus label, and one plain View. Instances
 * come from the inflate overloads, which all reach ViewDataBinding.inflateInternal with
 * R.layout.view_component_recharge_grid_dark, or from bind on a root that is already inflated.
 * Overloads without a component argument fill in DataBindingUtil.getDefaultComponent(). Each field
 * is set once in the constructor and never reassigned.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public abstract class ViewComponentRechargeGridDarkBinding extends ViewDataBinding {
  /**
   * Typed as ConstraintLayout, so callers can use its constraint APIs without casting.
   */
  @NonNull
  public final ConstraintLayout coinsAndBonusLayout;

  @NonNull
  public final ConstraintLayout itemBottomLayout;

  @NonNull
  public final ConstraintLayout itemContentView;

  @NonNull
  public final LinearLayout llBonusLayout;

  /**
   * Paired with tvBonusCountUnit, so the number and its unit sit in two separate TextViews that
   * can be updated independently; tvCoinsCount and tvCoinsCountUnit are split the same way.
   */
  @NonNull
  public final TextView tvBonusCount;

  @NonNull
  public final TextView tvBonusCountUnit;

  @NonNull
  public final TextView tvCoinsCount;

  @NonNull
  public final TextView tvCoinsCountUnit;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRightTopBonus;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewBgLine;

  /**
   * Views are matched to fields purely by argument position. The subclass must pass them in
   * exactly this order, because same-typed arguments would be accepted in the wrong order without
   * any error.
   */
  public ViewComponentRechargeGridDarkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout coinsAndBonusLayout,
      ConstraintLayout itemBottomLayout, ConstraintLayout itemContentView,
      LinearLayout llBonusLayout, TextView tvBonusCount, TextView tvBonusCountUnit,
      TextView tvCoinsCount, TextView tvCoinsCountUnit, TextView tvPrice, TextView tvRightTopBonus,
      View viewBgLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coinsAndBonusLayout = coinsAndBonusLayout;
    this.itemBottomLayout = itemBottomLayout;
    this.itemContentView = itemContentView;
    this.llBonusLayout = llBonusLayout;
    this.tvBonusCount = tvBonusCount;
    this.tvBonusCountUnit = tvBonusCountUnit;
    this.tvCoinsCount = tvCoinsCount;
    this.tvCoinsCountUnit = tvCoinsCountUnit;
    this.tvPrice = tvPrice;
    this.tvRightTopBonus = tvRightTopBonus;
    this.viewBgLine = viewBgLine;
  }

  @NonNull
  public static ViewComponentRechargeGridDarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must place the returned root
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewComponentRechargeGridDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Marked deprecated, yet the single-argument inflate still delegates here with the default
    // component.
    return ViewDataBinding.<ViewComponentRechargeGridDarkBinding>inflateInternal(inflater, R.layout.view_component_recharge_grid_dark, null, false, component);
  }

  @NonNull
  public static ViewComponentRechargeGridDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent only provides layout parameters. With true, the root is
    // added to parent during inflation.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewComponentRechargeGridDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ViewComponentRechargeGridDarkBinding>inflateInternal(inflater, R.layout.view_component_recharge_grid_dark, parent, attachToParent, component);
  }

  public static ViewComponentRechargeGridDarkBinding bind(@NonNull View view) {
    // Wraps an existing root view and does not inflate anything new.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewComponentRechargeGridDarkBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast to this type relies on the layout id passed here, so view should be the root of
    // view_component_recharge_grid_dark.
    return (ViewComponentRechargeGridDarkBinding)bind(component, view, R.layout.view_component_recharge_grid_dark);
  }
}
