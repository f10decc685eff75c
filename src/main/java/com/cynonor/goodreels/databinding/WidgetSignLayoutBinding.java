/*
 * Binds the widget_sign_layout layout through view binding, without data binding. inflate creates
 * the view tree, and bind checks that the required children exist and wraps them with the root in
 * an immutable holder. Inflation always passes false to the inflater and attaches the root itself,
 * so both paths end in the same bind step.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynonor.goodreels.R;

public final class WidgetSignLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout flSignWidget;

  @NonNull
  public final ImageView ivSignBg;

  @NonNull
  public final ImageView ivSignBtnBg;

  @NonNull
  public final TextView tvCheckIn;

  private WidgetSignLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout flSignWidget, @NonNull ImageView ivSignBg,
      @NonNull ImageView ivSignBtnBg, @NonNull TextView tvCheckIn) {
    this.rootView = rootView;
    this.flSignWidget = flSignWidget;
    this.ivSignBg = ivSignBg;
    this.ivSignBtnBg = ivSignBtnBg;
    this.tvCheckIn = tvCheckIn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSignLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSignLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.widget_sign_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSignLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the id of the first missing one is reported.
    int id;
    missingId: {
      // The root must itself be a RelativeLayout, or this cast throws ClassCastException.
      // flSignWidget and rootView then refer to the same object.
      RelativeLayout flSignWidget = (RelativeLayout) rootView;

      // Ids are checked in the order ivSignBg, ivSignBtnBg, tvCheckIn. If the first two are found
      // and the third is absent, id still holds R.id.tvCheckIn when the block is left.
      id = R.id.ivSignBg;
      ImageView ivSignBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSignBg == null) {
        break missingId;
      }

      id = R.id.ivSignBtnBg;
      ImageView ivSignBtnBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSignBtnBg == null) {
        break missingId;
      }

      id = R.id.tvCheckIn;
      TextView tvCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckIn == null) {
        break missingId;
      }

      return new WidgetSignLayoutBinding((RelativeLayout) rootView, flSignWidget, ivSignBg,
          ivSignBtnBg, tvCheckIn);
    }
    // The message carries the full resource name of that id, and the failure surfaces as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
