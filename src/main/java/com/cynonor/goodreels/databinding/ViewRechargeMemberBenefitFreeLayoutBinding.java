/*
 * Holds the ten views of view_recharge_member_benefit_free_layout as final public fields and
 * provides static factories that inflate that layout or bind an existing view of it. All inflate
 * overloads end in ViewDataBinding.inflateInternal with the same resource id. The constructor only
 * stores what the concrete subclass found, so the fields never change after construction.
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

public abstract class ViewRechargeMemberBenefitFreeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgRightNew;

  @NonNull
  public final MemberBenefitsView mBenefitsView;

  @NonNull
  public final ImageView memberViewBgNew;

  /**
   * The root view of the layout; the concrete subclass passes slot 0 of its bindings array here.
   */
  @NonNull
  public final ConstraintLayout memberViewLayoutNew;

  @NonNull
  public final ImageView memberViewSelect;

  @NonNull
  public final TextView tvRightLabel;

  @NonNull
  public final TextView tvSubTitleNew2;

  @NonNull
  public final TextView tvSubTitleNew3;

  @NonNull
  public final TextView tvTitleNew;

  @NonNull
  public final View viewTopBg;

  /**
   * The subclass calls this with _localFieldCount 0 and with views already cast to these types, so
   * a type mismatch fails at that cast rather than here.
   */
  public ViewRechargeMemberBenefitFreeLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgRightNew, MemberBenefitsView mBenefitsView,
      ImageView memberViewBgNew, ConstraintLayout memberViewLayoutNew,
      ImageView memberViewSelect, TextView tvRightLabel, TextView tvSubTitleNew2,
      TextView tvSubTitleNew3, TextView tvTitleNew, View viewTopBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgRightNew = imgRightNew;
    this.mBenefitsView = mBenefitsView;
    this.memberViewBgNew = memberViewBgNew;
    this.memberViewLayoutNew = memberViewLayoutNew;
    this.memberViewSelect = memberViewSelect;
    this.tvRightLabel = tvRightLabel;
    this.tvSubTitleNew2 = tvSubTitleNew2;
    this.tvSubTitleNew3 = tvSubTitleNew3;
    this.tvTitleNew = tvTitleNew;
    this.viewTopBg = viewTopBg;
  }

  @NonNull
  public static ViewRechargeMemberBenefitFreeLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut that uses no parent, does not attach, and uses the default DataBindingComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewRechargeMemberBenefitFreeLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component, which is null unless the app has
    // registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewRechargeMemberBenefitFreeLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When root is non-null and attachToRoot is false, root is used only to build layout params
    // for the returned view, which stays unattached.
    return ViewDataBinding.<ViewRechargeMemberBenefitFreeLayoutBinding>inflateInternal(inflater, R.layout.view_recharge_member_benefit_free_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewRechargeMemberBenefitFreeLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Equivalent to the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ViewRechargeMemberBenefitFreeLayoutBinding>inflateInternal(inflater, R.layout.view_recharge_member_benefit_free_layout, null, false, component);
  }

  public static ViewRechargeMemberBenefitFreeLayoutBinding bind(@NonNull View view) {
    // Returns the binding for a view that was already inflated from this layout, without inflating
    // again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRechargeMemberBenefitFreeLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the lookup returning the binding made for this resource id.
    return (ViewRechargeMemberBenefitFreeLayoutBinding)bind(component, view, R.layout.view_recharge_member_benefit_free_layout);
  }
}
