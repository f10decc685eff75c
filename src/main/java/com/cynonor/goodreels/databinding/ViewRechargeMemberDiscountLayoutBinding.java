/*
 * Gives typed access to the thirteen views of the member recharge discount layout. These are two
 * ImageViews, one LinearLayout, one ConstraintLayout and nine TextViews. Static inflate and bind
 * factories tie the class to R.layout.view_recharge_member_discount_layout. The non-deprecated
 * overloads only add DataBindingUtil's default component before forwarding. A subclass supplies
 * the views through the constructor.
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

public abstract class ViewRechargeMemberDiscountLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgRightNew;

  /**
   * The only LinearLayout here; the other container is the ConstraintLayout
   * memberViewDiscountLayout.
   */
  @NonNull
  public final LinearLayout llRightLabelLayout;

  @NonNull
  public final ImageView memberViewBgNew;

  @NonNull
  public final ConstraintLayout memberViewDiscountLayout;

  @NonNull
  public final TextView tvOriginalPriceAnim;

  @NonNull
  public final TextView tvPriceNew;

  @NonNull
  public final TextView tvPriceOriginal;

  @NonNull
  public final TextView tvRightLabel;

  @NonNull
  public final TextView tvRightLimit;

  @NonNull
  public final TextView tvSubTitleNew1;

  @NonNull
  public final TextView tvSubTitleNew2;

  @NonNull
  public final TextView tvSubTitleNew3;

  @NonNull
  public final TextView tvTitleNew;

  /**
   * Assigns the thirteen final fields in parameter order. The nine TextView parameters share one
   * type, so a misordered call compiles but puts, for example, the original-price view into
   * tvPriceNew.
   */
  public ViewRechargeMemberDiscountLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgRightNew, LinearLayout llRightLabelLayout,
      ImageView memberViewBgNew, ConstraintLayout memberViewDiscountLayout,
      TextView tvOriginalPriceAnim, TextView tvPriceNew, TextView tvPriceOriginal,
      TextView tvRightLabel, TextView tvRightLimit, TextView tvSubTitleNew1, TextView tvSubTitleNew2,
      TextView tvSubTitleNew3, TextView tvTitleNew) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgRightNew = imgRightNew;
    this.llRightLabelLayout = llRightLabelLayout;
    this.memberViewBgNew = memberViewBgNew;
    this.memberViewDiscountLayout = memberViewDiscountLayout;
    this.tvOriginalPriceAnim = tvOriginalPriceAnim;
    this.tvPriceNew = tvPriceNew;
    this.tvPriceOriginal = tvPriceOriginal;
    this.tvRightLabel = tvRightLabel;
    this.tvRightLimit = tvRightLimit;
    this.tvSubTitleNew1 = tvSubTitleNew1;
    this.tvSubTitleNew2 = tvSubTitleNew2;
    this.tvSubTitleNew3 = tvSubTitleNew3;
    this.tvTitleNew = tvTitleNew;
  }

  /**
   * When attachToRoot is false the returned root is not added to root, which then only supplies
   * layout parameters. When it is true the root is added to the parent.
   */
  @NonNull
  public static ViewRechargeMemberDiscountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent, so the root view has no container layout parameters until it is
   * placed somewhere.
   */
  @NonNull
  public static ViewRechargeMemberDiscountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that already holds this layout's hierarchy, passing the default component.
   */
  @NonNull
  public static ViewRechargeMemberDiscountLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflation paths end here or in the two-argument variant, and both hand the layout id to
   * ViewDataBinding.inflateInternal.
   */
  @Deprecated
  @NonNull
  public static ViewRechargeMemberDiscountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewRechargeMemberDiscountLayoutBinding>inflateInternal(inflater, R.layout.view_recharge_member_discount_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewRechargeMemberDiscountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewRechargeMemberDiscountLayoutBinding>inflateInternal(inflater, R.layout.view_recharge_member_discount_layout, null, false, component);
  }

  /**
   * Casts whatever ViewDataBinding.bind returns for this layout id. This overload is marked
   * nullable while the one-argument bind is marked non-null.
   */
  @Deprecated
  @Nullable
  public static ViewRechargeMemberDiscountLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewRechargeMemberDiscountLayoutBinding)bind(component, view, R.layout.view_recharge_member_discount_layout);
  }
}
