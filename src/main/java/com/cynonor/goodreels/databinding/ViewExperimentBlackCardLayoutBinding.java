/*
 * Wraps one inflated card layout and gives callers typed references to its root and eight child
 * views, so they need no lookups of their own. An instance comes from inflate, which builds the
 * view tree and then calls bind, or from bind alone on a tree that already exists. bind finds each
 * required child by id, and the private constructor only stores the results, so every public field
 * is final and non-null. A missing child makes bind throw rather than return a partly filled
 * binding.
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

public final class ViewExperimentBlackCardLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind puts the cast root itself here instead of looking up a child by
   * id.
   */
  @NonNull
  public final ConstraintLayout cardRoot;

  @NonNull
  public final ImageView ivCardMask;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final View memberViewSelect;

  @NonNull
  public final TextView tvDunit;

  @NonNull
  public final TextView tvPriceNew;

  @NonNull
  public final TextView tvSubTitleNew;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind, after every view has been found, so no argument is null here.
   */
  private ViewExperimentBlackCardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardRoot, @NonNull ImageView ivCardMask, @NonNull ImageView ivVip,
      @NonNull LinearLayout llPrice, @NonNull View memberViewSelect, @NonNull TextView tvDunit,
      @NonNull TextView tvPriceNew, @NonNull TextView tvSubTitleNew, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardRoot = cardRoot;
    this.ivCardMask = ivCardMask;
    this.ivVip = ivVip;
    this.llPrice = llPrice;
    this.memberViewSelect = memberViewSelect;
    this.tvDunit = tvDunit;
    this.tvPriceNew = tvPriceNew;
    this.tvSubTitleNew = tvSubTitleNew;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExperimentBlackCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExperimentBlackCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without
    // attaching. Attaching happens just below and only on request, so a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.view_experiment_black_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExperimentBlackCardLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException before
      // any child is checked.
      ConstraintLayout cardRoot = (ConstraintLayout) rootView;

      id = R.id.ivCardMask;
      // Each lookup searches below rootView for the id, and the result is cast to the local's type
      // on assignment. A view of another class under that id therefore throws ClassCastException,
      // not the exception below.
      ImageView ivCardMask = ViewBindings.findChildViewById(rootView, id);
      if (ivCardMask == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.llPrice;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.memberViewSelect;
      View memberViewSelect = ViewBindings.findChildViewById(rootView, id);
      if (memberViewSelect == null) {
        break missingId;
      }

      id = R.id.tvDunit;
      TextView tvDunit = ViewBindings.findChildViewById(rootView, id);
      if (tvDunit == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewExperimentBlackCardLayoutBinding((ConstraintLayout) rootView, cardRoot,
          ivCardMask, ivVip, llPrice, memberViewSelect, tvDunit, tvPriceNew, tvSubTitleNew,
          tvTitle);
    }
    // id still holds the value set just before the failed lookup. For example, with ivVip and
    // tvTitle both absent, the checks stop at ivVip, and the message ends with the full resource
    // name of R.id.ivVip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
