/*
 * Holds typed references to the three children of the view_tab_dot layout, which sits inside a
 * ConstraintLayout root. Both inflate overloads end in bind, and callers that already have an
 * inflated root can call bind directly. bind looks up every required child and fails with an
 * exception naming the first missing one. The fields are final and set once, so each instance
 * stays tied to one view tree.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.SuperButton;

public final class ViewTabDotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperButton tabDot;

  @NonNull
  public final SuperButton tabLine;

  @NonNull
  public final TextView tabName;

  private ViewTabDotBinding(@NonNull ConstraintLayout rootView, @NonNull SuperButton tabDot,
      @NonNull SuperButton tabLine, @NonNull TextView tabName) {
    this.rootView = rootView;
    this.tabDot = tabDot;
    this.tabLine = tabLine;
    this.tabName = tabName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTabDotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTabDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so parent only supplies layout params and
    // attaching is done by hand below; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_tab_dot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTabDotBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a break leaves this block it still holds the id
    // that was not found; a missing tab_line, for example, puts that resource name in the
    // exception message.
    missingId: {
      id = R.id.tab_dot;
      SuperButton tabDot = ViewBindings.findChildViewById(rootView, id);
      if (tabDot == null) {
        break missingId;
      }

      id = R.id.tab_line;
      SuperButton tabLine = ViewBindings.findChildViewById(rootView, id);
      if (tabLine == null) {
        break missingId;
      }

      id = R.id.tab_name;
      TextView tabName = ViewBindings.findChildViewById(rootView, id);
      if (tabName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ViewTabDotBinding((ConstraintLayout) rootView, tabDot, tabLine, tabName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
