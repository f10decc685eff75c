/*
 * Exposes typed references to seven views of the view_component_recharge_vip_item layout,
 * including a ShadowLayout and a StrikethroughTextView, and supplies static inflate and bind
 * factories for it. The factories without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads. Those call inflateInternal
 * or bind on ViewDataBinding with this layout's id and cast the result back to this class.
 * ViewComponentRechargeVipItemBindingImpl performs the view lookup and feeds the results into the
 * constructor.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.recharge.StrikethroughTextView;

public abstract class ViewComponentRechargeVipItemBinding extends ViewDataBinding {
  /**
   * Root view of the layout; the subclass takes it from slot 0 of its mapped bindings.
   */
  @NonNull
  public final ShadowLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final FrameLayout layoutRight;

  @NonNull
  public final TextView rechargeMoney;

  /**
   * Typed as StrikethroughTextView rather than plain TextView, so its own methods can be called
   * without a cast.
   */
  @NonNull
  public final StrikethroughTextView rechargeMoney2;

  @NonNull
  public final TextView tvFreeSubTitle;

  @NonNull
  public final TextView tvFreeTitle;

  /**
   * Stores the seven views as given; only _bindingComponent, _root and _localFieldCount reach
   * ViewDataBinding.
   */
  public ViewComponentRechargeVipItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShadowLayout layoutContent, ConstraintLayout layoutItem,
      FrameLayout layoutRight, TextView rechargeMoney, StrikethroughTextView rechargeMoney2,
      TextView tvFreeSubTitle, TextView tvFreeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContent = layoutContent;
    this.layoutItem = layoutItem;
    this.layoutRight = layoutRight;
    this.rechargeMoney = rechargeMoney;
    this.rechargeMoney2 = rechargeMoney2;
    this.tvFreeSubTitle = tvFreeSubTitle;
    this.tvFreeTitle = tvFreeTitle;
  }

  public static ViewComponentRechargeVipItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewComponentRechargeVipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewComponentRechargeVipItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works on a view already inflated from this layout rather than inflating a new one.
    return (ViewComponentRechargeVipItemBinding)bind(component, view, R.layout.view_component_recharge_vip_item);
  }

  @Deprecated
  @NonNull
  public static ViewComponentRechargeVipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated view is added to root only when root is non-null and attachToRoot is true.
    return (ViewComponentRechargeVipItemBinding)inflateInternal(inflater, R.layout.view_component_recharge_vip_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewComponentRechargeVipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewComponentRechargeVipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy.
    return (ViewComponentRechargeVipItemBinding)inflateInternal(inflater, R.layout.view_component_recharge_vip_item, null, false, component);
  }
}
