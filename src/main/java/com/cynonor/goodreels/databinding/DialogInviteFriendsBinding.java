/*
 * Binds the invite-friends dialog layout without data binding, holding its ConstraintLayout root
 * and seven child views. Both inflate overloads inflate R.layout.dialog_invite_friends without
 * attaching, attach by hand if asked, then hand the root to bind. bind looks up each child by id
 * in a fixed order and builds the binding only if every one is found; the first missing id stops
 * the search and is reported by resource name in a NullPointerException.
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

public final class DialogInviteFriendsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgInviteBtn;

  @NonNull
  public final ImageView ingAddPeople;

  @NonNull
  public final FrameLayout rlInviteBtn;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the static factories are the only way in, and each of them checks every view
   * before construction.
   */
  private DialogInviteFriendsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBg,
      @NonNull ImageView imgClose, @NonNull ImageView imgInviteBtn, @NonNull ImageView ingAddPeople,
      @NonNull FrameLayout rlInviteBtn, @NonNull TextView tvInvite, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.imgClose = imgClose;
    this.imgInviteBtn = imgInviteBtn;
    this.ingAddPeople = ingAddPeople;
    this.rlInviteBtn = rlInviteBtn;
    this.tvInvite = tvInvite;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand below lets bind always receive the layout's
    // own root instead of the parent. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.dialog_invite_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteFriendsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgInviteBtn;
      ImageView imgInviteBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgInviteBtn == null) {
        break missingId;
      }

      id = R.id.ingAddPeople;
      ImageView ingAddPeople = ViewBindings.findChildViewById(rootView, id);
      if (ingAddPeople == null) {
        break missingId;
      }

      id = R.id.rlInviteBtn;
      FrameLayout rlInviteBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlInviteBtn == null) {
        break missingId;
      }

      id = R.id.tvInvite;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogInviteFriendsBinding((ConstraintLayout) rootView, imgBg, imgClose,
          imgInviteBtn, ingAddPeople, rlInviteBtn, tvInvite, tvTitle);
    }
    // id still holds the first lookup that failed; for example, if imgClose is absent, id is
    // R.id.imgClose and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
