/*
 * Wraps the view_push_content_headsup layout, a LinearLayout root with eight required descendant
 * views exposed as public final fields. The inflate overloads create the tree and hand it to bind,
 * while bind alone can also wrap a tree inflated elsewhere. bind searches for each id in turn,
 * stops at the first one it cannot find, and reports it by resource name; otherwise it passes
 * every found view to the private constructor. No field is reassigned after construction, so the
 * binding and its view tree stay paired for the binding's lifetime.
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

/**
 * Instances exist only in the fully bound state, since the sole constructor is private and reached
 * only after all eight lookups succeed.
 */
public final class ViewPushContentHeadsupBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot, which is the view a caller adds to a hierarchy or
   * otherwise displays.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fsNotificationContentImage;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivPushRemainClock;

  @NonNull
  public final LinearLayout llPushRemain;

  @NonNull
  public final TextView notificationDescription;

  @NonNull
  public final TextView notificationTitle;

  @NonNull
  public final TextView tvPushRemainLabel;

  @NonNull
  public final TextView tvPushRemainTime;

  private ViewPushContentHeadsupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView fsNotificationContentImage, @NonNull ImageView image,
      @NonNull ImageView ivPushRemainClock, @NonNull LinearLayout llPushRemain,
      @NonNull TextView notificationDescription, @NonNull TextView notificationTitle,
      @NonNull TextView tvPushRemainLabel, @NonNull TextView tvPushRemainTime) {
    this.rootView = rootView;
    this.fsNotificationContentImage = fsNotificationContentImage;
    this.image = image;
    this.ivPushRemainClock = ivPushRemainClock;
    this.llPushRemain = llPushRemain;
    this.notificationDescription = notificationDescription;
    this.notificationTitle = notificationTitle;
    this.tvPushRemainLabel = tvPushRemainLabel;
    this.tvPushRemainTime = tvPushRemainTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPushContentHeadsupBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPushContentHeadsupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attachment is never requested from the inflater,
    // because the optional addView below handles it.
    View root = inflater.inflate(R.layout.view_push_content_headsup, parent, false);
    if (attachToParent) {
      // Precondition: when attachToParent is true the parent must not be null, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPushContentHeadsupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in declaration order, fs_notification_content_image first and tvPushRemainTime
    // last; if both of those were absent, the loop breaks at the first and the error names only
    // fs_notification_content_image.
    missingId: {
      id = R.id.fs_notification_content_image;
      ImageView fsNotificationContentImage = ViewBindings.findChildViewById(rootView, id);
      if (fsNotificationContentImage == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ivPushRemainClock;
      ImageView ivPushRemainClock = ViewBindings.findChildViewById(rootView, id);
      if (ivPushRemainClock == null) {
        break missingId;
      }

      id = R.id.llPushRemain;
      LinearLayout llPushRemain = ViewBindings.findChildViewById(rootView, id);
      if (llPushRemain == null) {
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

      id = R.id.tvPushRemainLabel;
      TextView tvPushRemainLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPushRemainLabel == null) {
        break missingId;
      }

      id = R.id.tvPushRemainTime;
      TextView tvPushRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPushRemainTime == null) {
        break missingId;
      }

      // Assumes the bound root is a LinearLayout; a tree with another root type throws
      // ClassCastException here after every lookup has already succeeded.
      return new ViewPushContentHeadsupBinding((LinearLayout) rootView,
          fsNotificationContentImage, image, ivPushRemainClock, llPushRemain,
          notificationDescription, notificationTitle, tvPushRemainLabel, tvPushRemainTime);
    }
    // The last id assigned before the break is the missing one, and getResourceName turns it into
    // a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
