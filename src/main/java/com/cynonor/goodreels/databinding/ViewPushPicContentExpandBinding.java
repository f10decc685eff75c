/*
 * Wraps a view inflated from R.layout.view_push_pic_content_expand and gives typed access to its
 * RelativeLayout root and nine child views. The inflate overloads both end in bind, which looks up
 * each child by ID under the root and only builds the object once all nine are found. If any child
 * is missing, bind throws instead of returning a partly filled binding. The root must be a
 * RelativeLayout, or the cast in bind fails.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynonor.goodreels.R;

public final class ViewPushPicContentExpandBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView hotLab;

  @NonNull
  public final ImageView imgContentPic;

  @NonNull
  public final ImageView ivPushRemainClock;

  @NonNull
  public final LinearLayout llPushRemain;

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

  private ViewPushPicContentExpandBinding(@NonNull RelativeLayout rootView, @NonNull TextView hotLab,
      @NonNull ImageView imgContentPic, @NonNull ImageView ivPushRemainClock,
      @NonNull LinearLayout llPushRemain, @NonNull LinearLayout llTitle, @NonNull TextView tvContent,
      @NonNull TextView tvPushRemainLabel, @NonNull TextView tvPushRemainTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.hotLab = hotLab;
    this.imgContentPic = imgContentPic;
    this.ivPushRemainClock = ivPushRemainClock;
    this.llPushRemain = llPushRemain;
    this.llTitle = llTitle;
    this.tvContent = tvContent;
    this.tvPushRemainLabel = tvPushRemainLabel;
    this.tvPushRemainTime = tvPushRemainTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPushPicContentExpandBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout parameters from the XML are not resolved
    // against any container, so the caller must size the view when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPushPicContentExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters can be built; attaching is done by hand
    // afterwards so that bind receives the inflated root rather than the parent. With
    // attachToParent true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_push_pic_content_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPushPicContentExpandBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID it is about to look up before searching, so a break leaves in id the
    // first ID that was not found, and the code after the block reports exactly that one.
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

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if bind
      // is handed a root that is not a RelativeLayout.
      return new ViewPushPicContentExpandBinding((RelativeLayout) rootView, hotLab, imgContentPic,
          ivPushRemainClock, llPushRemain, llTitle, tvContent, tvPushRemainLabel, tvPushRemainTime,
          tvTitle);
    }
    // Turns the numeric ID into its resource name, for example "package:id/tv_title", so the error
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
