/*
 * Declares typed references to the views of dialog_store_member_continue_layout and the static
 * factories that produce a binding for it. Callers either inflate that layout or wrap a view that
 * is already inflated. Both paths end in the data binding library, which builds the concrete
 * subclass and passes each located view into the constructor. The fields are final and set once,
 * so a binding always refers to the views of the tree it was created from.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

/**
 * Abstract so that the concrete subclass supplies the rebind logic; this type only fixes the
 * public view fields and the factory methods callers use.
 */
public abstract class DialogStoreMemberContinueLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout consDialogContent;

  @NonNull
  public final ConstraintLayout consMemberCard;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final LinearLayout llMemberPrice;

  @NonNull
  public final LinearLayout llRightLabelLayout;

  @NonNull
  public final CardView mCardView;

  @NonNull
  public final TextView tvMemberPrice;

  @NonNull
  public final TextView tvMemberSubTitle;

  @NonNull
  public final TextView tvMemberTitle;

  @NonNull
  public final TextView tvPriceOriginal;

  @NonNull
  public final TextView tvRemindMe3Day;

  @NonNull
  public final TextView tvRenewNow;

  @NonNull
  public final TextView tvRenewNowTips;

  @NonNull
  public final TextView tvRightLabel;

  @NonNull
  public final TextView tvRightLimitTime;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewClick;

  @NonNull
  public final View viewSpace;

  /**
   * Receives every view already located by the subclass, and _localFieldCount goes straight to
   * ViewDataBinding as the number of observed fields. The argument order must match the subclass
   * call exactly: several neighbours share a type, so a swap such as tvTitle with tvSubTitle would
   * still compile but attach the wrong view. The field imgClose is filled from the view whose id
   * is R.id.img_close.
   */
  public DialogStoreMemberContinueLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout consDialogContent, ConstraintLayout consMemberCard,
      ImageView imgClose, ImageView imgTop, LinearLayout llMemberPrice,
      LinearLayout llRightLabelLayout, CardView mCardView, TextView tvMemberPrice,
      TextView tvMemberSubTitle, TextView tvMemberTitle, TextView tvPriceOriginal,
      TextView tvRemindMe3Day, TextView tvRenewNow, TextView tvRenewNowTips, TextView tvRightLabel,
      TextView tvRightLimitTime, TextView tvSubTitle, TextView tvTitle, View viewClick,
      View viewSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.consDialogContent = consDialogContent;
    this.consMemberCard = consMemberCard;
    this.imgClose = imgClose;
    this.imgTop = imgTop;
    this.llMemberPrice = llMemberPrice;
    this.llRightLabelLayout = llRightLabelLayout;
    this.mCardView = mCardView;
    this.tvMemberPrice = tvMemberPrice;
    this.tvMemberSubTitle = tvMemberSubTitle;
    this.tvMemberTitle = tvMemberTitle;
    this.tvPriceOriginal = tvPriceOriginal;
    this.tvRemindMe3Day = tvRemindMe3Day;
    this.tvRenewNow = tvRenewNow;
    this.tvRenewNowTips = tvRenewNowTips;
    this.tvRightLabel = tvRightLabel;
    this.tvRightLimitTime = tvRightLimitTime;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.viewClick = viewClick;
    this.viewSpace = viewSpace;
  }

  @NonNull
  public static DialogStoreMemberContinueLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the library's default component and the overload below that takes no parent, so the
    // root is inflated detached and without container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogStoreMemberContinueLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given and attachToRoot is false, the inflater still uses root to build layout
    // params for the new view but does not add it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogStoreMemberContinueLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and asks the library for the binding registered
    // under that layout id; the type argument only shapes the return type.
    return ViewDataBinding.<DialogStoreMemberContinueLayoutBinding>inflateInternal(inflater, R.layout.dialog_store_member_continue_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogStoreMemberContinueLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogStoreMemberContinueLayoutBinding>inflateInternal(inflater, R.layout.dialog_store_member_continue_layout, null, false, component);
  }

  public static DialogStoreMemberContinueLayoutBinding bind(@NonNull View view) {
    // For a view inflated elsewhere; it should come from dialog_store_member_continue_layout,
    // because the overload below looks up the binding by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogStoreMemberContinueLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library's lookup, keyed on this layout's id, returning this layout's
    // binding.
    return (DialogStoreMemberContinueLayoutBinding)bind(component, view, R.layout.dialog_store_member_continue_layout);
  }
}
