/*
 * Binds the views of the dialog_member_discount_claim layout to typed final fields, so callers
 * reach each child without looking it up again. inflate builds the view tree from the layout
 * resource, can attach it to a parent, and then hands the root to bind. bind looks up every
 * required child by ID in a fixed order and passes all references to the private constructor. If
 * any child is absent, bind stops at the first one and throws a NullPointerException that names
 * its resource, so no instance ever holds a null field.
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

/**
 * One final reference per required view; instances come only from bind, since the constructor is
 * private.
 */
public final class DialogMemberDiscountClaimBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills this and containerView from the same root view, so both refer
   * to one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSubscribe;

  @NonNull
  public final ConstraintLayout consDiscountLayout;

  @NonNull
  public final ConstraintLayout consPriceLayout;

  @NonNull
  public final ConstraintLayout consToPay;

  /**
   * Not found by a lookup: bind casts the root itself into this field, so it equals rootView and
   * whatever getRoot returns.
   */
  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgBtnSubscribe;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDecoration;

  @NonNull
  public final ImageView ivTopLabel;

  @NonNull
  public final LinearLayout llCountdown;

  @NonNull
  public final LinearLayout llDiscountRateLayout;

  @NonNull
  public final TextView tvCountDownTitle;

  /**
   * Both the single-letter and the doubled countdown TextViews are required, so the layout must
   * define all six IDs or bind throws.
   */
  @NonNull
  public final TextView tvCountdownH;

  @NonNull
  public final TextView tvCountdownHH;

  @NonNull
  public final TextView tvCountdownM;

  @NonNull
  public final TextView tvCountdownMM;

  @NonNull
  public final TextView tvCountdownS;

  @NonNull
  public final TextView tvCountdownSS;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvDiscountRate;

  @NonNull
  public final TextView tvDiscountRateLabel;

  @NonNull
  public final TextView tvDiscountTip;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores the references and checks nothing, so the non-null guarantee rests on bind
   * rejecting any missing view before calling this.
   */
  private DialogMemberDiscountClaimBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSubscribe, @NonNull ConstraintLayout consDiscountLayout,
      @NonNull ConstraintLayout consPriceLayout, @NonNull ConstraintLayout consToPay,
      @NonNull ConstraintLayout containerView, @NonNull ImageView imgArrow,
      @NonNull ImageView imgBtnSubscribe, @NonNull ImageView ivClose,
      @NonNull ImageView ivDecoration, @NonNull ImageView ivTopLabel,
      @NonNull LinearLayout llCountdown, @NonNull LinearLayout llDiscountRateLayout,
      @NonNull TextView tvCountDownTitle, @NonNull TextView tvCountdownH,
      @NonNull TextView tvCountdownHH, @NonNull TextView tvCountdownM,
      @NonNull TextView tvCountdownMM, @NonNull TextView tvCountdownS,
      @NonNull TextView tvCountdownSS, @NonNull TextView tvDiscountPrice,
      @NonNull TextView tvDiscountRate, @NonNull TextView tvDiscountRateLabel,
      @NonNull TextView tvDiscountTip, @NonNull TextView tvOriginalPrice,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubscribe = btnSubscribe;
    this.consDiscountLayout = consDiscountLayout;
    this.consPriceLayout = consPriceLayout;
    this.consToPay = consToPay;
    this.containerView = containerView;
    this.imgArrow = imgArrow;
    this.imgBtnSubscribe = imgBtnSubscribe;
    this.ivClose = ivClose;
    this.ivDecoration = ivDecoration;
    this.ivTopLabel = ivTopLabel;
    this.llCountdown = llCountdown;
    this.llDiscountRateLayout = llDiscountRateLayout;
    this.tvCountDownTitle = tvCountDownTitle;
    this.tvCountdownH = tvCountdownH;
    this.tvCountdownHH = tvCountdownHH;
    this.tvCountdownM = tvCountdownM;
    this.tvCountdownMM = tvCountdownMM;
    this.tvCountdownS = tvCountdownS;
    this.tvCountdownSS = tvCountdownSS;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvDiscountRate = tvDiscountRate;
    this.tvDiscountRateLabel = tvDiscountRateLabel;
    this.tvDiscountTip = tvDiscountTip;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no parent to derive layout params from
   * and is attached nowhere.
   */
  @NonNull
  public static DialogMemberDiscountClaimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMemberDiscountClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so inflate returns the layout's own root rather than the
    // parent; a given parent still supplies layout params for the root. Attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.dialog_member_discount_claim, parent, false);
    // A non-null parent is required when attachToParent is true, since addView is then called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the root is added, so a missing child still throws even though the root
    // is already in the parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree whose root is a ConstraintLayout containing all required
   * IDs; it inflates nothing itself.
   */
  @NonNull
  public static DialogMemberDiscountClaimBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a failed lookup breaks out of the block, it still
    // holds the ID that was not found.
    int id;
    // Labelled block used as one exit: a missing child breaks to the error path after the block,
    // while success returns from inside it. Lookups run in field order, so only the first missing
    // ID is reported; if both ivClose and tvTitle were absent, the message would name ivClose.
    missingId: {
      id = R.id.btnSubscribe;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // ID; the result is assigned to the declared type, so a view of another class under this ID
      // fails with ClassCastException, not a missing-view error.
      TextView btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.consDiscountLayout;
      ConstraintLayout consDiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (consDiscountLayout == null) {
        break missingId;
      }

      id = R.id.consPriceLayout;
      ConstraintLayout consPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (consPriceLayout == null) {
        break missingId;
      }

      id = R.id.consToPay;
      ConstraintLayout consToPay = ViewBindings.findChildViewById(rootView, id);
      if (consToPay == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, before the
      // remaining children are checked.
      ConstraintLayout containerView = (ConstraintLayout) rootView;

      id = R.id.imgArrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.imgBtnSubscribe;
      ImageView imgBtnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnSubscribe == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivDecoration;
      ImageView ivDecoration = ViewBindings.findChildViewById(rootView, id);
      if (ivDecoration == null) {
        break missingId;
      }

      id = R.id.ivTopLabel;
      ImageView ivTopLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivTopLabel == null) {
        break missingId;
      }

      id = R.id.llCountdown;
      LinearLayout llCountdown = ViewBindings.findChildViewById(rootView, id);
      if (llCountdown == null) {
        break missingId;
      }

      id = R.id.llDiscountRateLayout;
      LinearLayout llDiscountRateLayout = ViewBindings.findChildViewById(rootView, id);
      if (llDiscountRateLayout == null) {
        break missingId;
      }

      id = R.id.tvCountDownTitle;
      TextView tvCountDownTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownTitle == null) {
        break missingId;
      }

      id = R.id.tvCountdownH;
      TextView tvCountdownH = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownH == null) {
        break missingId;
      }

      id = R.id.tvCountdownHH;
      TextView tvCountdownHH = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownHH == null) {
        break missingId;
      }

      id = R.id.tvCountdownM;
      TextView tvCountdownM = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownM == null) {
        break missingId;
      }

      id = R.id.tvCountdownMM;
      TextView tvCountdownMM = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownMM == null) {
        break missingId;
      }

      id = R.id.tvCountdownS;
      TextView tvCountdownS = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownS == null) {
        break missingId;
      }

      id = R.id.tvCountdownSS;
      TextView tvCountdownSS = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownSS == null) {
        break missingId;
      }

      id = R.id.tvDiscountPrice;
      TextView tvDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tvDiscountRate;
      TextView tvDiscountRate = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountRate == null) {
        break missingId;
      }

      id = R.id.tvDiscountRateLabel;
      TextView tvDiscountRateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountRateLabel == null) {
        break missingId;
      }

      id = R.id.tvDiscountTip;
      TextView tvDiscountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountTip == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the root is cast again for the rootView
      // parameter.
      return new DialogMemberDiscountClaimBinding((ConstraintLayout) rootView, btnSubscribe,
          consDiscountLayout, consPriceLayout, consToPay, containerView, imgArrow, imgBtnSubscribe,
          ivClose, ivDecoration, ivTopLabel, llCountdown, llDiscountRateLayout, tvCountDownTitle,
          tvCountdownH, tvCountdownHH, tvCountdownM, tvCountdownMM, tvCountdownS, tvCountdownSS,
          tvDiscountPrice, tvDiscountRate, tvDiscountRateLabel, tvDiscountTip, tvOriginalPrice,
          tvTitle);
    }
    // Turns the numeric ID into its resource name, of the form package:id/entry, for the message;
    // getResourceName itself throws Resources.NotFoundException if the ID is unknown to the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required view therefore fails at bind time instead of later through a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
