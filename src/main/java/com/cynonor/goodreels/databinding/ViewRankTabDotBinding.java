/*
 * Wraps a view inflated from R.layout.view_rank_tab_dot: a ConstraintLayout root holding two
 * SuperButton children and a TextView. Both inflate overloads hand the inflated root to bind,
 * which finds the three children by ID in a fixed order and throws, naming the first missing ID,
 * if any is absent.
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

public final class ViewRankTabDotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperButton tabDot;

  @NonNull
  public final SuperButton tabLine;

  @NonNull
  public final TextView tabName;

  private ViewRankTabDotBinding(@NonNull ConstraintLayout rootView, @NonNull SuperButton tabDot,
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
  public static ViewRankTabDotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRankTabDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root, not the parent, is what bind inspects;
    // attaching to a null parent throws in addView.
    View root = inflater.inflate(R.layout.view_rank_tab_dot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRankTabDotBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so leaving the block early leaves it holding the ID that
    // failed, in the order tab_dot, tab_line, tab_name.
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

      // The root must be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ViewRankTabDotBinding((ConstraintLayout) rootView, tabDot, tabLine, tabName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
