/*
 * Binds a layout that is inflated straight into a caller's container instead of under a root of
 * its own. inflate adds the layout's content to parent, then bind searches under parent for three
 * required views. getRoot therefore returns the caller's container, and no cast is made. bind can
 * also be called on a container that already holds these views.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.GnRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class LayoutPullMoreBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout layoutAll;

  @NonNull
  public final GnRecyclerView recyclerViewL;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private LayoutPullMoreBinding(@NonNull View rootView, @NonNull LinearLayout layoutAll,
      @NonNull GnRecyclerView recyclerViewL, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.layoutAll = layoutAll;
    this.recyclerViewL = recyclerViewL;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is mandatory: the two-argument inflate with a non-null parent attaches the inflated
   * content to it, and the binding is then built on parent.
   */
  @NonNull
  public static LayoutPullMoreBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Enforces the @NonNull contract at runtime, failing with the message "parent" before anything
    // is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_pull_more, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutPullMoreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order; if layout_all and recycler_view_l are found but
    // smartRefreshLayout is not, id still holds R.id.smartRefreshLayout at the break, so the
    // exception names that view.
    missingId: {
      id = R.id.layout_all;
      LinearLayout layoutAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutAll == null) {
        break missingId;
      }

      id = R.id.recycler_view_l;
      GnRecyclerView recyclerViewL = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewL == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The root is kept as a plain View, so a container of any type is accepted.
      return new LayoutPullMoreBinding(rootView, layoutAll, recyclerViewL, smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
