/*
 * Holds view-binding references for view_episode_tab_item, a ConstraintLayout root that contains
 * an ImageView and a TextView. inflate inflates the layout and hands the root to bind, which looks
 * up each child by id and either builds the holder or throws.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynonor.goodreels.R;

public final class ViewEpisodeTabItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgline;

  @NonNull
  public final TextView tabName;

  private ViewEpisodeTabItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgline,
      @NonNull TextView tabName) {
    this.rootView = rootView;
    this.imgline = imgline;
    this.tabName = tabName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEpisodeTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEpisodeTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for its layout params and attaches manually afterwards;
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_episode_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEpisodeTabItemBinding bind(@NonNull View rootView) {
    int id;
    // Each missing lookup breaks out of this block with id set to the view that failed, so the
    // error below names the first absent child, checking imgline before tabName.
    missingId: {
      id = R.id.imgline;
      ImageView imgline = ViewBindings.findChildViewById(rootView, id);
      if (imgline == null) {
        break missingId;
      }

      id = R.id.tabName;
      TextView tabName = ViewBindings.findChildViewById(rootView, id);
      if (tabName == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new ViewEpisodeTabItemBinding((ConstraintLayout) rootView, imgline, tabName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
