/*
 * Gives typed access to the views of the widget_continue_play_layout resource. Both inflate
 * overloads build the view tree and pass it to bind, which looks up each required child by id and
 * creates the holder only after every lookup succeeds. A layout lacking one of these views
 * therefore fails at creation with a NullPointerException naming that id. The top RelativeLayout
 * is exposed both through getRoot and as rlContPlay.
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

public final class WidgetContinuePlayLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivContPlay;

  @NonNull
  public final RelativeLayout rlContPlay;

  @NonNull
  public final TextView tvContPlay;

  @NonNull
  public final TextView tvContPlayChapter;

  @NonNull
  public final TextView tvContPlayName;

  @NonNull
  public final TextView tvContinue;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private WidgetContinuePlayLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivContPlay, @NonNull RelativeLayout rlContPlay,
      @NonNull TextView tvContPlay, @NonNull TextView tvContPlayChapter,
      @NonNull TextView tvContPlayName, @NonNull TextView tvContinue) {
    this.rootView = rootView;
    this.ivContPlay = ivContPlay;
    this.rlContPlay = rlContPlay;
    this.tvContPlay = tvContPlay;
    this.tvContPlayChapter = tvContPlayChapter;
    this.tvContPlayName = tvContPlayName;
    this.tvContinue = tvContinue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetContinuePlayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetContinuePlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the returned view is the layout's own top view,
    // which bind expects; parent still supplies the layout params, and attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.widget_continue_play_layout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetContinuePlayLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the return; when several views
    // are missing, the order of the checks decides which id is reported.
    missingId: {
      id = R.id.ivContPlay;
      ImageView ivContPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivContPlay == null) {
        break missingId;
      }

      // rlContPlay is the root itself rather than a looked-up child, so it needs no null check; a
      // root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout rlContPlay = (RelativeLayout) rootView;

      id = R.id.tvContPlay;
      TextView tvContPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvContPlay == null) {
        break missingId;
      }

      id = R.id.tvContPlayChapter;
      TextView tvContPlayChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvContPlayChapter == null) {
        break missingId;
      }

      id = R.id.tvContPlayName;
      TextView tvContPlayName = ViewBindings.findChildViewById(rootView, id);
      if (tvContPlayName == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      return new WidgetContinuePlayLayoutBinding((RelativeLayout) rootView, ivContPlay, rlContPlay,
          tvContPlay, tvContPlayChapter, tvContPlayName, tvContinue);
    }
    // id still holds the lookup that failed, so if tvContPlayName is absent the message ends with
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
