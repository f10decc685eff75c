/*
 * Defines the data binding type for R.layout.view_recharge_countdown_view: a LinearLayout root and
 * seven TextViews for the day, hour and minute values with their labels, plus one more value view.
 * Every inflate and bind path goes through the data binding library, which creates the registered
 * implementation. The deprecated overloads that take a component carry the actual work; the others
 * pass the default component.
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

import com.cynonor.goodreels.R;

public abstract class ViewRechargeCountdownViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDayTip;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvHourTip;

  @NonNull
  public final TextView tvMils;

  @NonNull
  public final TextView tvMinis;

  @NonNull
  public final TextView tvMinisTip;

  /**
   * Arguments come in field name order, not layout order; the implementation maps its slot indexes
   * to this order.
   */
  public ViewRechargeCountdownViewBinding(Object bindingComponent, View root, int localFieldCount,
      LinearLayout llRoot, TextView tvDay, TextView tvDayTip, TextView tvHour, TextView tvHourTip,
      TextView tvMils, TextView tvMinis, TextView tvMinisTip) {
    super(bindingComponent, root, localFieldCount);
    this.llRoot = llRoot;
    this.tvDay = tvDay;
    this.tvDayTip = tvDayTip;
    this.tvHour = tvHour;
    this.tvHourTip = tvHourTip;
    this.tvMils = tvMils;
    this.tvMinis = tvMinis;
    this.tvMinisTip = tvMinisTip;
  }

  @NonNull
  public static ViewRechargeCountdownViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default data binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} or {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ViewRechargeCountdownViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Lets the library inflate the layout ID and build the matching implementation, attaching to
    // root when asked.
    return ViewDataBinding.<ViewRechargeCountdownViewBinding>inflateInternal(inflater, R.layout.view_recharge_countdown_view, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRechargeCountdownViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} or {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ViewRechargeCountdownViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attaching, so the caller places the returned root.
    return ViewDataBinding.<ViewRechargeCountdownViewBinding>inflateInternal(inflater, R.layout.view_recharge_countdown_view, null, false, component);
  }

  public static ViewRechargeCountdownViewBinding bind(@NonNull View view) {
    // Binds an inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ViewRechargeCountdownViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is view_recharge_countdown_view; the library picks the
    // implementation by that layout ID.
    return (ViewRechargeCountdownViewBinding)bind(component, view, R.layout.view_recharge_countdown_view);
  }
}
