/*
 * Binds a layout that places three continue-play widgets (ContinuePlayView, ContinuePlayNewView
 * and SerialContinuePlayView) inside a parent supplied by the caller. inflate adds the layout's
 * views straight into that parent, then bind searches the parent for each widget by ID. The three
 * widgets are checked in a fixed order, and the first one absent ends the search with an exception
 * naming it. The result keeps the searched view as its root.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.reader.ContinuePlayNewView;
import com.cynonor.goodreels.view.reader.ContinuePlayView;
import com.cynonor.goodreels.view.reader.SerialContinuePlayView;

public final class ViewContinuePlayWidgetLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ContinuePlayView continuePlayView;

  @NonNull
  public final ContinuePlayNewView continuePlayViewNew;

  @NonNull
  public final SerialContinuePlayView serialContinuePlayView;

  private ViewContinuePlayWidgetLayoutBinding(@NonNull View rootView,
      @NonNull ContinuePlayView continuePlayView,
      @NonNull ContinuePlayNewView continuePlayViewNew,
      @NonNull SerialContinuePlayView serialContinuePlayView) {
    this.rootView = rootView;
    this.continuePlayView = continuePlayView;
    this.continuePlayViewNew = continuePlayViewNew;
    this.serialContinuePlayView = serialContinuePlayView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContinuePlayWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent early with a plain "parent" message, because this layout can only be
    // inflated into an existing container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Uses the two-argument inflate, which attaches the views to parent. That is why the parent
    // itself, not a new root, is handed to bind.
    inflater.inflate(R.layout.view_continue_play_widget_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewContinuePlayWidgetLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path. The id variable keeps the
    // last ID tried, so the exception names that view. For example, if ContinuePlayNewView is
    // absent, id is R.id.continuePlayViewNew and SerialContinuePlayView is never looked up.
    missingId: {
      id = R.id.continuePlayView;
      ContinuePlayView continuePlayView = ViewBindings.findChildViewById(rootView, id);
      if (continuePlayView == null) {
        break missingId;
      }

      id = R.id.continuePlayViewNew;
      ContinuePlayNewView continuePlayViewNew = ViewBindings.findChildViewById(rootView, id);
      if (continuePlayViewNew == null) {
        break missingId;
      }

      id = R.id.serialContinuePlayView;
      SerialContinuePlayView serialContinuePlayView = ViewBindings.findChildViewById(rootView, id);
      if (serialContinuePlayView == null) {
        break missingId;
      }

      return new ViewContinuePlayWidgetLayoutBinding(rootView, continuePlayView,
          continuePlayViewNew, serialContinuePlayView);
    }
    // Turns the failing ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
