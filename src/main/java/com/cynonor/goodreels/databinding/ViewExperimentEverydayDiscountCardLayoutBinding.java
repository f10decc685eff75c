/*
 * Binds the views of the view_experiment_everyday_discount_card_layout resource to typed final
 * fields. It covers the same card elements as ViewExperimentEverydayCardLayoutBinding, plus a
 * scanning image, a right label row, original-price texts and limit-time texts. inflate builds the
 * view tree from the resource and passes its root to bind, and bind can also be called on a root
 * inflated elsewhere. bind resolves twenty-three required children by id in a fixed order and
 * constructs the object only when all of them are present; otherwise it throws naming the first
 * missing id. The root must be a ConstraintLayout because it is cast for both the private root
 * field and memberViewLayoutNew.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cynonor.goodreels.R;

/**
 * Instances are immutable: every field is final and is set once by the private constructor, which
 * only bind calls.
 */
public final class ViewExperimentEverydayDiscountCardLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind stores the same object in memberViewLayoutNew, so writes through
   * either field reach one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardViewLayout;

  @NonNull
  public final LottieAnimationView fgClickView;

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

  /**
   * Of the two bindings, only this discount binding has this field. Like every field here, it must
   * exist in the layout or bind fails.
   */
  @NonNull
  public final ImageView ivScanning;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llPriceNew;

  @NonNull
  public final LinearLayout llRightLabelLayout;

  /**
   * This field is not resolved by id. It is the root view itself, cast to ConstraintLayout inside
   * bind.
   */
  @NonNull
  public final ConstraintLayout memberViewLayoutNew;

  @NonNull
  public final View memberViewSelect;

  @NonNull
  public final TextView tvDiscountOffStr;

  @NonNull
  public final TextView tvDunit;

  /**
   * tvOriginalPriceAnim and tvPriceOriginal are two distinct required TextViews. bind looks up
   * each one by its own id, so a layout missing either makes bind throw.
   */
  @NonNull
  public final TextView tvOriginalPriceAnim;

  @NonNull
  public final TextView tvPriceNew;

  @NonNull
  public final TextView tvPriceOriginal;

  @NonNull
  public final TextView tvRightLimitTime;

  @NonNull
  public final TextView tvRightLimitTimeStr;

  @NonNull
  public final TextView tvSubTitleNew;

  @NonNull
  public final TextView tvSubTitleNew2;

  @NonNull
  public final TextView tvTitleNew;

  @NonNull
  public final View viewSpaceLine;

  /**
   * Called only from bind after all lookups succeed, so every argument is non-null. Argument order
   * must match the field order used at the call site, because many arguments share a type and a
   * swap would compile but bind the wrong view.
   */
  private ViewExperimentEverydayDiscountCardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardViewLayout, @NonNull LottieAnimationView fgClickView,
      @NonNull ConstraintLayout imgLeftLayout, @NonNull ImageView imgLeftType,
      @NonNull ImageView imgLeftTypeRight, @NonNull ImageView imgRechargeCardBg,
      @NonNull ImageView ivCardMask, @NonNull ImageView ivScanning, @NonNull ImageView ivVip,
      @NonNull LinearLayout llPriceNew, @NonNull LinearLayout llRightLabelLayout,
      @NonNull ConstraintLayout memberViewLayoutNew, @NonNull View memberViewSelect,
      @NonNull TextView tvDiscountOffStr, @NonNull TextView tvDunit,
      @NonNull TextView tvOriginalPriceAnim, @NonNull TextView tvPriceNew,
      @NonNull TextView tvPriceOriginal, @NonNull TextView tvRightLimitTime,
      @NonNull TextView tvRightLimitTimeStr, @NonNull TextView tvSubTitleNew,
      @NonNull TextView tvSubTitleNew2, @NonNull TextView tvTitleNew, @NonNull View viewSpaceLine) {
    this.rootView = rootView;
    this.cardViewLayout = cardViewLayout;
    this.fgClickView = fgClickView;
    this.imgLeftLayout = imgLeftLayout;
    this.imgLeftType = imgLeftType;
    this.imgLeftTypeRight = imgLeftTypeRight;
    this.imgRechargeCardBg = imgRechargeCardBg;
    this.ivCardMask = ivCardMask;
    this.ivScanning = ivScanning;
    this.ivVip = ivVip;
    this.llPriceNew = llPriceNew;
    this.llRightLabelLayout = llRightLabelLayout;
    this.memberViewLayoutNew = memberViewLayoutNew;
    this.memberViewSelect = memberViewSelect;
    this.tvDiscountOffStr = tvDiscountOffStr;
    this.tvDunit = tvDunit;
    this.tvOriginalPriceAnim = tvOriginalPriceAnim;
    this.tvPriceNew = tvPriceNew;
    this.tvPriceOriginal = tvPriceOriginal;
    this.tvRightLimitTime = tvRightLimitTime;
    this.tvRightLimitTimeStr = tvRightLimitTimeStr;
    this.tvSubTitleNew = tvSubTitleNew;
    this.tvSubTitleNew2 = tvSubTitleNew2;
    this.tvTitleNew = tvTitleNew;
    this.viewSpaceLine = viewSpaceLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the ViewBinding return type to ConstraintLayout, matching the cast bind applied to
    // the root.
    return rootView;
  }

  @NonNull
  public static ViewExperimentEverydayDiscountCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is inflated without container layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExperimentEverydayDiscountCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but with attachToRoot false gives the root layout params from parent
    // without attaching it. The addView below does the attaching, so a null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.view_experiment_everyday_discount_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child makes bind throw, possibly after the root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ViewExperimentEverydayDiscountCardLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Breaking out of this labeled block skips the constructor call and reaches the throw below,
    // with id set to the lookup that failed.
    missingId: {
      id = R.id.cardViewLayout;
      // findChildViewById searches below the root, so each required id must sit on a descendant of
      // the root and not on the root itself.
      ConstraintLayout cardViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardViewLayout == null) {
        break missingId;
      }

      id = R.id.fgClickView;
      LottieAnimationView fgClickView = ViewBindings.findChildViewById(rootView, id);
      if (fgClickView == null) {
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

      // The lookups run one after another, so their order here decides which id gets reported when
      // several views are missing.
      id = R.id.ivScanning;
      ImageView ivScanning = ViewBindings.findChildViewById(rootView, id);
      if (ivScanning == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.llPriceNew;
      LinearLayout llPriceNew = ViewBindings.findChildViewById(rootView, id);
      if (llPriceNew == null) {
        break missingId;
      }

      id = R.id.llRightLabelLayout;
      LinearLayout llRightLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (llRightLabelLayout == null) {
        break missingId;
      }

      // A root of another type fails at this cast with ClassCastException, rather than with the
      // missing-view message, because no lookup happens here.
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

      id = R.id.tvDunit;
      TextView tvDunit = ViewBindings.findChildViewById(rootView, id);
      if (tvDunit == null) {
        break missingId;
      }

      id = R.id.tvOriginalPriceAnim;
      TextView tvOriginalPriceAnim = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPriceAnim == null) {
        break missingId;
      }

      id = R.id.tvPriceNew;
      TextView tvPriceNew = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceNew == null) {
        break missingId;
      }

      id = R.id.tvPriceOriginal;
      TextView tvPriceOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceOriginal == null) {
        break missingId;
      }

      id = R.id.tvRightLimitTime;
      TextView tvRightLimitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRightLimitTime == null) {
        break missingId;
      }

      id = R.id.tvRightLimitTimeStr;
      TextView tvRightLimitTimeStr = ViewBindings.findChildViewById(rootView, id);
      if (tvRightLimitTimeStr == null) {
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

      // Reached only after all twenty-three lookups returned a view.
      return new ViewExperimentEverydayDiscountCardLayoutBinding((ConstraintLayout) rootView,
          cardViewLayout, fgClickView, imgLeftLayout, imgLeftType, imgLeftTypeRight,
          imgRechargeCardBg, ivCardMask, ivScanning, ivVip, llPriceNew, llRightLabelLayout,
          memberViewLayoutNew, memberViewSelect, tvDiscountOffStr, tvDunit, tvOriginalPriceAnim,
          tvPriceNew, tvPriceOriginal, tvRightLimitTime, tvRightLimitTimeStr, tvSubTitleNew,
          tvSubTitleNew2, tvTitleNew, viewSpaceLine);
    }
    // Turns the numeric id into its package:type/entry resource name. For example, if both
    // ivScanning and tvTitleNew are missing, the ivScanning lookup runs first and breaks out, so
    // only the ivScanning name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception surfaces from inflate or bind when the binding is created, rather than on a
    // later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
