/*
 * Holds typed references to the six views of the view_component_recharge_vip_dark_item layout and
 * provides static factories that either inflate that layout or attach to a view already inflated
 * from it. Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to
 * the overloads that take one. Those call the ViewDataBinding helpers bind or inflateInternal with
 * the layout id and cast the result to this type. The fields are final and set once in the
 * constructor, which ViewComponentRechargeVipDarkItemBindingImpl calls after it has looked the
 * views up.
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

public abstract class ViewComponentRechargeVipDarkItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final LinearLayout leftContent;

  @NonNull
  public final TextView rechargeMoney;

  @NonNull
  public final TextView tvFreeSubBottomTitle;

  @NonNull
  public final TextView tvFreeSubTitle;

  @NonNull
  public final TextView tvFreeTitle;

  /**
   * Receives views the subclass has already found and stores the six unchanged; only the
   * component, root and local field count go up to ViewDataBinding.
   */
  public ViewComponentRechargeVipDarkItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout layoutItem, LinearLayout leftContent,
      TextView rechargeMoney, TextView tvFreeSubBottomTitle, TextView tvFreeSubTitle,
      TextView tvFreeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutItem = layoutItem;
    this.leftContent = leftContent;
    this.rechargeMoney = rechargeMoney;
    this.tvFreeSubBottomTitle = tvFreeSubBottomTitle;
    this.tvFreeSubTitle = tvFreeSubTitle;
    this.tvFreeTitle = tvFreeTitle;
  }

  /**
   * Attaches to a view already inflated from this layout instead of inflating a new one.
   */
  public static ViewComponentRechargeVipDarkItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewComponentRechargeVipDarkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The inflated view is added to root only when root is non-null and attachToRoot is true;
    // either way the returned binding refers to the inflated layout, not to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewComponentRechargeVipDarkItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewComponentRechargeVipDarkItemBinding)bind(component, view, R.layout.view_component_recharge_vip_dark_item);
  }

  @Deprecated
  @NonNull
  public static ViewComponentRechargeVipDarkItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ViewComponentRechargeVipDarkItemBinding)inflateInternal(inflater, R.layout.view_component_recharge_vip_dark_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewComponentRechargeVipDarkItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewComponentRechargeVipDarkItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the new view is not attached and no parent layout params
    // are applied; the caller must add getRoot() to a hierarchy itself.
    return (ViewComponentRechargeVipDarkItemBinding)inflateInternal(inflater, R.layout.view_component_recharge_vip_dark_item, null, false, component);
  }
}
