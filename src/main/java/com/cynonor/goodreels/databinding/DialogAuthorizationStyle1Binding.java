/*
 * Binds the dialog_authorization_style1 layout to typed fields under a ConstraintLayout root,
 * which is also exposed as contentView. The fields include a ShadowLayout and a plain View.
 * inflate goes through bind, which looks up nine children by id in field order. It returns a
 * binding only when all nine are found; otherwise it throws a NullPointerException naming the
 * first missing id.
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

import com.lihang.ShadowLayout;
import com.cynonor.goodreels.R;

public final class DialogAuthorizationStyle1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. bind casts the root rather than searching for it, so a layout whose
   * root is another class fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final TextView dialogContent2;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ConstraintLayout dialogView;

  @NonNull
  public final ImageView pointTips;

  /**
   * Typed as the imported ShadowLayout, so the view at this id must be that class for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final ShadowLayout shadowlayout2;

  @NonNull
  public final TextView tvAllow;

  @NonNull
  public final TextView tvUnAllow;

  /**
   * Held as a plain View, so a widget of any class at R.id.viewSpace satisfies the lookup.
   */
  @NonNull
  public final View viewSpace;

  private DialogAuthorizationStyle1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull TextView dialogContent,
      @NonNull TextView dialogContent2, @NonNull TextView dialogTitle,
      @NonNull ConstraintLayout dialogView, @NonNull ImageView pointTips,
      @NonNull ShadowLayout shadowlayout2, @NonNull TextView tvAllow, @NonNull TextView tvUnAllow,
      @NonNull View viewSpace) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.dialogContent = dialogContent;
    this.dialogContent2 = dialogContent2;
    this.dialogTitle = dialogTitle;
    this.dialogView = dialogView;
    this.pointTips = pointTips;
    this.shadowlayout2 = shadowlayout2;
    this.tvAllow = tvAllow;
    this.tvUnAllow = tvUnAllow;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuthorizationStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthorizationStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. The root is added with addView
    // afterward, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_authorization_style1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuthorizationStyle1Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.dialogContent;
      TextView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialogContent2;
      TextView dialogContent2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent2 == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // dialogView and contentView are both ConstraintLayouts, but only dialogView is searched
      // for; contentView is the root itself.
      id = R.id.dialogView;
      ConstraintLayout dialogView = ViewBindings.findChildViewById(rootView, id);
      if (dialogView == null) {
        break missingId;
      }

      id = R.id.pointTips;
      ImageView pointTips = ViewBindings.findChildViewById(rootView, id);
      if (pointTips == null) {
        break missingId;
      }

      id = R.id.shadowlayout2;
      ShadowLayout shadowlayout2 = ViewBindings.findChildViewById(rootView, id);
      if (shadowlayout2 == null) {
        break missingId;
      }

      id = R.id.tvAllow;
      TextView tvAllow = ViewBindings.findChildViewById(rootView, id);
      if (tvAllow == null) {
        break missingId;
      }

      id = R.id.tvUnAllow;
      TextView tvUnAllow = ViewBindings.findChildViewById(rootView, id);
      if (tvUnAllow == null) {
        break missingId;
      }

      id = R.id.viewSpace;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // Constructor arguments follow field order, and the root is passed twice: once as rootView
      // and once as contentView.
      return new DialogAuthorizationStyle1Binding((ConstraintLayout) rootView, contentView,
          dialogContent, dialogContent2, dialogTitle, dialogView, pointTips, shadowlayout2, tvAllow,
          tvUnAllow, viewSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
