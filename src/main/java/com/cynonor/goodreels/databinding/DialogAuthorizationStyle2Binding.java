/*
 * Gives typed access to the views of the dialog_authorization_style2 layout, so callers can use
 * them without looking each one up. An instance comes from inflate, which builds the view tree and
 * passes it to bind, or from calling bind on a tree that already exists. bind finds each child by
 * ID, stops at the first one it cannot find, and passes the full set to the private constructor.
 * The root ConstraintLayout is also exposed as contentView, so both fields refer to the same
 * object.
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

import com.airbnb.lottie.LottieAnimationView;
import com.cynonor.goodreels.R;

public final class DialogAuthorizationStyle2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root itself instead of looking it up
   * by an ID.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvAllow;

  @NonNull
  public final ImageView tvAllowBg;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvUnAllow;

  /**
   * Private, so bind is the only caller, and bind calls it only after every lookup has found a
   * view.
   */
  private DialogAuthorizationStyle2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull TextView dialogTitle,
      @NonNull ImageView imgBg, @NonNull LottieAnimationView lottieView, @NonNull TextView time,
      @NonNull TextView tvAllow, @NonNull ImageView tvAllowBg, @NonNull TextView tvContent,
      @NonNull TextView tvContent2, @NonNull TextView tvUnAllow) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.dialogTitle = dialogTitle;
    this.imgBg = imgBg;
    this.lottieView = lottieView;
    this.time = time;
    this.tvAllow = tvAllow;
    this.tvAllowBg = tvAllowBg;
    this.tvContent = tvContent;
    this.tvContent2 = tvContent2;
    this.tvUnAllow = tvUnAllow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuthorizationStyle2Binding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so the root's layout attributes are not turned into
    // LayoutParams for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthorizationStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand afterwards; the parent
    // still supplies LayoutParams. When attachToParent is true, parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_authorization_style2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has been attached, so a missing ID throws after the view is already
    // in the parent.
    return bind(root);
  }

  @NonNull
  public static DialogAuthorizationStyle2Binding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup currently being tried, so after a break the error message can
    // name the view that was not found.
    int id;
    // Any failed lookup breaks out of this labelled block to the throw below; reaching the return
    // means all nine child views were found.
    missingId: {
      // Casts the root without checking its type, so a root that is not a ConstraintLayout throws
      // a ClassCastException here.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.dialogTitle;
      // The checks run in a fixed order, so that order decides which ID gets reported. For
      // example, if dialogTitle and time are both absent, the message names dialogTitle.
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      // The layout ID lottie_view is spelled differently from the field lottieView, so renaming it
      // in the layout means changing this line as well.
      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tvAllow;
      TextView tvAllow = ViewBindings.findChildViewById(rootView, id);
      if (tvAllow == null) {
        break missingId;
      }

      id = R.id.tvAllowBg;
      ImageView tvAllowBg = ViewBindings.findChildViewById(rootView, id);
      if (tvAllowBg == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvContent2;
      TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tvUnAllow;
      TextView tvUnAllow = ViewBindings.findChildViewById(rootView, id);
      if (tvUnAllow == null) {
        break missingId;
      }

      return new DialogAuthorizationStyle2Binding((ConstraintLayout) rootView, contentView,
          dialogTitle, imgBg, lottieView, time, tvAllow, tvAllowBg, tvContent, tvContent2,
          tvUnAllow);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view as an unchecked NullPointerException, so callers are not forced to
    // catch anything.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
