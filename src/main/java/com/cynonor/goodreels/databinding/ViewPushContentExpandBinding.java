/*
 * Builds a binding for the view_push_content_expand layout, whose root is a RelativeLayout,
 * holding eight required descendant views as public final fields. Callers reach it through either
 * inflate overload or through bind on a tree they already have; all paths converge on bind, which
 * does the id lookups and alone calls the private constructor. A binding is either complete or
 * never created: the first missing id ends construction with an exception naming that id.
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

public final class ViewPushContentExpandBinding implements ViewBinding {
  /**
   * Root view, typed as RelativeLayout here, unlike the bindings whose root is a LinearLayout;
   * getRoot returns this exact instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView hotLab;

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

  private ViewPushContentExpandBinding(@NonNull RelativeLayout rootView, @NonNull TextView hotLab,
      @NonNull ImageView ivPushRemainClock, @NonNull LinearLayout llPushRemain,
      @NonNull LinearLayout llTitle, @NonNull TextView tvContent,
      @NonNull TextView tvPushRemainLabel, @NonNull TextView tvPushRemainTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.hotLab = hotLab;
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
  public static ViewPushContentExpandBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that leaves the new tree detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPushContentExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; attaching happens by hand below, so bind always receives
    // the inflated root itself.
    View root = inflater.inflate(R.layout.view_push_content_expand, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent here throws
      // NullPointerException before any binding exists.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPushContentExpandBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks to the code after this block, where id still names the view that was
    // missing; a successful pass returns from inside and never reaches the throw.
    missingId: {
      id = R.id.hotLab;
      TextView hotLab = ViewBindings.findChildViewById(rootView, id);
      if (hotLab == null) {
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

      // Fails with ClassCastException if the root passed to bind is not a RelativeLayout, even
      // when all eight ids are found.
      return new ViewPushContentExpandBinding((RelativeLayout) rootView, hotLab,
          ivPushRemainClock, llPushRemain, llTitle, tvContent, tvPushRemainLabel,
          tvPushRemainTime, tvTitle);
    }
    // Resolves the id to a readable resource name so the error identifies which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
