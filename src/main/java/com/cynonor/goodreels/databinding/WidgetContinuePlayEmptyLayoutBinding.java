/*
 * Binds the widget_continue_play_empty_layout layout. inflate forwards to bind, which looks up the
 * required child views under the root RelativeLayout and builds the binding, or throws an
 * exception naming the first view it cannot find. The root itself doubles as rlContPlay, so
 * getRoot() and rlContPlay return the same view.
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

public final class WidgetContinuePlayEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivContPlay;

  @NonNull
  public final RelativeLayout rlContPlay;

  @NonNull
  public final TextView tvContPlay;

  @NonNull
  public final TextView tvContPlayName;

  private WidgetContinuePlayEmptyLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivContPlay, @NonNull RelativeLayout rlContPlay,
      @NonNull TextView tvContPlay, @NonNull TextView tvContPlayName) {
    this.rootView = rootView;
    this.ivContPlay = ivContPlay;
    this.rlContPlay = rlContPlay;
    this.tvContPlay = tvContPlay;
    this.tvContPlayName = tvContPlayName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetContinuePlayEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetContinuePlayEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the parent only supplies layout parameters. Attaching is done by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_continue_play_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetContinuePlayEmptyLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so breaking out of this block lets the code after it
    // report that view. For example, if tvContPlay is absent, id is R.id.tvContPlay and the
    // message names it.
    missingId: {
      id = R.id.ivContPlay;
      ImageView ivContPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivContPlay == null) {
        break missingId;
      }

      // rlContPlay is the root view itself, cast rather than searched for, so it cannot be
      // missing.
      RelativeLayout rlContPlay = (RelativeLayout) rootView;

      id = R.id.tvContPlay;
      TextView tvContPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvContPlay == null) {
        break missingId;
      }

      id = R.id.tvContPlayName;
      TextView tvContPlayName = ViewBindings.findChildViewById(rootView, id);
      if (tvContPlayName == null) {
        break missingId;
      }

      return new WidgetContinuePlayEmptyLayoutBinding((RelativeLayout) rootView, ivContPlay,
          rlContPlay, tvContPlay, tvContPlayName);
    }
    // Reached only after a failed lookup. getResourceName turns the id into its resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
