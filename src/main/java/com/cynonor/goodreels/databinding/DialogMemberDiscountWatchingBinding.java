/*
 * Binds the views of the dialog_member_discount_watching layout to typed final fields, including
 * four BookImageView children and a plain View. The inflate overloads build the tree from the
 * layout resource, can attach its root to a parent, and then call bind. bind resolves every
 * required child by ID in a fixed order and passes all of them, with the root, to the private
 * constructor. The first child it cannot find ends the lookups with a NullPointerException naming
 * that resource, so a returned instance has no null fields.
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
import com.cynonor.goodreels.view.BookImageView;

/**
 * Immutable holder of one reference per required view; bind is the only way to obtain one, since
 * the constructor is private.
 */
public final class DialogMemberDiscountWatchingBinding implements ViewBinding {
  /**
   * The only reference to the root: unlike the claim binding, no public field aliases it, so
   * callers reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four BookImageView fields are found like any other child; a view with one of these IDs but
   * another class fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final BookImageView bookLeft;

  @NonNull
  public final BookImageView bookMidLeft;

  @NonNull
  public final BookImageView bookMidRight;

  @NonNull
  public final BookImageView bookRight;

  @NonNull
  public final TextView btnSubscribe;

  @NonNull
  public final ConstraintLayout consLayoutContainer;

  @NonNull
  public final ConstraintLayout consToPay;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgBtnSubscribe;

  @NonNull
  public final ImageView imgOffBg;

  @NonNull
  public final ImageView imgTopBg;

  @NonNull
  public final ImageView imgTopBg2;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDecoration;

  @NonNull
  public final LinearLayout llCountdown;

  @NonNull
  public final LinearLayout llDiscountRateLayout;

  @NonNull
  public final LinearLayout llPriceRow;

  @NonNull
  public final TextView tvCostDay;

  @NonNull
  public final TextView tvCountDownTitle;

  /**
   * Only the two-digit hour, minute and second TextViews are required here; the claim binding also
   * requires single-letter ones.
   */
  @NonNull
  public final TextView tvCountdownHH;

  @NonNull
  public final TextView tvCountdownMM;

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
   * Typed as plain View, so a view of any class under this ID satisfies bind.
   */
  @NonNull
  public final View viewSpaceLine;

  /**
   * Stores the references without checks; bind guarantees each is non-null before calling it.
   */
  private DialogMemberDiscountWatchingBinding(@NonNull ConstraintLayout rootView,
      @NonNull BookImageView bookLeft, @NonNull BookImageView bookMidLeft,
      @NonNull BookImageView bookMidRight, @NonNull BookImageView bookRight,
      @NonNull TextView btnSubscribe, @NonNull ConstraintLayout consLayoutContainer,
      @NonNull ConstraintLayout consToPay, @NonNull ImageView imgArrow,
      @NonNull ImageView imgBtnSubscribe, @NonNull ImageView imgOffBg,
      @NonNull ImageView imgTopBg, @NonNull ImageView imgTopBg2, @NonNull ImageView ivClose,
      @NonNull ImageView ivDecoration, @NonNull LinearLayout llCountdown,
      @NonNull LinearLayout llDiscountRateLayout, @NonNull LinearLayout llPriceRow,
      @NonNull TextView tvCostDay, @NonNull TextView tvCountDownTitle,
      @NonNull TextView tvCountdownHH, @NonNull TextView tvCountdownMM,
      @NonNull TextView tvCountdownSS, @NonNull TextView tvDiscountPrice,
      @NonNull TextView tvDiscountRate, @NonNull TextView tvDiscountRateLabel,
      @NonNull TextView tvDiscountTip, @NonNull TextView tvOriginalPrice,
      @NonNull TextView tvTitle, @NonNull View viewSpaceLine) {
    this.rootView = rootView;
    this.bookLeft = bookLeft;
    this.bookMidLeft = bookMidLeft;
    this.bookMidRight = bookMidRight;
    this.bookRight = bookRight;
    this.btnSubscribe = btnSubscribe;
    this.consLayoutContainer = consLayoutContainer;
    this.consToPay = consToPay;
    this.imgArrow = imgArrow;
    this.imgBtnSubscribe = imgBtnSubscribe;
    this.imgOffBg = imgOffBg;
    this.imgTopBg = imgTopBg;
    this.imgTopBg2 = imgTopBg2;
    this.ivClose = ivClose;
    this.ivDecoration = ivDecoration;
    this.llCountdown = llCountdown;
    this.llDiscountRateLayout = llDiscountRateLayout;
    this.llPriceRow = llPriceRow;
    this.tvCostDay = tvCostDay;
    this.tvCountDownTitle = tvCountDownTitle;
    this.tvCountdownHH = tvCountdownHH;
    this.tvCountdownMM = tvCountdownMM;
    this.tvCountdownSS = tvCountdownSS;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvDiscountRate = tvDiscountRate;
    this.tvDiscountRateLabel = tvDiscountRateLabel;
    this.tvDiscountTip = tvDiscountTip;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvTitle = tvTitle;
    this.viewSpaceLine = viewSpaceLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment, so the root gets no parent-derived layout params.
   */
  @NonNull
  public static DialogMemberDiscountWatchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMemberDiscountWatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here so that the layout's own root comes back instead of the
    // parent; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_member_discount_watching, parent, false);
    // Requires a non-null parent when attachToParent is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added before binding, so if a child is missing the exception comes after the
    // parent already holds the root.
    return bind(root);
  }

  /**
   * Binds an already-inflated tree; the root must be a ConstraintLayout containing all the listed
   * IDs.
   */
  @NonNull
  public static DialogMemberDiscountWatchingBinding bind(@NonNull View rootView) {
    // Always assigned before its lookup, so on failure it holds the ID that was not found and is
    // used for the message.
    int id;
    // Labelled block with two exits: a return from inside on success, or a break to the throw
    // after the block on the first missing child. With bookLeft present and bookMidLeft absent,
    // the error names bookMidLeft and no later ID is checked.
    missingId: {
      id = R.id.bookLeft;
      // findChildViewById returns null when no descendant of the root has the ID, which sends
      // control to the error path.
      BookImageView bookLeft = ViewBindings.findChildViewById(rootView, id);
      if (bookLeft == null) {
        break missingId;
      }

      id = R.id.bookMidLeft;
      BookImageView bookMidLeft = ViewBindings.findChildViewById(rootView, id);
      if (bookMidLeft == null) {
        break missingId;
      }

      id = R.id.bookMidRight;
      BookImageView bookMidRight = ViewBindings.findChildViewById(rootView, id);
      if (bookMidRight == null) {
        break missingId;
      }

      id = R.id.bookRight;
      BookImageView bookRight = ViewBindings.findChildViewById(rootView, id);
      if (bookRight == null) {
        break missingId;
      }

      id = R.id.btnSubscribe;
      TextView btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.consLayoutContainer;
      ConstraintLayout consLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (consLayoutContainer == null) {
        break missingId;
      }

      id = R.id.consToPay;
      ConstraintLayout consToPay = ViewBindings.findChildViewById(rootView, id);
      if (consToPay == null) {
        break missingId;
      }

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

      id = R.id.imgOffBg;
      ImageView imgOffBg = ViewBindings.findChildViewById(rootView, id);
      if (imgOffBg == null) {
        break missingId;
      }

      id = R.id.imgTopBg;
      ImageView imgTopBg = ViewBindings.findChildViewById(rootView, id);
      if (imgTopBg == null) {
        break missingId;
      }

      id = R.id.imgTopBg2;
      ImageView imgTopBg2 = ViewBindings.findChildViewById(rootView, id);
      if (imgTopBg2 == null) {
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

      id = R.id.llPriceRow;
      LinearLayout llPriceRow = ViewBindings.findChildViewById(rootView, id);
      if (llPriceRow == null) {
        break missingId;
      }

      id = R.id.tvCostDay;
      TextView tvCostDay = ViewBindings.findChildViewById(rootView, id);
      if (tvCostDay == null) {
        break missingId;
      }

      id = R.id.tvCountDownTitle;
      TextView tvCountDownTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownTitle == null) {
        break missingId;
      }

      id = R.id.tvCountdownHH;
      TextView tvCountdownHH = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownHH == null) {
        break missingId;
      }

      id = R.id.tvCountdownMM;
      TextView tvCountdownMM = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownMM == null) {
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

      id = R.id.viewSpaceLine;
      // Any View subclass is accepted here, so only absence can fail this lookup.
      View viewSpaceLine = ViewBindings.findChildViewById(rootView, id);
      if (viewSpaceLine == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; the root is cast only here, so a root that is not
      // a ConstraintLayout throws ClassCastException only once every child has been found.
      return new DialogMemberDiscountWatchingBinding((ConstraintLayout) rootView, bookLeft,
          bookMidLeft, bookMidRight, bookRight, btnSubscribe, consLayoutContainer, consToPay,
          imgArrow, imgBtnSubscribe, imgOffBg, imgTopBg, imgTopBg2, ivClose, ivDecoration,
          llCountdown, llDiscountRateLayout, llPriceRow, tvCostDay, tvCountDownTitle,
          tvCountdownHH, tvCountdownMM, tvCountdownSS, tvDiscountPrice, tvDiscountRate,
          tvDiscountRateLabel, tvDiscountTip, tvOriginalPrice, tvTitle, viewSpaceLine);
    }
    // Resolves the failing ID to a name of the form package:id/entry; getResourceName throws
    // Resources.NotFoundException if the resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, keeps every public field non-null for callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
