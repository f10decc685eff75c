/*
 * Holds typed references to the views of the dialog_watch_ad_day_layout layout, so callers reach
 * them without repeated lookups. Both inflate overloads build the view tree and pass it to bind.
 * The bind method is the only path that constructs an instance, and it resolves each required
 * child by ID. The root must be a ConstraintLayout and all ten child IDs must be present, or
 * binding fails with a NullPointerException naming the first ID that was not found.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynonor.goodreels.R;

public final class DialogWatchAdDayLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout imgBg;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgTipsPicture;

  @NonNull
  public final ConstraintLayout llWatch;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvSubBottomContent;

  @NonNull
  public final TextView tvSubContent;

  @NonNull
  public final TextView tvTitle;

  private DialogWatchAdDayLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout imgBg, @NonNull ImageView imgClose,
      @NonNull ImageView imgTipsPicture, @NonNull ConstraintLayout llWatch,
      @NonNull ProgressBar progress, @NonNull View topView, @NonNull TextView tvBtn,
      @NonNull TextView tvSubBottomContent, @NonNull TextView tvSubContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.imgClose = imgClose;
    this.imgTipsPicture = imgTipsPicture;
    this.llWatch = llWatch;
    this.progress = progress;
    this.topView = topView;
    this.tvBtn = tvBtn;
    this.tvSubBottomContent = tvSubBottomContent;
    this.tvSubContent = tvSubContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWatchAdDayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWatchAdDayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent's layout params still
    // apply while the add happens explicitly below; passing attachToParent true therefore requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_watch_ad_day_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWatchAdDayLayoutBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a null result exits the labelled block with id still naming
    // the absent view. For example, if imgClose is missing, imgBg has already been found, id holds
    // R.id.imgClose and the message names that resource.
    int id;
    missingId: {
      id = R.id.imgBg;
      ConstraintLayout imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgTipsPicture;
      ImageView imgTipsPicture = ViewBindings.findChildViewById(rootView, id);
      if (imgTipsPicture == null) {
        break missingId;
      }

      id = R.id.llWatch;
      ConstraintLayout llWatch = ViewBindings.findChildViewById(rootView, id);
      if (llWatch == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvBtn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tvSubBottomContent;
      TextView tvSubBottomContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSubBottomContent == null) {
        break missingId;
      }

      id = R.id.tvSubContent;
      TextView tvSubContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSubContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new DialogWatchAdDayLayoutBinding((ConstraintLayout) rootView, imgBg, imgClose,
          imgTipsPicture, llWatch, progress, topView, tvBtn, tvSubBottomContent, tvSubContent,
          tvTitle);
    }
    // getResourceName turns the integer ID into its readable package:type/name form for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
