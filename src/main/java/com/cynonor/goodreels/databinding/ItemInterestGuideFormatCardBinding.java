/*
 * Wraps the item_interest_guide_format_card layout. inflate creates the view tree, and bind looks
 * up its five required children and returns a binding whose public fields point straight at them.
 * Both inflate overloads end in bind, so a layout missing any of these ids fails when the binding
 * is created, not later. The root is exposed twice, as getRoot() and as layoutFormatCardRoot, and
 * both refer to the same ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynonor.goodreels.R;

public final class ItemInterestGuideFormatCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFormatCheck;

  @NonNull
  public final ImageView ivFormatIcon;

  /**
   * Same object as rootView, because bind assigns it by casting the root instead of searching for
   * it.
   */
  @NonNull
  public final ConstraintLayout layoutFormatCardRoot;

  @NonNull
  public final LinearLayout layoutFormatTextGroup;

  @NonNull
  public final TextView tvFormatDescription;

  @NonNull
  public final TextView tvFormatName;

  private ItemInterestGuideFormatCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFormatCheck, @NonNull ImageView ivFormatIcon,
      @NonNull ConstraintLayout layoutFormatCardRoot,
      @NonNull LinearLayout layoutFormatTextGroup, @NonNull TextView tvFormatDescription,
      @NonNull TextView tvFormatName) {
    this.rootView = rootView;
    this.ivFormatCheck = ivFormatCheck;
    this.ivFormatIcon = ivFormatIcon;
    this.layoutFormatCardRoot = layoutFormatCardRoot;
    this.layoutFormatTextGroup = layoutFormatTextGroup;
    this.tvFormatDescription = tvFormatDescription;
    this.tvFormatName = tvFormatName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInterestGuideFormatCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInterestGuideFormatCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so a given parent only supplies layout params. Attaching
    // happens in the next step, and a null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_interest_guide_format_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInterestGuideFormatCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view just
    // missed. If ivFormatCheck is found but ivFormatIcon is not, id equals R.id.ivFormatIcon.
    // findChildViewById searches only beneath rootView.
    missingId: {
      id = R.id.ivFormatCheck;
      ImageView ivFormatCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivFormatCheck == null) {
        break missingId;
      }

      id = R.id.ivFormatIcon;
      ImageView ivFormatIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFormatIcon == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other root type throws ClassCastException
      // here, before the remaining lookups run.
      ConstraintLayout layoutFormatCardRoot = (ConstraintLayout) rootView;

      id = R.id.layoutFormatTextGroup;
      LinearLayout layoutFormatTextGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutFormatTextGroup == null) {
        break missingId;
      }

      id = R.id.tvFormatDescription;
      TextView tvFormatDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvFormatDescription == null) {
        break missingId;
      }

      id = R.id.tvFormatName;
      TextView tvFormatName = ViewBindings.findChildViewById(rootView, id);
      if (tvFormatName == null) {
        break missingId;
      }

      return new ItemInterestGuideFormatCardBinding((ConstraintLayout) rootView, ivFormatCheck,
          ivFormatIcon, layoutFormatCardRoot, layoutFormatTextGroup, tvFormatDescription,
          tvFormatName);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
