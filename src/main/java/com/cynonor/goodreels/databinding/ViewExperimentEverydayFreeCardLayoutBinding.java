/*
 * Holds typed references to the children of the everyday-free card layout, so callers reach each
 * view through a field instead of repeated ID lookups. Both inflate overloads funnel into bind.
 * bind is the only place that resolves the children, and it either returns an instance with every
 * field set or throws naming the first absent ID. memberViewLayoutNew is not searched for: it is
 * the root view itself, so it and getRoot return the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynonor.goodreels.R;

public final class ViewExperimentEverydayFreeCardLayoutBinding implements ViewBinding {
  /**
   * Backs getRoot. bind fills it by casting the given view, so the layout's top element has to be
   * a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardViewLayout;

  @NonNull
  public final ConstraintLayout imgLeftLayout;

  @NonNull
  public final ImageView imgLeftType;

  @NonNull
  public final ImageView imgLeftTypeRight;

  @NonNull
  public final ImageView imgRechargeCardBg;

  @NonNull
  public final ImageView ivCardMask;

  @NonNull
  public final ImageView ivVip;

  /**
   * This is the same object as rootView, not a separate child, so styling or listeners set here
   * apply to the whole card.
   */
  @NonNull
  public final ConstraintLayout memberViewLayoutNew;

  @NonNull
  public final View memberViewSelect;

  @NonNull
  public final TextView tvDiscountOffStr;

  @NonNull
  public final TextView tvSubTitleNew;

  @NonNull
  public final TextView tvSubTitleNew2;

  @NonNull
  public final TextView tvTitleNew;

  @NonNull
  public final View viewSpaceLine;

  /**
   * Private, so in this code instances come only from bind, after each argument has been found
   * non-null.
   */
  private ViewExperimentEverydayFreeCardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardViewLayout, @NonNull ConstraintLayout imgLeftLayout,
      @NonNull ImageView imgLeftType, @NonNull ImageView imgLeftTypeRight,
      @NonNull ImageView imgRechargeCardBg, @NonNull ImageView ivCardMask, @NonNull ImageView ivVip,
      @NonNull ConstraintLayout memberViewLayoutNew, @NonNull View memberViewSelect,
      @NonNull TextView tvDiscountOffStr, @NonNull TextView tvSubTitleNew,
      @NonNull TextView tvSubTitleNew2, @NonNull TextView tvTitleNew, @NonNull View viewSpaceLine) {
    this.rootView = rootView;
    this.cardViewLayout = cardViewLayout;
    this.imgLeftLayout = imgLeftLayout;
    this.imgLeftType = imgLeftType;
    this.imgLeftTypeRight = imgLeftTypeRight;
    this.imgRechargeCardBg = imgRechargeCardBg;
    this.ivCardMask = ivCardMask;
    this.ivVip = ivVip;
    this.memberViewLayoutNew = memberViewLayoutNew;
    this.memberViewSelect = memberViewSelect;
    this.tvDiscountOffStr = tvDiscountOffStr;
    this.tvSubTitleNew = tvSubTitleNew;
    this.tvSubTitleNew2 = tvSubTitleNew2;
    this.tvTitleNew = tvTitleNew;
    this.viewSpaceLine = viewSpaceLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExperimentEverydayFreeCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent from which to build the root's layout params,
    // and the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExperimentEverydayFreeCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true. The parent is still
    // supplied so the root gets layout params matching that parent, and the attach happens
    // separately below.
    View root = inflater.inflate(R.layout.view_experiment_everyday_free_card_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a child is missing, the root has already been added to the
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ViewExperimentEverydayFreeCardLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.cardViewLayout;
      ConstraintLayout cardViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardViewLayout == null) {
        break missingId;
      }

      id = R.id.imgLeftLayout;
      ConstraintLayout imgLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgLeftLayout == null) {
        break missingId;
      }

      id = R.id.imgLeftType;
      ImageView imgLeftType = ViewBindings.findChildViewById(rootView, id);
      if (imgLeftType == null) {
        break missingId;
      }

      id = R.id.imgLeftTypeRight;
      ImageView imgLeftTypeRight = ViewBindings.findChildViewById(rootView, id);
      if (imgLeftTypeRight == null) {
        break missingId;
      }

      id = R.id.imgRechargeCardBg;
      ImageView imgRechargeCardBg = ViewBindings.findChildViewById(rootView, id);
      if (imgRechargeCardBg == null) {
        break missingId;
      }

      id = R.id.ivCardMask;
      ImageView ivCardMask = ViewBindings.findChildViewById(rootView, id);
      if (ivCardMask == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so no missing-ID check applies. The cast throws
      // ClassCastException if the root is not a ConstraintLayout, and that happens only after the
      // seven lookups above succeed.
      ConstraintLayout memberViewLayoutNew = (ConstraintLayout) rootView;

      id = R.id.memberViewSelect;
      View memberViewSelect = ViewBindings.findChildViewById(rootView, id);
      if (memberViewSelect == null) {
        break missingId;
      }

      id = R.id.tvDiscountOffStr;
      TextView tvDiscountOffStr = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountOffStr == null) {
        break missingId;
      }

      id = R.id.tvSubTitleNew;
      TextView tvSubTitleNew = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleNew == null) {
        break missingId;
      }

      id = R.id.tvSubTitleNew2;
      TextView tvSubTitleNew2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleNew2 == null) {
        break missingId;
      }

      id = R.id.tvTitleNew;
      TextView tvTitleNew = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNew == null) {
        break missingId;
      }

      id = R.id.viewSpaceLine;
      View viewSpaceLine = ViewBindings.findChildViewById(rootView, id);
      if (viewSpaceLine == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The root is cast again here to
      // fill the rootView field.
      return new ViewExperimentEverydayFreeCardLayoutBinding((ConstraintLayout) rootView,
          cardViewLayout, imgLeftLayout, imgLeftType, imgLeftTypeRight, imgRechargeCardBg,
          ivCardMask, ivVip, memberViewLayoutNew, memberViewSelect, tvDiscountOffStr, tvSubTitleNew,
          tvSubTitleNew2, tvTitleNew, viewSpaceLine);
    }
    // id still holds the ID whose search failed, because each step sets id before looking. For
    // example, if ivVip is absent, the message ends with that resource's full package:id/ivVip
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, rather than returning null, means a layout that lacks one of these IDs breaks
    // at bind time instead of at some later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
