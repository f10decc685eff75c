/*
 * Holds typed references to the views of dialog_task_earn_layout through plain view binding
 * instead of data binding. Both inflate overloads inflate the layout and pass its root to bind.
 * bind looks up each of the six required children by id and builds an instance only when all of
 * them are found. A missing child ends in a NullPointerException that names the resource, so a
 * layout change that drops or renames one of these ids fails at bind time.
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
import com.cynonor.goodreels.view.BookImageView;

public final class DialogTaskEarnLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to ConstraintLayout, so the layout root must
   * be of that type or a ClassCastException follows.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BookImageView bookImage;

  @NonNull
  public final View bookImageBottom;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final FrameLayout toEarnLayout;

  @NonNull
  public final TextView tvCoinsAndBonus;

  @NonNull
  public final TextView tvEpisode;

  private DialogTaskEarnLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BookImageView bookImage, @NonNull View bookImageBottom,
      @NonNull ImageView imgClose, @NonNull FrameLayout toEarnLayout,
      @NonNull TextView tvCoinsAndBonus, @NonNull TextView tvEpisode) {
    this.rootView = rootView;
    this.bookImage = bookImage;
    this.bookImageBottom = bookImageBottom;
    this.imgClose = imgClose;
    this.toEarnLayout = toEarnLayout;
    this.tvCoinsAndBonus = tvCoinsAndBonus;
    this.tvEpisode = tvEpisode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskEarnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskEarnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, with parent only supplying layout params; attaching happens in the
    // next step. If attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.dialog_task_earn_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskEarnLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so after a break the id reported is that of the
    // first absent view. findChildViewById searches only the root's descendants and returns null
    // when none matches.
    missingId: {
      id = R.id.bookImage;
      BookImageView bookImage = ViewBindings.findChildViewById(rootView, id);
      if (bookImage == null) {
        break missingId;
      }

      id = R.id.bookImageBottom;
      View bookImageBottom = ViewBindings.findChildViewById(rootView, id);
      if (bookImageBottom == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.toEarnLayout;
      FrameLayout toEarnLayout = ViewBindings.findChildViewById(rootView, id);
      if (toEarnLayout == null) {
        break missingId;
      }

      id = R.id.tvCoinsAndBonus;
      TextView tvCoinsAndBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsAndBonus == null) {
        break missingId;
      }

      id = R.id.tvEpisode;
      TextView tvEpisode = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisode == null) {
        break missingId;
      }

      return new DialogTaskEarnLayoutBinding((ConstraintLayout) rootView, bookImage, bookImageBottom,
          imgClose, toEarnLayout, tvCoinsAndBonus, tvEpisode);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
