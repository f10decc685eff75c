/*
 * Exposes one discount card layout as typed fields: the root, which is reachable as both rootView
 * and memberViewLayoutNew, plus twenty-two child views found by id. These include a Lottie
 * animation view and several text views for prices and a time label. inflate builds the view tree
 * from the layout resource and always finishes in bind. bind resolves every child in a fixed order
 * and throws at the first absent one, so the private constructor receives only non-null views and
 * each public field is final. A binding therefore either has every view or is never created.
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

public final class ViewExperimentEpDiscountCardLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot and identical to memberViewLayoutNew, since bind fills both from the same
   * cast root.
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

  @NonNull
  public final ImageView ivScanning;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llPriceNew;

  @NonNull
  public final LinearLayout llRightLabelLayout;

  /**
   * Assigned the cast root in bind rather than found by id, so it is the view getRoot returns.
   */
  @NonNull
  public final ConstraintLayout memberViewLayoutNew;

  @NonNull
  public final View memberViewSelect;

  @NonNull
  public final TextView tvDiscountOffStr;

  @NonNull
  public final TextView tvDunit;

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
  public final TextView tvTitleNew;

  @NonNull
  public final View viewSpaceLine;

  /**
   * Called only from bind, after all twenty-two lookups have succeeded, so no parameter can be
   * null here.
   */
  private ViewExperimentEpDiscountCardLayoutBinding(@NonNull ConstraintLayout rootView,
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
      @NonNull TextView tvTitleNew, @NonNull View viewSpaceLine) {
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
    this.tvTitleNew = tvTitleNew;
    this.viewSpaceLine = viewSpaceLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExperimentEpDiscountCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root has no container layout params until
    // a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExperimentEpDiscountCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so that layout params come from it while attaching stays
    // under this method's control. Only attachToParent triggers addView, so setting it to true
    // with a null parent is not supported.
    View root = inflater.inflate(R.layout.view_experiment_ep_discount_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here, so a layout that lacks any required id fails at once instead
    // of leaving a field unset.
    return bind(root);
  }

  @NonNull
  public static ViewExperimentEpDiscountCardLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Each lookup searches below rootView for the id. The generic result is cast to the local's
      // declared type on assignment, so a wrong view class under a valid id throws
      // ClassCastException rather than the missing-view error.
      id = R.id.cardViewLayout;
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

      // This child is required like every other one: without it bind throws, even though all the
      // views before it were found.
      id = R.id.llRightLabelLayout;
      LinearLayout llRightLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (llRightLabelLayout == null) {
        break missingId;
      }

      // The cast comes after eleven successful lookups. With an earlier child missing, the
      // NullPointerException below wins even for a root that is not a ConstraintLayout; otherwise
      // such a root throws ClassCastException at this line.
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

      // The price and time text views from here on follow the same rule: each one must exist and
      // be a TextView, or bind fails.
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

      // The root is cast a second time for rootView, so it and memberViewLayoutNew are the same
      // object.
      return new ViewExperimentEpDiscountCardLayoutBinding((ConstraintLayout) rootView,
          cardViewLayout, fgClickView, imgLeftLayout, imgLeftType, imgLeftTypeRight,
          imgRechargeCardBg, ivCardMask, ivScanning, ivVip, llPriceNew, llRightLabelLayout,
          memberViewLayoutNew, memberViewSelect, tvDiscountOffStr, tvDunit, tvOriginalPriceAnim,
          tvPriceNew, tvPriceOriginal, tvRightLimitTime, tvRightLimitTimeStr, tvSubTitleNew,
          tvTitleNew, viewSpaceLine);
    }
    // id still holds the value set before the failed lookup. For example, with tvPriceOriginal and
    // tvRightLimitTime both absent, the checks stop at tvPriceOriginal, and the message ends with
    // the full resource name of R.id.tvPriceOriginal. Later views are never examined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
