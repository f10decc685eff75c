/*
 * Binds the dialog_auth_in_player layout to typed fields for its RelativeLayout root and twelve
 * children: two LinearLayouts, three ImageViews and seven TextViews. inflate always inflates
 * detached, optionally adds the root to a parent and then calls bind. bind can also be called
 * directly on a view tree already inflated from this layout. The root doubles as contentView, so
 * it is cast rather than looked up, and every child lookup must succeed before a binding is built.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynonor.goodreels.R;

public final class DialogAuthInPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same RelativeLayout as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final LinearLayout dialogView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final ImageView ivUp;

  @NonNull
  public final LinearLayout llReward;

  @NonNull
  public final TextView tvBonus;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvStarDes;

  @NonNull
  public final TextView tvStarTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpDes;

  @NonNull
  public final TextView tvUpTitle;

  private DialogAuthInPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentView, @NonNull LinearLayout dialogView,
      @NonNull ImageView ivClose, @NonNull ImageView ivStar, @NonNull ImageView ivUp,
      @NonNull LinearLayout llReward, @NonNull TextView tvBonus, @NonNull TextView tvBtn,
      @NonNull TextView tvStarDes, @NonNull TextView tvStarTitle, @NonNull TextView tvTitle,
      @NonNull TextView tvUpDes, @NonNull TextView tvUpTitle) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.dialogView = dialogView;
    this.ivClose = ivClose;
    this.ivStar = ivStar;
    this.ivUp = ivUp;
    this.llReward = llReward;
    this.tvBonus = tvBonus;
    this.tvBtn = tvBtn;
    this.tvStarDes = tvStarDes;
    this.tvStarTitle = tvStarTitle;
    this.tvTitle = tvTitle;
    this.tvUpDes = tvUpDes;
    this.tvUpTitle = tvUpTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuthInPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthInPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent still lets inflation build layout params for the root. Attaching by hand
    // afterward keeps bind working on the layout root, and attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.dialog_auth_in_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuthInPlayerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // This cast comes before every lookup, so a root of the wrong class fails with a
      // ClassCastException before any child is searched.
      RelativeLayout contentView = (RelativeLayout) rootView;

      // findChildViewById searches below rootView for the id. The first null result ends the block
      // with id still set to that view's id.
      id = R.id.dialogView;
      LinearLayout dialogView = ViewBindings.findChildViewById(rootView, id);
      if (dialogView == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivStar;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.ivUp;
      ImageView ivUp = ViewBindings.findChildViewById(rootView, id);
      if (ivUp == null) {
        break missingId;
      }

      id = R.id.llReward;
      LinearLayout llReward = ViewBindings.findChildViewById(rootView, id);
      if (llReward == null) {
        break missingId;
      }

      id = R.id.tvBonus;
      TextView tvBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvBonus == null) {
        break missingId;
      }

      id = R.id.tvBtn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tvStarDes;
      TextView tvStarDes = ViewBindings.findChildViewById(rootView, id);
      if (tvStarDes == null) {
        break missingId;
      }

      id = R.id.tvStarTitle;
      TextView tvStarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStarTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUpDes;
      TextView tvUpDes = ViewBindings.findChildViewById(rootView, id);
      if (tvUpDes == null) {
        break missingId;
      }

      id = R.id.tvUpTitle;
      TextView tvUpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views, so every public field of the result
      // is non-null.
      return new DialogAuthInPlayerBinding((RelativeLayout) rootView, contentView, dialogView,
          ivClose, ivStar, ivUp, llReward, tvBonus, tvBtn, tvStarDes, tvStarTitle, tvTitle, tvUpDes,
          tvUpTitle);
    }
    // getResourceName turns the failing id into its full package:type/entry name, ending in
    // id/tvBonus when tvBonus is the first view missing. The NullPointerException carries that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
