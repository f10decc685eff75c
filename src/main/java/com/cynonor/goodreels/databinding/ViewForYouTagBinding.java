/*
 * Inflates view_for_you_tag and keeps its root LinearLayout along with two children found by id,
 * an ImageView and a TextView. inflate always inflates detached, adds the root to parent only on
 * request, and then calls bind. bind throws a NullPointerException naming the first child it
 * cannot find, and a ClassCastException if the root is not a LinearLayout.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynonor.goodreels.R;

public final class ViewForYouTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTagRight;

  @NonNull
  public final TextView tvTagLabel;

  /**
   * Private, so instances come only from bind, after both lookups have succeeded.
   */
  private ViewForYouTagBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTagRight,
      @NonNull TextView tvTagLabel) {
    this.rootView = rootView;
    this.ivTagRight = ivTagRight;
    this.tvTagLabel = tvTagLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewForYouTagBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no LayoutParams from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewForYouTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root for bind. A true
    // attachToParent requires a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.view_for_you_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewForYouTagBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Looked up first, so when both children are missing the error names ivTagRight.
      id = R.id.ivTagRight;
      ImageView ivTagRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTagRight == null) {
        break missingId;
      }

      id = R.id.tvTagLabel;
      // findChildViewById searches only below rootView, never rootView itself.
      TextView tvTagLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTagLabel == null) {
        break missingId;
      }

      // Reached only when both views were found. The cast requires the root to be a LinearLayout.
      return new ViewForYouTagBinding((LinearLayout) rootView, ivTagRight, tvTagLabel);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
