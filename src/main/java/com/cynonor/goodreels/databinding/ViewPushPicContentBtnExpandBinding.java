/*
 * Binds the view_push_pic_content_btn_expand layout, a LinearLayout root with eleven required
 * descendant views, the largest set among these push bindings. Either inflate overload creates the
 * tree and forwards it to bind; bind can also wrap an existing tree. bind checks all eleven ids in
 * a fixed order and builds the binding only when every one resolves, otherwise it throws naming
 * the first absent id. Resource ids are app-wide, so bind accepts any tree with a LinearLayout
 * root that contains all eleven ids, not only this layout.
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
 * Every field is final and non-null after construction, and each refers to a view inside the tree
 * returned by getRoot.
 */
public final class ViewPushPicContentBtnExpandBinding implements ViewBinding {
  /**
   * Root of the bound tree; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hotLab;

  @NonNull
  public final ImageView imgContentPic;

  @NonNull
  public final ImageView ivPushRemainClock;

  @NonNull
  public final ImageView ivWatchNow;

  @NonNull
  public final LinearLayout llPushRemain;

  /**
   * Alongside llPushRemain, one of two LinearLayout fields besides the root; both are bound from
   * ids the same way as the image and text views.
   */
  @NonNull
  public final LinearLayout llTitle;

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

  private ViewPushPicContentBtnExpandBinding(@NonNull LinearLayout rootView,
      @NonNull TextView hotLab, @NonNull ImageView imgContentPic,
      @NonNull ImageView ivPushRemainClock, @NonNull ImageView ivWatchNow,
      @NonNull LinearLayout llPushRemain, @NonNull LinearLayout llTitle,
      @NonNull TextView tvContent, @NonNull TextView tvPushRemainLabel,
      @NonNull TextView tvPushRemainTime, @NonNull TextView tvTitle,
      @NonNull TextView tvWatchNow) {
    this.rootView = rootView;
    this.hotLab = hotLab;
    this.imgContentPic = imgContentPic;
    this.ivPushRemainClock = ivPushRemainClock;
    this.ivWatchNow = ivWatchNow;
    this.llPushRemain = llPushRemain;
    this.llTitle = llTitle;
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
  public static ViewPushPicContentBtnExpandBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPushPicContentBtnExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so bind always sees the inflated root, whether
    // or not the view is attached afterwards.
    View root = inflater.inflate(R.layout.view_push_pic_content_btn_expand, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true; otherwise
      // NullPointerException is thrown before binding.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPushPicContentBtnExpandBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null lookup breaks out of this block with id set to that view's id; if hotLab were
    // present but tv_watch_now missing, ten lookups succeed and the error names tv_watch_now.
    missingId: {
      id = R.id.hotLab;
      TextView hotLab = ViewBindings.findChildViewById(rootView, id);
      if (hotLab == null) {
        break missingId;
      }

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

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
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

      // Only reached after all eleven lookups succeed; the cast then fails with ClassCastException
      // if the root is not a LinearLayout.
      return new ViewPushPicContentBtnExpandBinding((LinearLayout) rootView, hotLab, imgContentPic,
          ivPushRemainClock, ivWatchNow, llPushRemain, llTitle, tvContent, tvPushRemainLabel,
          tvPushRemainTime, tvTitle, tvWatchNow);
    }
    // Converts the missing id to its resource name so the error identifies the view rather than a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException, which also surfaces through both inflate overloads when the
    // inflated layout lacks any required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
