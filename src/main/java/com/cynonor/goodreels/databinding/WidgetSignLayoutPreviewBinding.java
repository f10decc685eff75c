/*
 * Follows the same inflate-then-bind flow as WidgetSignLayoutBinding, but for
 * widget_sign_layout_preview. Besides the root, it requires only two children, ivSignBg and
 * tvCheckIn.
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

public final class WidgetSignLayoutPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout flSignWidget;

  @NonNull
  public final ImageView ivSignBg;

  @NonNull
  public final TextView tvCheckIn;

  private WidgetSignLayoutPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout flSignWidget, @NonNull ImageView ivSignBg,
      @NonNull TextView tvCheckIn) {
    this.rootView = rootView;
    this.flSignWidget = flSignWidget;
    this.ivSignBg = ivSignBg;
    this.tvCheckIn = tvCheckIn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSignLayoutPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSignLayoutPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root afterward, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.widget_sign_layout_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSignLayoutPreviewBinding bind(@NonNull View rootView) {
    // Look up each required child; the id of the first missing one is reported.
    int id;
    missingId: {
      // Casting the root fails with ClassCastException unless it is a RelativeLayout. The same
      // object serves as both rootView and flSignWidget.
      RelativeLayout flSignWidget = (RelativeLayout) rootView;

      id = R.id.ivSignBg;
      ImageView ivSignBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSignBg == null) {
        break missingId;
      }

      // Reached only when ivSignBg was found. If tvCheckIn is then missing, id holds
      // R.id.tvCheckIn and its name goes into the exception.
      id = R.id.tvCheckIn;
      TextView tvCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckIn == null) {
        break missingId;
      }

      return new WidgetSignLayoutPreviewBinding((RelativeLayout) rootView, flSignWidget, ivSignBg,
          tvCheckIn);
    }
    // Only a missing child reaches here, since a complete lookup returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
