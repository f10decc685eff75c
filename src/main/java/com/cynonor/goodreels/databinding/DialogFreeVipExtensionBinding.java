/*
 * Holds a plain view binding, not a data binding, for dialog_free_vip_extension: eleven child
 * views plus the root ConstraintLayout, with no dirty state or rebind step. Both inflate overloads
 * end in bind. bind looks up each required child by id in a fixed order and constructs the binding
 * only when every lookup succeeds. Otherwise it throws a NullPointerException naming the first id
 * that was not found. getRoot returns the root that bind cast from its argument.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynonor.goodreels.R;

public final class DialogFreeVipExtensionBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgClickIcon;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgLearnMoreBtn;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final LinearLayout llSaveBig;

  @NonNull
  public final FrameLayout rlLearnMore;

  @NonNull
  public final TextView tvLearnMore;

  @NonNull
  public final TextView tvSaveBig;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every view argument for
   * null.
   */
  private DialogFreeVipExtensionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBg, @NonNull ImageView imgClickIcon, @NonNull ImageView imgClose,
      @NonNull ImageView imgLearnMoreBtn, @NonNull ImageView imgLeft, @NonNull ImageView imgRight,
      @NonNull LinearLayout llSaveBig, @NonNull FrameLayout rlLearnMore,
      @NonNull TextView tvLearnMore, @NonNull TextView tvSaveBig, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.imgClickIcon = imgClickIcon;
    this.imgClose = imgClose;
    this.imgLearnMoreBtn = imgLearnMoreBtn;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.llSaveBig = llSaveBig;
    this.rlLearnMore = rlLearnMore;
    this.tvLearnMore = tvLearnMore;
    this.tvSaveBig = tvSaveBig;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFreeVipExtensionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFreeVipExtensionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root rather than parent, which bind needs. parent
    // still supplies layout params, and the view is added only when attachToParent is set.
    View root = inflater.inflate(R.layout.dialog_free_vip_extension, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFreeVipExtensionBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, after a break, it names the view that was not
    // found.
    int id;
    // The labelled block lets any failed lookup jump straight to the exception below; reaching the
    // return means all eleven views were found.
    missingId: {
      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.imgClickIcon;
      ImageView imgClickIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgClickIcon == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgLearnMoreBtn;
      ImageView imgLearnMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgLearnMoreBtn == null) {
        break missingId;
      }

      id = R.id.imgLeft;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.imgRight;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.llSaveBig;
      LinearLayout llSaveBig = ViewBindings.findChildViewById(rootView, id);
      if (llSaveBig == null) {
        break missingId;
      }

      id = R.id.rlLearnMore;
      FrameLayout rlLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (rlLearnMore == null) {
        break missingId;
      }

      id = R.id.tvLearnMore;
      TextView tvLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnMore == null) {
        break missingId;
      }

      id = R.id.tvSaveBig;
      TextView tvSaveBig = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveBig == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new DialogFreeVipExtensionBinding((ConstraintLayout) rootView, imgBg, imgClickIcon,
          imgClose, imgLearnMoreBtn, imgLeft, imgRight, llSaveBig, rlLearnMore, tvLearnMore,
          tvSaveBig, tvTitle);
    }
    // Example: if imgClose is absent, the block breaks with id equal to R.id.imgClose.
    // getResourceName turns that id into its package:type/entry name, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
