/*
 * Declares typed references to the views of dialog_third_pay_card_layout and the static factories
 * that produce a binding for it. The fields form two parallel groups, one named for web pay and
 * one for in-app. Each group has a container, an info area, price, subscription, discount-tip,
 * action and tip text. A few shared views sit beside them: title, subtitle, close and payment
 * method. Every factory goes through the data binding library, which creates the concrete subclass
 * and passes the located views into the constructor. All fields are final and are never
 * reassigned.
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

/**
 * Abstract: the concrete subclass supplies the rebind logic, while this type fixes the public
 * fields callers read.
 */
public abstract class DialogThirdPayCardLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgInAppLabel;

  @NonNull
  public final ImageView imgWebPayLabel;

  @NonNull
  public final ConstraintLayout inAppInfoLayout;

  @NonNull
  public final ConstraintLayout inAppLayout;

  @NonNull
  public final TextView tvInAppDisCountTips;

  @NonNull
  public final TextView tvInAppNow;

  @NonNull
  public final TextView tvInAppPrice;

  @NonNull
  public final TextView tvInAppSubscription;

  @NonNull
  public final TextView tvInAppTips;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvRightLabelSave;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleSub;

  @NonNull
  public final TextView tvWebPayDisCountTips;

  @NonNull
  public final TextView tvWebPayNow;

  @NonNull
  public final TextView tvWebPayPrice;

  @NonNull
  public final TextView tvWebPaySubscription;

  @NonNull
  public final TextView tvWebPayTips;

  /**
   * Spelled vieInAppInfoContent, matching the id R.id.vieInAppInfoContent that the subclass maps.
   * Renaming one means renaming both.
   */
  @NonNull
  public final View vieInAppInfoContent;

  @NonNull
  public final View viewContent;

  @NonNull
  public final View viewTop;

  @NonNull
  public final View viewWebInfoContent;

  @NonNull
  public final ConstraintLayout webInfoLayout;

  @NonNull
  public final ConstraintLayout webPayLayout;

  /**
   * Arguments arrive in the order the subclass passes them. With many TextView parameters in a
   * row, a reordered call would still compile but could, for example, put the in-app price view
   * into tvWebPayPrice. _localFieldCount goes straight to ViewDataBinding.
   */
  public DialogThirdPayCardLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgClose, ImageView imgInAppLabel, ImageView imgWebPayLabel,
      ConstraintLayout inAppInfoLayout, ConstraintLayout inAppLayout, TextView tvInAppDisCountTips,
      TextView tvInAppNow, TextView tvInAppPrice, TextView tvInAppSubscription,
      TextView tvInAppTips, TextView tvPaymentMethod, TextView tvRightLabelSave, TextView tvTitle,
      TextView tvTitleSub, TextView tvWebPayDisCountTips, TextView tvWebPayNow,
      TextView tvWebPayPrice, TextView tvWebPaySubscription, TextView tvWebPayTips,
      View vieInAppInfoContent, View viewContent, View viewTop, View viewWebInfoContent,
      ConstraintLayout webInfoLayout, ConstraintLayout webPayLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.imgInAppLabel = imgInAppLabel;
    this.imgWebPayLabel = imgWebPayLabel;
    this.inAppInfoLayout = inAppInfoLayout;
    this.inAppLayout = inAppLayout;
    this.tvInAppDisCountTips = tvInAppDisCountTips;
    this.tvInAppNow = tvInAppNow;
    this.tvInAppPrice = tvInAppPrice;
    this.tvInAppSubscription = tvInAppSubscription;
    this.tvInAppTips = tvInAppTips;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvRightLabelSave = tvRightLabelSave;
    this.tvTitle = tvTitle;
    this.tvTitleSub = tvTitleSub;
    this.tvWebPayDisCountTips = tvWebPayDisCountTips;
    this.tvWebPayNow = tvWebPayNow;
    this.tvWebPayPrice = tvWebPayPrice;
    this.tvWebPaySubscription = tvWebPaySubscription;
    this.tvWebPayTips = tvWebPayTips;
    this.vieInAppInfoContent = vieInAppInfoContent;
    this.viewContent = viewContent;
    this.viewTop = viewTop;
    this.viewWebInfoContent = viewWebInfoContent;
    this.webInfoLayout = webInfoLayout;
    this.webPayLayout = webPayLayout;
  }

  @NonNull
  public static DialogThirdPayCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the library's default component and no parent, so the root is detached and has no
    // container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogThirdPayCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Here root only supplies layout params unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogThirdPayCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the resource and asks the library for the binding registered for
    // this layout id; the type argument only shapes the return type.
    return ViewDataBinding.<DialogThirdPayCardLayoutBinding>inflateInternal(inflater, R.layout.dialog_third_pay_card_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogThirdPayCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path with no parent and no attachment.
    return ViewDataBinding.<DialogThirdPayCardLayoutBinding>inflateInternal(inflater, R.layout.dialog_third_pay_card_layout, null, false, component);
  }

  public static DialogThirdPayCardLayoutBinding bind(@NonNull View view) {
    // For a view inflated elsewhere from this layout; the overload below picks the binding by the
    // layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogThirdPayCardLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on that lookup returning this layout's binding.
    return (DialogThirdPayCardLayoutBinding)bind(component, view, R.layout.dialog_third_pay_card_layout);
  }
}
