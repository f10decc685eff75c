/*
 * Binds the icon and text views of the VIP welcome toast layout, whose root must be a FrameLayout.
 * Inflation and binding follow one path: both inflate overloads inflate the layout resource and
 * pass the root to bind. bind checks toast_icon, then toast_tv, under that root and throws for the
 * first one it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynonor.goodreels.R;

public final class LayoutVipWelcomeToastBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView toastIcon;

  @NonNull
  public final TextView toastTv;

  private LayoutVipWelcomeToastBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView toastIcon, @NonNull TextView toastTv) {
    this.rootView = rootView;
    this.toastIcon = toastIcon;
    this.toastTv = toastTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root stays detached.
   */
  @NonNull
  public static LayoutVipWelcomeToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipWelcomeToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the root is added to parent only when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_vip_welcome_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipWelcomeToastBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.toast_icon;
      ImageView toastIcon = ViewBindings.findChildViewById(rootView, id);
      if (toastIcon == null) {
        break missingId;
      }

      // If toast_icon was found but toast_tv was not, id holds R.id.toast_tv when the block is
      // left, and the message names toast_tv.
      id = R.id.toast_tv;
      TextView toastTv = ViewBindings.findChildViewById(rootView, id);
      if (toastTv == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after both lookups have
      // succeeded.
      return new LayoutVipWelcomeToastBinding((FrameLayout) rootView, toastIcon, toastTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
