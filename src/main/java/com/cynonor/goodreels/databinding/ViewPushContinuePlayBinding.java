/*
 * Holds typed references to four descendant views of the view_push_continue_play layout, whose
 * root is a LinearLayout. Inflating goes through bind, which looks up the four ids in order and
 * calls the private constructor only when all are present, so no instance can have a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynonor.goodreels.R;

/**
 * A binding of a LinearLayout root plus two image views and two text views, all required.
 */
public final class ViewPushContinuePlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgContentPic;

  @NonNull
  public final ImageView imgContentPicRight;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private ViewPushContinuePlayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgContentPic, @NonNull ImageView imgContentPicRight,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgContentPic = imgContentPic;
    this.imgContentPicRight = imgContentPicRight;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPushContinuePlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPushContinuePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; the optional addView below does it, and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_push_continue_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPushContinuePlayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks past the return to the throw below, with id holding the first view that
    // could not be found.
    missingId: {
      id = R.id.img_content_pic;
      ImageView imgContentPic = ViewBindings.findChildViewById(rootView, id);
      if (imgContentPic == null) {
        break missingId;
      }

      id = R.id.img_content_pic_right;
      ImageView imgContentPicRight = ViewBindings.findChildViewById(rootView, id);
      if (imgContentPicRight == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new ViewPushContinuePlayBinding((LinearLayout) rootView, imgContentPic,
          imgContentPicRight, tvSubTitle, tvTitle);
    }
    // Resolves the missing numeric id to its resource name, e.g. a missing tv_sub_title yields a
    // message ending in id/tv_sub_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
