/*
 * Exposes typed references to the views of the card-style member recharge layout, with static
 * factories that inflate that layout or attach to an already inflated view. The plain inflate and
 * bind overloads pass DataBindingUtil's default component to the deprecated overloads. Those call
 * ViewDataBinding with R.layout.view_recharge_member_card_style_layout. A concrete subclass
 * supplies the views through the constructor.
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

public abstract class ViewRechargeMemberCardStyleLayoutBinding extends ViewDataBinding {
  /**
   * Every view field is final and is assigned once in the constructor, so it never changes after
   * construction.
   */
  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final ImageView imgSubTitle1;

  @NonNull
  public final ImageView imgSubTitle2;

  @NonNull
  public final ConstraintLayout llPriceNew;

  @NonNull
  public final ImageView memberViewBg;

  @NonNull
  public final ConstraintLayout memberViewLayout;

  @NonNull
  public final TextView tvDunit;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSubTitle1;

  @NonNull
  public final TextView tvSubTitle2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Fills the fields from the arguments in parameter order. A caller that swaps two views of the
   * same type still compiles but wires the wrong view to a field.
   */
  public ViewRechargeMemberCardStyleLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgRight, ImageView imgSubTitle1, ImageView imgSubTitle2,
      ConstraintLayout llPriceNew, ImageView memberViewBg, ConstraintLayout memberViewLayout,
      TextView tvDunit, TextView tvPrice, TextView tvSubTitle1, TextView tvSubTitle2,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgRight = imgRight;
    this.imgSubTitle1 = imgSubTitle1;
    this.imgSubTitle2 = imgSubTitle2;
    this.llPriceNew = llPriceNew;
    this.memberViewBg = memberViewBg;
    this.memberViewLayout = memberViewLayout;
    this.tvDunit = tvDunit;
    this.tvPrice = tvPrice;
    this.tvSubTitle1 = tvSubTitle1;
    this.tvSubTitle2 = tvSubTitle2;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the returned binding's root
   * view is not added to it.
   */
  @NonNull
  public static ViewRechargeMemberCardStyleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container until it
   * is added to one.
   */
  @NonNull
  public static ViewRechargeMemberCardStyleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewRechargeMemberCardStyleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewRechargeMemberCardStyleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewRechargeMemberCardStyleLayoutBinding>inflateInternal(inflater, R.layout.view_recharge_member_card_style_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewRechargeMemberCardStyleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewRechargeMemberCardStyleLayoutBinding>inflateInternal(inflater, R.layout.view_recharge_member_card_style_layout, null, false, component);
  }

  @Deprecated
  @Nullable
  public static ViewRechargeMemberCardStyleLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout's id and casts the result to this type.
    // The result is declared nullable, unlike the bind overload without a component.
    return (ViewRechargeMemberCardStyleLayoutBinding)bind(component, view, R.layout.view_recharge_member_card_style_layout);
  }
}
