/*
 * Binds the dialog_age_restrictions layout to typed fields under a ConstraintLayout root: a header
 * image, a custom scroll view and four text views. Both inflate overloads end in bind, which looks
 * up the six children by id in a fixed order. It throws a NullPointerException naming the first
 * child it cannot find, so every field of a returned binding is non-null.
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

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.widget.newprocess.NewProcessScrollView;

public final class DialogAgeRestrictionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgTop;

  /**
   * Typed as the app's NewProcessScrollView, so the view at this id must be that class, or the
   * assignment from findChildViewById in bind fails with a ClassCastException.
   */
  @NonNull
  public final NewProcessScrollView lastScrollView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  private DialogAgeRestrictionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgTop, @NonNull NewProcessScrollView lastScrollView,
      @NonNull TextView tvContent, @NonNull TextView tvDesc, @NonNull TextView tvOk,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgTop = imgTop;
    this.lastScrollView = lastScrollView;
    this.tvContent = tvContent;
    this.tvDesc = tvDesc;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgeRestrictionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgeRestrictionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false. The root is added to parent afterward
    // rather than attached during inflation, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.dialog_age_restrictions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgeRestrictionsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in field order. If tvContent is missing, for example, id still holds
      // R.id.tvContent when the block breaks, and that name ends up in the message even if later
      // views are also missing.
      id = R.id.imgTop;
      ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.lastScrollView;
      NewProcessScrollView lastScrollView = ViewBindings.findChildViewById(rootView, id);
      if (lastScrollView == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, so binding a layout whose root is another
      // class fails with a ClassCastException rather than the missing-id error.
      return new DialogAgeRestrictionsBinding((ConstraintLayout) rootView, imgTop, lastScrollView,
          tvContent, tvDesc, tvOk, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
