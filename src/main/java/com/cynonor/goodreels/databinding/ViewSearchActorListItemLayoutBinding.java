/*
 * Looks up the seven child views of a book row layout by id and keeps them in public final fields,
 * with the root returned by getRoot. Both inflate overloads end in bind. bind checks the views in
 * a fixed order and stops at the first one absent from the tree, naming it in the thrown error.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.BookImageView;
import com.cynonor.goodreels.view.TipFlowLayout;

public final class ViewSearchActorListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCover;

  @NonNull
  public final BookImageView image;

  @NonNull
  public final FrameLayout imageLayout;

  @NonNull
  public final TipFlowLayout tipBookLabel;

  @NonNull
  public final TextView tvBookIntroduce;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvLanguageLabel;

  private ViewSearchActorListItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCover, @NonNull BookImageView image,
      @NonNull FrameLayout imageLayout, @NonNull TipFlowLayout tipBookLabel,
      @NonNull TextView tvBookIntroduce, @NonNull TextView tvBookName,
      @NonNull TextView tvLanguageLabel) {
    this.rootView = rootView;
    this.clCover = clCover;
    this.image = image;
    this.imageLayout = imageLayout;
    this.tipBookLabel = tipBookLabel;
    this.tvBookIntroduce = tvBookIntroduce;
    this.tvBookName = tvBookName;
    this.tvLanguageLabel = tvLanguageLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchActorListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, so the root gets no layout params from a container
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchActorListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params that fit it.
    // Attaching is always left to the check below, so attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.view_search_actor_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchActorListItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before testing, so on a break id still holds the view that
    // was missing; for example, if clCover is found but image is not, the block exits with id
    // equal to R.id.image.
    missingId: {
      id = R.id.clCover;
      ConstraintLayout clCover = ViewBindings.findChildViewById(rootView, id);
      if (clCover == null) {
        break missingId;
      }

      id = R.id.image;
      BookImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      FrameLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.tipBookLabel;
      TipFlowLayout tipBookLabel = ViewBindings.findChildViewById(rootView, id);
      if (tipBookLabel == null) {
        break missingId;
      }

      id = R.id.tvBookIntroduce;
      TextView tvBookIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvBookIntroduce == null) {
        break missingId;
      }

      id = R.id.tvBookName;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tvLanguageLabel;
      TextView tvLanguageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageLabel == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, otherwise this cast throws ClassCastException
      // even when every child was found.
      return new ViewSearchActorListItemLayoutBinding((ConstraintLayout) rootView, clCover, image,
          imageLayout, tipBookLabel, tvBookIntroduce, tvBookName, tvLanguageLabel);
    }
    // Turns the numeric id into its resource name so the message says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
