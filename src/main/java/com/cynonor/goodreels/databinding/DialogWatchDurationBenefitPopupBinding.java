/*
 * Binds the dialog_watch_duration_benefit_popup layout: a ConstraintLayout root plus eleven
 * required children, one of which uses the custom StrokeTextViewNew type. Callers inflate through
 * either inflate overload, or call bind on a tree they already hold. Both routes end in bind,
 * which resolves the children in order and constructs the binding only if none is missing.
 * Otherwise bind throws a NullPointerException with the resource name of the first ID not found.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.StrokeTextViewNew;

public final class DialogWatchDurationBenefitPopupBinding implements ViewBinding {
  /**
   * The tree's top view, reachable through getRoot; it is not looked up by ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView imgBoost;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgGlow;

  @NonNull
  public final ImageView imgGoBg;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final FrameLayout rlGoBtn;

  /**
   * Typed as StrokeTextViewNew, so the view with ID tvBoost must be of that type, or the lookup's
   * assignment throws ClassCastException.
   */
  @NonNull
  public final StrokeTextViewNew tvBoost;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvTitle;

  private DialogWatchDurationBenefitPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView imgBoost, @NonNull ImageView imgClose,
      @NonNull ImageView imgGlow, @NonNull ImageView imgGoBg, @NonNull ImageView imgTop,
      @NonNull FrameLayout rlGoBtn, @NonNull StrokeTextViewNew tvBoost,
      @NonNull TextView tvCountdown, @NonNull TextView tvGo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.imgBoost = imgBoost;
    this.imgClose = imgClose;
    this.imgGlow = imgGlow;
    this.imgGoBg = imgGoBg;
    this.imgTop = imgTop;
    this.rlGoBtn = rlGoBtn;
    this.tvBoost = tvBoost;
    this.tvCountdown = tvCountdown;
    this.tvGo = tvGo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWatchDurationBenefitPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, leaving the root free to be
    // set as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWatchDurationBenefitPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params apply to the root, while false defers attaching to the
    // addView below; that call needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_watch_duration_benefit_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWatchDurationBenefitPopupBinding bind(@NonNull View rootView) {
    // Tracks the ID of the lookup in progress, so the error path after the block can name the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.imgBoost;
      ImageView imgBoost = ViewBindings.findChildViewById(rootView, id);
      if (imgBoost == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgGlow;
      ImageView imgGlow = ViewBindings.findChildViewById(rootView, id);
      if (imgGlow == null) {
        break missingId;
      }

      id = R.id.imgGoBg;
      ImageView imgGoBg = ViewBindings.findChildViewById(rootView, id);
      if (imgGoBg == null) {
        break missingId;
      }

      id = R.id.imgTop;
      ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.rlGoBtn;
      FrameLayout rlGoBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlGoBtn == null) {
        break missingId;
      }

      id = R.id.tvBoost;
      // The generic lookup infers StrokeTextViewNew from the left-hand side, so a plain TextView
      // carrying this ID would fail here with a cast error.
      StrokeTextViewNew tvBoost = ViewBindings.findChildViewById(rootView, id);
      if (tvBoost == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tvGo;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven children are found; the root must be a ConstraintLayout for
      // this cast to succeed.
      return new DialogWatchDurationBenefitPopupBinding((ConstraintLayout) rootView, clContent,
          imgBoost, imgClose, imgGlow, imgGoBg, imgTop, rlGoBtn, tvBoost, tvCountdown, tvGo,
          tvTitle);
    }
    // Only reached by a break; for example, if imgGlow is absent, clContent, imgBoost and imgClose
    // were found, id is R.id.imgGlow, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
