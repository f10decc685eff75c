/*
 * Gives direct field access to every child of the today-discount card layout, the largest of these
 * card bindings, with twenty fields besides the root. inflate creates the view detached,
 * optionally adds it to a parent, and passes it to bind. bind is the single point where IDs are
 * resolved. bind walks the children in a fixed order, and the first null result jumps past the
 * constructor to an exception naming that ID. As a result, a constructed instance has every field
 * non-null, with memberViewLayoutNew set to the root view itself rather than to a found child.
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

public final class ViewExperimentTodayDiscountCardLayoutBinding implements ViewBinding {
  /**
   * Exposed through getRoot. It is obtained by casting the view handed to bind, so the layout must
   * have a ConstraintLayout at its top.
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
  public final ImageView ivScanning;

  @NonNull
  public final ImageView ivVip;

  /**
   * The lookup is typed as LinearLayout, so the element with this ID in the layout has to be a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout llPriceNew;

  /**
   * Also typed as LinearLayout. Like llPriceNew, it is required, and its absence makes bind throw.
   */
  @NonNull
  public final LinearLayout llRightLabelLayout;

  /**
   * bind stores the root here instead of searching, so this field and getRoot return one and the
   * same view.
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
   * Stores its twenty-one arguments unchanged. The only caller shown is bind, which reaches this
   * call only once every lookup returned non-null.
   */
  private ViewExperimentTodayDiscountCardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardViewLayout, @NonNull ConstraintLayout imgLeftLayout,
      @NonNull ImageView imgLeftType, @NonNull ImageView imgLeftTypeRight,
      @NonNull ImageView ivScanning, @NonNull ImageView ivVip, @NonNull LinearLayout llPriceNew,
      @NonNull LinearLayout llRightLabelLayout, @NonNull ConstraintLayout memberViewLayoutNew,
      @NonNull View memberViewSelect, @NonNull TextView tvDiscountOffStr, @NonNull TextView tvDunit,
      @NonNull TextView tvOriginalPriceAnim, @NonNull TextView tvPriceNew,
      @NonNull TextView tvPriceOriginal, @NonNull TextView tvRightLimitTime,
      @NonNull TextView tvRightLimitTimeStr, @NonNull TextView tvSubTitleNew,
      @NonNull TextView tvTitleNew, @NonNull View viewSpaceLine) {
    this.rootView = rootView;
    this.cardViewLayout = cardViewLayout;
    this.imgLeftLayout = imgLeftLayout;
    this.imgLeftType = imgLeftType;
    this.imgLeftTypeRight = imgLeftTypeRight;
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
  public static ViewExperimentTodayDiscountCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach. Without a parent, the inflater has none to build the
    // root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExperimentTodayDiscountCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false in every case. The parent is only used to derive the root's
    // layout params, and attaching, if asked for, is done next.
    View root = inflater.inflate(R.layout.view_experiment_today_discount_card_layout, parent, false);
    // A true flag needs a non-null parent, because the call below dereferences it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding comes after the optional attach, so a missing child throws after the root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ViewExperimentTodayDiscountCardLayoutBinding bind(@NonNull View rootView) {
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

      // Filled from the root with no ID check, so this entry can never be the one reported. The
      // cast throws ClassCastException if the root is not a ConstraintLayout, once the eight
      // lookups above have succeeded.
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

      // Only reached when every one of the lookups above succeeded. The root is cast again here
      // for the rootView field.
      return new ViewExperimentTodayDiscountCardLayoutBinding((ConstraintLayout) rootView,
          cardViewLayout, imgLeftLayout, imgLeftType, imgLeftTypeRight, ivScanning, ivVip,
          llPriceNew, llRightLabelLayout, memberViewLayoutNew, memberViewSelect, tvDiscountOffStr,
          tvDunit, tvOriginalPriceAnim, tvPriceNew, tvPriceOriginal, tvRightLimitTime,
          tvRightLimitTimeStr, tvSubTitleNew, tvTitleNew, viewSpaceLine);
    }
    // Each step writes id before searching, so id names the lookup that broke out. For example, if
    // tvRightLimitTimeStr is absent but everything before it was found, the message ends with its
    // package:id/tvRightLimitTimeStr resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning a partly filled binding, keeps the guarantee that no
    // public field is ever null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
