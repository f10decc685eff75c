/*
 * Holds direct references to the two arrow images and the tips text of the three speed tips
 * layout, found by ID under a given root view. inflate adds the layout to a required parent and
 * then binds against that parent, so the parent itself becomes the returned root. bind stops at
 * the first child ID it cannot find and throws with that ID's resource name.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynonor.goodreels.R;

public final class ViewThreeSpeedTipsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivArrowBottom;

  @NonNull
  public final ImageView ivArrowTop;

  @NonNull
  public final TextView tvTips;

  private ViewThreeSpeedTipsBinding(@NonNull View rootView, @NonNull ImageView ivArrowBottom,
      @NonNull ImageView ivArrowTop, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivArrowBottom = ivArrowBottom;
    this.ivArrowTop = ivArrowTop;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewThreeSpeedTipsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout is inflated straight into it and then searched
    // from it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_three_speed_tips, parent);
    // Binds from the parent, not from the inflated child, because the inflated content was
    // attached into the parent.
    return bind(parent);
  }

  @NonNull
  public static ViewThreeSpeedTipsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first, so leaving the block early reports exactly the view
    // that was missing. For example, a missing tvTips yields the resource name of R.id.tvTips.
    missingId: {
      id = R.id.ivArrowBottom;
      ImageView ivArrowBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowBottom == null) {
        break missingId;
      }

      id = R.id.ivArrowTop;
      ImageView ivArrowTop = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowTop == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new ViewThreeSpeedTipsBinding((View) rootView, ivArrowBottom, ivArrowTop, tvTips);
    }
    // Reached only through a break, this turns the numeric ID into its resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
