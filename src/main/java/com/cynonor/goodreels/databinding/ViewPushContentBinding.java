/*
 * Inflates or wraps the view_push_content layout and keeps typed references to nine of its
 * descendant views, so callers read fields instead of searching by id. Both inflate overloads end
 * in bind, and bind is the only caller of the private constructor. bind looks each id up in a
 * fixed order and either returns a fully populated binding or throws. The fields are final and set
 * once, so a binding stays tied to the one view tree it was built from.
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
 * Every public view field is non-null once an instance exists, because bind never reaches the
 * constructor when any lookup returns null.
 */
public final class ViewPushContentBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot with its concrete
   * LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgContentPic;

  @NonNull
  public final ImageView ivPushRemainClock;

  @NonNull
  public final ImageView ivWatchNow;

  @NonNull
  public final LinearLayout llPushRemain;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPushRemainLabel;

  @NonNull
  public final TextView tvPushRemainTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWatchNow;

  private ViewPushContentBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgContentPic,
      @NonNull ImageView ivPushRemainClock, @NonNull ImageView ivWatchNow,
      @NonNull LinearLayout llPushRemain, @NonNull TextView tvContent,
      @NonNull TextView tvPushRemainLabel, @NonNull TextView tvPushRemainTime,
      @NonNull TextView tvTitle, @NonNull TextView tvWatchNow) {
    this.rootView = rootView;
    this.imgContentPic = imgContentPic;
    this.ivPushRemainClock = ivPushRemainClock;
    this.ivWatchNow = ivWatchNow;
    this.llPushRemain = llPushRemain;
    this.tvContent = tvContent;
    this.tvPushRemainLabel = tvPushRemainLabel;
    this.tvPushRemainTime = tvPushRemainTime;
    this.tvTitle = tvTitle;
    this.tvWatchNow = tvWatchNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPushContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, and the root
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPushContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // always false here and done by hand below, so the same bind step runs whether or not the view
    // is attached.
    View root = inflater.inflate(R.layout.view_push_content, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, otherwise this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPushContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the error path with id still holding the view that was not found; because lookups
    // run in a fixed order, only the first missing view is reported.
    missingId: {
      id = R.id.img_content_pic;
      ImageView imgContentPic = ViewBindings.findChildViewById(rootView, id);
      if (imgContentPic == null) {
        break missingId;
      }

      id = R.id.ivPushRemainClock;
      ImageView ivPushRemainClock = ViewBindings.findChildViewById(rootView, id);
      if (ivPushRemainClock == null) {
        break missingId;
      }

      id = R.id.iv_watch_now;
      ImageView ivWatchNow = ViewBindings.findChildViewById(rootView, id);
      if (ivWatchNow == null) {
        break missingId;
      }

      id = R.id.llPushRemain;
      LinearLayout llPushRemain = ViewBindings.findChildViewById(rootView, id);
      if (llPushRemain == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_watch_now;
      TextView tvWatchNow = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchNow == null) {
        break missingId;
      }

      // The cast assumes the root of the given tree is a LinearLayout; any other root type fails
      // here with ClassCastException.
      return new ViewPushContentBinding((LinearLayout) rootView, imgContentPic, ivPushRemainClock,
          ivWatchNow, llPushRemain, tvContent, tvPushRemainLabel, tvPushRemainTime, tvTitle,
          tvWatchNow);
    }
    // Turns the numeric id into its resource name for the message, so a missing tv_title is
    // reported with a name ending in id/tv_title rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception also escapes through both inflate overloads, so inflating a layout that lacks
    // any of the nine ids fails at the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
