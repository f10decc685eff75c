/*
 * Public field holder and factory set for view_recharge_member_benefit_layout, exposing eleven
 * views. Callers either inflate a new hierarchy through one of the inflate overloads, all of which
 * reach inflateInternal with this layout's resource id, or wrap an existing hierarchy through
 * bind. In both paths a concrete subclass finds the views and hands them to the constructor, which
 * assigns each field once.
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
import com.cynonor.goodreels.widget.member.MemberBenefitsView;

public abstract class ViewRechargeMemberBenefitLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgRightNew;

  /**
   * llPriceNew is a nested ConstraintLayout, held separately from the memberViewLayoutNew field.
   */
  @NonNull
  public final ConstraintLayout llPriceNew;

  @NonNull
  public final MemberBenefitsView mBenefitsView;

  @NonNull
  public final ImageView memberViewBgNew;

  @NonNull
  public final ConstraintLayout memberViewLayoutNew;

  @NonNull
  public final ImageView memberViewSelect;

  @NonNull
  public final TextView tvDunit;

  @NonNull
  public final TextView tvPriceNew;

  @NonNull
  public final TextView tvSubTitleNew2;

  @NonNull
  public final TextView tvTitleNew;

  @NonNull
  public final View viewTopBg;

  /**
   * Views are assigned in parameter order, which is alphabetical by field name, so a subclass must
   * pass them in exactly that order.
   */
  public ViewRechargeMemberBenefitLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgRightNew, ConstraintLayout llPriceNew,
      MemberBenefitsView mBenefitsView, ImageView memberViewBgNew,
      ConstraintLayout memberViewLayoutNew, ImageView memberViewSelect, TextView tvDunit,
      TextView tvPriceNew, TextView tvSubTitleNew2, TextView tvTitleNew, View viewTopBg) {
    // The parent constructor records the component, the root and the number of observable fields
    // before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgRightNew = imgRightNew;
    this.llPriceNew = llPriceNew;
    this.mBenefitsView = mBenefitsView;
    this.memberViewBgNew = memberViewBgNew;
    this.memberViewLayoutNew = memberViewLayoutNew;
    this.memberViewSelect = memberViewSelect;
    this.tvDunit = tvDunit;
    this.tvPriceNew = tvPriceNew;
    this.tvSubTitleNew2 = tvSubTitleNew2;
    this.tvTitleNew = tvTitleNew;
    this.viewTopBg = viewTopBg;
  }

  @NonNull
  public static ViewRechargeMemberBenefitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached hierarchy with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewRechargeMemberBenefitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and is null unless the app has registered
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewRechargeMemberBenefitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component is typed as Object here and is passed unchanged to inflateInternal with this
    // layout's resource id.
    return ViewDataBinding.<ViewRechargeMemberBenefitLayoutBinding>inflateInternal(inflater, R.layout.view_recharge_member_benefit_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewRechargeMemberBenefitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached and has no layout
    // params from the XML yet.
    return ViewDataBinding.<ViewRechargeMemberBenefitLayoutBinding>inflateInternal(inflater, R.layout.view_recharge_member_benefit_layout, null, false, component);
  }

  public static ViewRechargeMemberBenefitLayoutBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout, without inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRechargeMemberBenefitLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The returned binding is cast to this type, so the view must come from this layout resource.
    return (ViewRechargeMemberBenefitLayoutBinding)bind(component, view, R.layout.view_recharge_member_benefit_layout);
  }
}
