/*
 * Gives typed access to the root and the seventeen id-bearing views of the
 * dialog_member_recharge_layout layout. The inflate overloads build the view tree and pass it to
 * bind. Bind looks up each required view under the root and constructs the binding only when all
 * are found. Otherwise it throws an exception naming the first missing id, so every field of a
 * returned binding is final and non-null.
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

import com.cynonor.goodreels.R;

public final class DialogMemberRechargeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgGift;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final LinearLayout llCountMore;

  @NonNull
  public final LinearLayout llShowCoins;

  @NonNull
  public final TextView tvBonus;

  @NonNull
  public final TextView tvBonusLabel;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvCoinsLabel;

  @NonNull
  public final TextView tvCountMore;

  @NonNull
  public final TextView tvCountMoreLabel;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvLimitTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToRecharge;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogMemberRechargeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull ImageView imgClose, @NonNull ImageView imgGift,
      @NonNull ImageView imgLeft, @NonNull ImageView imgRight, @NonNull LinearLayout llCountMore,
      @NonNull LinearLayout llShowCoins, @NonNull TextView tvBonus, @NonNull TextView tvBonusLabel,
      @NonNull TextView tvCoins, @NonNull TextView tvCoinsLabel, @NonNull TextView tvCountMore,
      @NonNull TextView tvCountMoreLabel, @NonNull TextView tvLimit, @NonNull TextView tvLimitTime,
      @NonNull TextView tvTitle, @NonNull TextView tvToRecharge) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.imgClose = imgClose;
    this.imgGift = imgGift;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.llCountMore = llCountMore;
    this.llShowCoins = llShowCoins;
    this.tvBonus = tvBonus;
    this.tvBonusLabel = tvBonusLabel;
    this.tvCoins = tvCoins;
    this.tvCoinsLabel = tvCoinsLabel;
    this.tvCountMore = tvCountMore;
    this.tvCountMoreLabel = tvCountMoreLabel;
    this.tvLimit = tvLimit;
    this.tvLimitTime = tvLimitTime;
    this.tvTitle = tvTitle;
    this.tvToRecharge = tvToRecharge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view object bind received, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static DialogMemberRechargeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMemberRechargeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the inflated root as the return value while still
    // letting a parent supply layout params; attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_member_recharge_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the inflated layout lacks any required id.
    return bind(root);
  }

  @NonNull
  public static DialogMemberRechargeLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in the listed order and stop at the first absent view, so if both imgClose and
      // tvTitle were missing the message would name only imgClose. findChildViewById searches
      // below rootView, not rootView itself.
      id = R.id.contentView;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgGift;
      ImageView imgGift = ViewBindings.findChildViewById(rootView, id);
      if (imgGift == null) {
        break missingId;
      }

      id = R.id.imgLeft;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.imgRight;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.llCountMore;
      // Each lookup is generic, so a view carrying this id but of another type fails with
      // ClassCastException on assignment rather than with the missing-id error.
      LinearLayout llCountMore = ViewBindings.findChildViewById(rootView, id);
      if (llCountMore == null) {
        break missingId;
      }

      id = R.id.llShowCoins;
      LinearLayout llShowCoins = ViewBindings.findChildViewById(rootView, id);
      if (llShowCoins == null) {
        break missingId;
      }

      id = R.id.tvBonus;
      TextView tvBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvBonus == null) {
        break missingId;
      }

      id = R.id.tvBonusLabel;
      TextView tvBonusLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusLabel == null) {
        break missingId;
      }

      id = R.id.tvCoins;
      TextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tvCoinsLabel;
      TextView tvCoinsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsLabel == null) {
        break missingId;
      }

      id = R.id.tvCountMore;
      TextView tvCountMore = ViewBindings.findChildViewById(rootView, id);
      if (tvCountMore == null) {
        break missingId;
      }

      id = R.id.tvCountMoreLabel;
      TextView tvCountMoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCountMoreLabel == null) {
        break missingId;
      }

      id = R.id.tvLimit;
      TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tvLimitTime;
      TextView tvLimitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvToRecharge;
      TextView tvToRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvToRecharge == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new DialogMemberRechargeLayoutBinding((ConstraintLayout) rootView, contentView,
          imgClose, imgGift, imgLeft, imgRight, llCountMore, llShowCoins, tvBonus, tvBonusLabel,
          tvCoins, tvCoinsLabel, tvCountMore, tvCountMoreLabel, tvLimit, tvLimitTime, tvTitle,
          tvToRecharge);
    }
    // Reached only after a break, when id still holds the last id tried, which is the missing one;
    // getResourceName expands it into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time, so no binding with a null field is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
