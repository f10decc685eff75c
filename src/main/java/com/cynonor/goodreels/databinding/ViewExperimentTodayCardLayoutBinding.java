/*
 * Binds the today card layout: it inflates or accepts a root view, resolves sixteen child views by
 * ID, and stores them in final fields alongside the root. Control always goes inflate, then
 * optional attach, then bind. bind checks the children one at a time in a fixed order and stops at
 * the first absent one, reporting it by resource name. An instance therefore exists only when
 * every required child was found, and memberViewLayoutNew always aliases the root.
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

public final class ViewExperimentTodayCardLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is filled by casting the bound view, which limits this binding to
   * layouts whose outermost element is a ConstraintLayout.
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
   * Looked up with a LinearLayout target type, so the layout's llPriceNew element has to be a
   * LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout llPriceNew;

  /**
   * Not a separate child: bind assigns the root here, so this field and getRoot point at one view.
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
  public final TextView tvSubTitleNew;

  @NonNull
  public final TextView tvTitleNew;

  @NonNull
  public final View viewSpaceLine;

  /**
   * Every parameter is stored as given. bind, the only caller here, passes them after null checks,
   * so the fields need no null handling.
   */
  private ViewExperimentTodayCardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardViewLayout, @NonNull ConstraintLayout imgLeftLayout,
      @NonNull ImageView imgLeftType, @NonNull ImageView imgLeftTypeRight,
      @NonNull ImageView ivScanning, @NonNull ImageView ivVip, @NonNull LinearLayout llPriceNew,
      @NonNull ConstraintLayout memberViewLayoutNew, @NonNull View memberViewSelect,
      @NonNull TextView tvDiscountOffStr, @NonNull TextView tvDunit,
      @NonNull TextView tvOriginalPriceAnim, @NonNull TextView tvPriceNew,
      @NonNull TextView tvSubTitleNew, @NonNull TextView tvTitleNew, @NonNull View viewSpaceLine) {
    this.rootView = rootView;
    this.cardViewLayout = cardViewLayout;
    this.imgLeftLayout = imgLeftLayout;
    this.imgLeftType = imgLeftType;
    this.imgLeftTypeRight = imgLeftTypeRight;
    this.ivScanning = ivScanning;
    this.ivVip = ivVip;
    this.llPriceNew = llPriceNew;
    this.memberViewLayoutNew = memberViewLayoutNew;
    this.memberViewSelect = memberViewSelect;
    this.tvDiscountOffStr = tvDiscountOffStr;
    this.tvDunit = tvDunit;
    this.tvOriginalPriceAnim = tvOriginalPriceAnim;
    this.tvPriceNew = tvPriceNew;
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
  public static ViewExperimentTodayCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate. No parent is given, so the root is inflated without a
    // parent to build its layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExperimentTodayCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false regardless of attachToParent. Passing parent still lets the
    // inflater produce layout params suited to it, and the attach itself is done by the branch
    // below.
    View root = inflater.inflate(R.layout.view_experiment_today_card_layout, parent, false);
    // Callers passing true must also pass a parent, because a null parent reaches addView here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because binding follows the attach, a missing child makes this throw while the root is
    // already inside the parent.
    return bind(root);
  }

  @NonNull
  public static ViewExperimentTodayCardLayoutBinding bind(@NonNull View rootView) {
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

      // Assigned from the root with no lookup, so it can never be the missing ID. The cast fails
      // with ClassCastException for a non-ConstraintLayout root, but only after the first seven
      // lookups pass.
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

      // Only reachable when none of the checks above broke out, so all sixteen children plus the
      // root are non-null at this point.
      return new ViewExperimentTodayCardLayoutBinding((ConstraintLayout) rootView, cardViewLayout,
          imgLeftLayout, imgLeftType, imgLeftTypeRight, ivScanning, ivVip, llPriceNew,
          memberViewLayoutNew, memberViewSelect, tvDiscountOffStr, tvDunit, tvOriginalPriceAnim,
          tvPriceNew, tvSubTitleNew, tvTitleNew, viewSpaceLine);
    }
    // At this point id is whatever was assigned just before the failed search. For example, a
    // layout lacking tvDunit yields a message ending in its package:id/tvDunit resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException carrying the resource name, so a mismatch between the
    // layout and these fields shows up at the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
