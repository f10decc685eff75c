/*
 * Gives typed access to the RelativeLayout root of notification_custom_fullscreen_expand and its
 * five id-bearing views, among them the TextView fsNotificationActionButton and an ImageView under
 * the id img. The static inflate overloads delegate to bind. Bind checks each id in turn, and
 * either builds the binding with all views present or throws naming the first missing one.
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

public final class NotificationCustomFullscreenExpandBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fsNotificationActionButton;

  @NonNull
  public final TextView hotLab;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView notificationDescription;

  @NonNull
  public final TextView notificationTitle;

  /**
   * Reachable only through bind, so every argument has already been checked against null.
   */
  private NotificationCustomFullscreenExpandBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView fsNotificationActionButton, @NonNull TextView hotLab,
      @NonNull ImageView img, @NonNull TextView notificationDescription,
      @NonNull TextView notificationTitle) {
    this.rootView = rootView;
    this.fsNotificationActionButton = fsNotificationActionButton;
    this.hotLab = hotLab;
    this.img = img;
    this.notificationDescription = notificationDescription;
    this.notificationTitle = notificationTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root passed to bind, typed as RelativeLayout.
    return rootView;
  }

  @NonNull
  public static NotificationCustomFullscreenExpandBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationCustomFullscreenExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in this call whatever the caller asks; when attachToParent is true the
    // root is added to parent afterwards, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.notification_custom_fullscreen_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationCustomFullscreenExpandBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Checked first, so if this view and any later one were both missing, the message would name
      // fs_notification_action_button.
      id = R.id.fs_notification_action_button;
      TextView fsNotificationActionButton = ViewBindings.findChildViewById(rootView, id);
      if (fsNotificationActionButton == null) {
        break missingId;
      }

      id = R.id.hotLab;
      TextView hotLab = ViewBindings.findChildViewById(rootView, id);
      if (hotLab == null) {
        break missingId;
      }

      // A view with id img that is not an ImageView fails with ClassCastException on this
      // assignment rather than with the missing-id error.
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.notificationDescription;
      TextView notificationDescription = ViewBindings.findChildViewById(rootView, id);
      if (notificationDescription == null) {
        break missingId;
      }

      id = R.id.notificationTitle;
      TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout.
      return new NotificationCustomFullscreenExpandBinding((RelativeLayout) rootView,
          fsNotificationActionButton, hotLab, img, notificationDescription, notificationTitle);
    }
    // Runs only after a break; id holds the id whose lookup came back null, which getResourceName
    // expands into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
