/*
 * Gives typed access to the views of the dialog_chapter_end_six_grid layout: a close icon, a
 * RecyclerView, a Lottie animation view, text views, and the root itself. Both inflate overloads
 * inflate the layout without attaching it and pass the root to bind. bind looks up each child by
 * id in a fixed order and stops at the first one missing. It then throws with that id's resource
 * name, or else builds the binding through the private constructor. getRoot and
 * tvChapterEndTotalLayout refer to the same view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cynonor.goodreels.R;

public final class DialogChapterEndSixGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvSixGrid;

  @NonNull
  public final TextView tvBottomHint;

  @NonNull
  public final LottieAnimationView tvBottomScrollUp;

  @NonNull
  public final ConstraintLayout tvChapterEndTotalLayout;

  @NonNull
  public final TextView tvTitleMain;

  @NonNull
  public final TextView tvTopTip;

  private DialogChapterEndSixGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvSixGrid, @NonNull TextView tvBottomHint,
      @NonNull LottieAnimationView tvBottomScrollUp,
      @NonNull ConstraintLayout tvChapterEndTotalLayout, @NonNull TextView tvTitleMain,
      @NonNull TextView tvTopTip) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvSixGrid = rvSixGrid;
    this.tvBottomHint = tvBottomHint;
    this.tvBottomScrollUp = tvBottomScrollUp;
    this.tvChapterEndTotalLayout = tvChapterEndTotalLayout;
    this.tvTitleMain = tvTitleMain;
    this.tvTopTip = tvTopTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChapterEndSixGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root is not added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChapterEndSixGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the returned view is the layout root and not the parent.
    // That root is what bind expects.
    View root = inflater.inflate(R.layout.dialog_chapter_end_six_grid, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChapterEndSixGridBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // If several views are missing, the one looked up first is reported. For example, a layout
    // lacking both rv_six_grid and tv_top_tip reports rv_six_grid.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_six_grid;
      RecyclerView rvSixGrid = ViewBindings.findChildViewById(rootView, id);
      if (rvSixGrid == null) {
        break missingId;
      }

      id = R.id.tv_bottom_hint;
      TextView tvBottomHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomHint == null) {
        break missingId;
      }

      id = R.id.tv_bottom_scroll_up;
      LottieAnimationView tvBottomScrollUp = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomScrollUp == null) {
        break missingId;
      }

      // tvChapterEndTotalLayout is the root view itself, not a child lookup, so it needs no null
      // check and id is not updated. Because the cast comes before the last two lookups, a root
      // that is not a ConstraintLayout throws ClassCastException before tv_title_main and
      // tv_top_tip are checked.
      ConstraintLayout tvChapterEndTotalLayout = (ConstraintLayout) rootView;

      id = R.id.tv_title_main;
      TextView tvTitleMain = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMain == null) {
        break missingId;
      }

      id = R.id.tv_top_tip;
      TextView tvTopTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTip == null) {
        break missingId;
      }

      // The root is cast a second time for rootView. It is the same object as
      // tvChapterEndTotalLayout, so the cast always succeeds at this point.
      return new DialogChapterEndSixGridBinding((ConstraintLayout) rootView, ivClose, rvSixGrid,
          tvBottomHint, tvBottomScrollUp, tvChapterEndTotalLayout, tvTitleMain, tvTopTip);
    }
    // id still holds the lookup that failed, so the message names that view. getResourceName
    // throws Resources.NotFoundException for an id these resources don't know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
