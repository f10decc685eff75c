/*
 * Gives typed access to the twelve child views of the dialog_watch_ad_layout layout and to its
 * ConstraintLayout root. Inflation and binding are separate steps: each inflate overload only
 * builds the tree, and bind does every lookup and constructs the object. Lookups run in a fixed
 * order and stop at the first absent view. A layout variant missing any of these IDs cannot be
 * bound, and the NullPointerException reports which one was absent.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynonor.goodreels.R;

public final class DialogWatchAdLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout centerBg;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgTipsPicture;

  @NonNull
  public final LinearLayout llContentView;

  @NonNull
  public final ConstraintLayout llWatch;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final View spaseView;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvSubTitleValue1;

  @NonNull
  public final TextView tvSubTitleValue2;

  @NonNull
  public final TextView tvTitle;

  private DialogWatchAdLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout centerBg, @NonNull ImageView imgClose,
      @NonNull ImageView imgTipsPicture, @NonNull LinearLayout llContentView,
      @NonNull ConstraintLayout llWatch, @NonNull ProgressBar progress, @NonNull View spaseView,
      @NonNull TextView tvBtn, @NonNull TextView tvSubTitle, @NonNull TextView tvSubTitleValue1,
      @NonNull TextView tvSubTitleValue2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.centerBg = centerBg;
    this.imgClose = imgClose;
    this.imgTipsPicture = imgTipsPicture;
    this.llContentView = llContentView;
    this.llWatch = llWatch;
    this.progress = progress;
    this.spaseView = spaseView;
    this.tvBtn = tvBtn;
    this.tvSubTitle = tvSubTitle;
    this.tvSubTitleValue1 = tvSubTitleValue1;
    this.tvSubTitleValue2 = tvSubTitleValue2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWatchAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a container; the returned root is detached and has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWatchAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the explicit addView below is the only attach;
    // when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_watch_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWatchAdLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID currently being resolved; it is declared outside the block so the code after
    // the block can still read it.
    int id;
    // Every break jumps straight past the return, to the error path below. For example, if
    // llContentView is the first absent view, centerBg, imgClose and imgTipsPicture resolve, the
    // break leaves id equal to R.id.llContentView, and that name appears in the message.
    missingId: {
      id = R.id.centerBg;
      ConstraintLayout centerBg = ViewBindings.findChildViewById(rootView, id);
      if (centerBg == null) {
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

      id = R.id.llContentView;
      // The type on the left decides the cast of the found view; a view with this ID that is not a
      // LinearLayout fails with ClassCastException, not with the missing-view error.
      LinearLayout llContentView = ViewBindings.findChildViewById(rootView, id);
      if (llContentView == null) {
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

      id = R.id.spaseView;
      View spaseView = ViewBindings.findChildViewById(rootView, id);
      if (spaseView == null) {
        break missingId;
      }

      id = R.id.tvBtn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvSubTitleValue1;
      TextView tvSubTitleValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleValue1 == null) {
        break missingId;
      }

      id = R.id.tvSubTitleValue2;
      TextView tvSubTitleValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleValue2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all twelve lookups return non-null; the root cast fails if the layout's
      // top view is not a ConstraintLayout.
      return new DialogWatchAdLayoutBinding((ConstraintLayout) rootView, centerBg, imgClose,
          imgTipsPicture, llContentView, llWatch, progress, spaseView, tvBtn, tvSubTitle,
          tvSubTitleValue1, tvSubTitleValue2, tvTitle);
    }
    // Turns the numeric ID into its resource name so the exception says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
