/*
 * Binds the view_webview_init_failure layout, whose root is a StatusView with no child views
 * referenced. The binding only holds that root and returns it.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.StatusView;

public final class ViewWebviewInitFailureBinding implements ViewBinding {
  @NonNull
  private final StatusView rootView;

  private ViewWebviewInitFailureBinding(@NonNull StatusView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public StatusView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWebviewInitFailureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWebviewInitFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters. When
    // attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_webview_init_failure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWebviewInitFailureBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the root is not a StatusView.
    return new ViewWebviewInitFailureBinding((StatusView) rootView);
  }
}
