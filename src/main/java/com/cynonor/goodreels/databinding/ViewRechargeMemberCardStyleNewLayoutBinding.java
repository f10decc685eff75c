/*
 * Holds nine view references for the newer card-style member recharge layout. It also offers
 * factories that inflate R.layout.view_recharge_member_card_style_new_layout or bind to a view
 * already inflated from it. The overloads without a component fetch DataBindingUtil's default
 * component and forward to the deprecated overloads that take one. Those overloads do the actual
 * work through ViewDataBinding.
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

public abstract class ViewRechargeMemberCardStyleNewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgRightNew;

  @NonNull
  public final ConstraintLayout llPriceNew;

  @NonNull
  public final ImageView memberViewBgNew;

  @NonNull
  public final ConstraintLayout memberViewLayoutNew;

  @NonNull
  public final TextView tvDunit;

  @NonNull
  public final TextView tvPriceNew;

  @NonNull
  public final TextView tvSubTitleNew1;

  @NonNull
  public final TextView tvSubTitleNew2;

  @NonNull
  public final TextView tvTitleNew;

  /**
   * The two ConstraintLayout parameters and the five TextView parameters can be swapped without a
   * compile error, so a subclass must pass each view in the slot of the field it belongs to.
   */
  public ViewRechargeMemberCardStyleNewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgRightNew, ConstraintLayout llPriceNew,
      ImageView memberViewBgNew, ConstraintLayout memberViewLayoutNew, TextView tvDunit,
      TextView tvPriceNew, TextView tvSubTitleNew1, TextView tvSubTitleNew2, TextView tvTitleNew) {
    // _localFieldCount goes to ViewDataBinding unchanged. It sets how many observed fields the
    // subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgRightNew = imgRightNew;
    this.llPriceNew = llPriceNew;
    this.memberViewBgNew = memberViewBgNew;
    this.memberViewLayoutNew = memberViewLayoutNew;
    this.tvDunit = tvDunit;
    this.tvPriceNew = tvPriceNew;
    this.tvSubTitleNew1 = tvSubTitleNew1;
    this.tvSubTitleNew2 = tvSubTitleNew2;
    this.tvTitleNew = tvTitleNew;
  }

  /**
   * Passing a parent with attachToRoot true adds the inflated root to it. With attachToRoot false,
   * the parent only provides layout parameters.
   */
  @NonNull
  public static ViewRechargeMemberCardStyleNewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses a null parent and attachToRoot false, as the overload that takes a component shows.
   */
  @NonNull
  public static ViewRechargeMemberCardStyleNewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Meant for a view that was already inflated from this layout. It only adds the default
   * component and forwards.
   */
  @NonNull
  public static ViewRechargeMemberCardStyleNewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewRechargeMemberCardStyleNewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewRechargeMemberCardStyleNewLayoutBinding>inflateInternal(inflater, R.layout.view_recharge_member_card_style_new_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewRechargeMemberCardStyleNewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument inflate with a null root and attachToRoot false.
    return ViewDataBinding.<ViewRechargeMemberCardStyleNewLayoutBinding>inflateInternal(inflater, R.layout.view_recharge_member_card_style_new_layout, null, false, component);
  }

  @Deprecated
  @Nullable
  public static ViewRechargeMemberCardStyleNewLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewRechargeMemberCardStyleNewLayoutBinding)bind(component, view, R.layout.view_recharge_member_card_style_new_layout);
  }
}
