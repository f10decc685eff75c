/*
 * Inflates the view_experiment_today_free_card_layout resource and keeps typed references to
 * twelve of its views, so callers do not have to look each one up. Eleven of them are children
 * found by id, and memberViewLayoutNew is the root itself. Both inflate overloads end in bind,
 * which looks up every child in a fixed order. It builds the object only when all of them are
 * found, and otherwise throws a NullPointerException that names the first id that failed. The root
 * must be a ConstraintLayout, because bind casts it.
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

public final class ViewExperimentTodayFreeCardLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes this same object as memberViewLayoutNew, so both fields refer
   * to one view.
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
  public final ImageView ivVip;

  /**
   * Not found by id. bind fills it by casting the root, so anything done through this field is
   * done to the view returned by getRoot.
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
   * Private, so instances come only from bind, which passes each argument only after its null
   * check.
   */
  private ViewExperimentTodayFreeCardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardViewLayout, @NonNull ConstraintLayout imgLeftLayout,
      @NonNull ImageView imgLeftType, @NonNull ImageView imgLeftTypeRight,
      @NonNull ImageView ivVip, @NonNull ConstraintLayout memberViewLayoutNew,
      @NonNull View memberViewSelect, @NonNull TextView tvDiscountOffStr,
      @NonNull TextView tvSubTitleNew, @NonNull TextView tvSubTitleNew2,
      @NonNull TextView tvTitleNew, @NonNull View viewSpaceLine) {
    this.rootView = rootView;
    this.cardViewLayout = cardViewLayout;
    this.imgLeftLayout = imgLeftLayout;
    this.imgLeftType = imgLeftType;
    this.imgLeftTypeRight = imgLeftTypeRight;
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
  public static ViewExperimentTodayFreeCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root has no parent to build LayoutParams from during inflation,
    // and it stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExperimentTodayFreeCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than
    // parent, which is the view bind needs. parent, when given, still supplies LayoutParams for
    // it.
    View root = inflater.inflate(R.layout.view_experiment_today_free_card_layout, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExperimentTodayFreeCardLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order and stop at the first failure. For example, if imgLeftType and
    // ivVip are both absent, only imgLeftType is reported.
    missingId: {
      id = R.id.cardViewLayout;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // but does not match rootView itself.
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

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      // The root is taken by cast, not by search. A root that is not a ConstraintLayout throws
      // ClassCastException here, and only after the five lookups above have succeeded.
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

      // Reached only when all eleven lookups found a view. The return leaves the block, so the
      // throw below is skipped.
      return new ViewExperimentTodayFreeCardLayoutBinding((ConstraintLayout) rootView,
          cardViewLayout, imgLeftLayout, imgLeftType, imgLeftTypeRight, ivVip, memberViewLayoutNew,
          memberViewSelect, tvDiscountOffStr, tvSubTitleNew, tvSubTitleNew2, tvTitleNew,
          viewSpaceLine);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so a missing
    // tvTitleNew shows up as a name ending in id/tvTitleNew. An id that is not a known resource
    // makes this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
