/*
 * Wraps the item_interest_guide_format_chip layout, whose LinearLayout root holds an icon and a
 * text view. inflate creates the tree and always passes it to bind. bind finds the two required
 * children and builds the binding, and a missing child ends in a NullPointerException naming its
 * id.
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

public final class ItemInterestGuideFormatChipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFormatChipIcon;

  @NonNull
  public final LinearLayout layoutFormatChipRoot;

  @NonNull
  public final TextView tvFormatChipText;

  private ItemInterestGuideFormatChipBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFormatChipIcon, @NonNull LinearLayout layoutFormatChipRoot,
      @NonNull TextView tvFormatChipText) {
    this.rootView = rootView;
    this.ivFormatChipIcon = ivFormatChipIcon;
    this.layoutFormatChipRoot = layoutFormatChipRoot;
    this.tvFormatChipText = tvFormatChipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInterestGuideFormatChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInterestGuideFormatChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given, so the parent supplies layout
    // params only. addView then attaches the view when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_interest_guide_format_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInterestGuideFormatChipBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so after a break it names the child that was missing. A found
    // icon with a missing text view leaves R.id.tvFormatChipText.
    missingId: {
      id = R.id.ivFormatChipIcon;
      ImageView ivFormatChipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFormatChipIcon == null) {
        break missingId;
      }

      // layoutFormatChipRoot is the root itself, so a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout layoutFormatChipRoot = (LinearLayout) rootView;

      id = R.id.tvFormatChipText;
      TextView tvFormatChipText = ViewBindings.findChildViewById(rootView, id);
      if (tvFormatChipText == null) {
        break missingId;
      }

      return new ItemInterestGuideFormatChipBinding((LinearLayout) rootView, ivFormatChipIcon,
          layoutFormatChipRoot, tvFormatChipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
