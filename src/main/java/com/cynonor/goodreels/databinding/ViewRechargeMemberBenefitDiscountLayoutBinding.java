/*
 * Typed holder for the fifteen views of view_recharge_member_benefit_discount_layout, with static
 * factories that either inflate that layout or bind to an existing hierarchy of it. Every factory
 * ends in the ViewDataBinding helpers with the same layout resource id. When the caller passes no
 * component, the default DataBindingComponent is used. A concrete subclass finds the views and
 * passes them to the constructor, which only stores them, so no field changes after construction.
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
import com.cynonor.goodreels.widget.member.MemberBenefitsView;

public abstract class ViewRechargeMemberBenefitDiscountLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgRightNew;

  @NonNull
  public final LinearLayout llRightLabelLayout;

  @NonNull
  public final MemberBenefitsView mBenefitsView;

  @NonNull
  public final ImageView memberViewBgNew;

  /**
   * The concrete subclass fills this from slot 0 of its bindings array, the layout's root; the
   * other fields are views found under it.
   */
  @NonNull
  public final ConstraintLayout memberViewLayoutNew;

  @NonNull
  public final ImageView memberViewSelect;

  @NonNull
  public final TextView tvOriginalPriceAnim;

  @NonNull
  public final TextView tvPriceNew;

  @NonNull
  public final TextView tvPriceOriginal;

  @NonNull
  public final TextView tvRightLabelSave;

  @NonNull
  public final TextView tvRightLimitTime;

  @NonNull
  public final TextView tvSubTitleNew;

  @NonNull
  public final TextView tvSubTitleNew2;

  @NonNull
  public final TextView tvTitleNew;

  @NonNull
  public final View viewTopBg;

  /**
   * _localFieldCount is the number of observable fields the binding tracks, and the subclass
   * passes 0. The view arguments are assigned in parameter order, which is alphabetical by field
   * name, so a subclass must pass them in exactly this order.
   */
  public ViewRechargeMemberBenefitDiscountLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgRightNew, LinearLayout llRightLabelLayout,
      MemberBenefitsView mBenefitsView, ImageView memberViewBgNew,
      ConstraintLayout memberViewLayoutNew, ImageView memberViewSelect,
      TextView tvOriginalPriceAnim, TextView tvPriceNew, TextView tvPriceOriginal,
      TextView tvRightLabelSave, TextView tvRightLimitTime, TextView tvSubTitleNew,
      TextView tvSubTitleNew2, TextView tvTitleNew, View viewTopBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgRightNew = imgRightNew;
    this.llRightLabelLayout = llRightLabelLayout;
    this.mBenefitsView = mBenefitsView;
    this.memberViewBgNew = memberViewBgNew;
    this.memberViewLayoutNew = memberViewLayoutNew;
    this.memberViewSelect = memberViewSelect;
    this.tvOriginalPriceAnim = tvOriginalPriceAnim;
    this.tvPriceNew = tvPriceNew;
    this.tvPriceOriginal = tvPriceOriginal;
    this.tvRightLabelSave = tvRightLabelSave;
    this.tvRightLimitTime = tvRightLimitTime;
    this.tvSubTitleNew = tvSubTitleNew;
    this.tvSubTitleNew2 = tvSubTitleNew2;
    this.tvTitleNew = tvTitleNew;
    this.viewTopBg = viewTopBg;
  }

  @NonNull
  public static ViewRechargeMemberBenefitDiscountLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewRechargeMemberBenefitDiscountLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component from DataBindingUtil, which is null unless the app has
    // set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewRechargeMemberBenefitDiscountLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root. With false and a non-null root,
    // root only supplies layout params for the returned, unattached view.
    return ViewDataBinding.<ViewRechargeMemberBenefitDiscountLayoutBinding>inflateInternal(inflater, R.layout.view_recharge_member_benefit_discount_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewRechargeMemberBenefitDiscountLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the root's XML layout parameters are not turned into LayoutParams until
    // the caller adds the view to a parent.
    return ViewDataBinding.<ViewRechargeMemberBenefitDiscountLayoutBinding>inflateInternal(inflater, R.layout.view_recharge_member_benefit_discount_layout, null, false, component);
  }

  public static ViewRechargeMemberBenefitDiscountLayoutBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, without inflating it again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRechargeMemberBenefitDiscountLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by this layout's resource id, and the result is cast to this type, so
    // the view must come from this layout.
    return (ViewRechargeMemberBenefitDiscountLayoutBinding)bind(component, view, R.layout.view_recharge_member_benefit_discount_layout);
  }
}
