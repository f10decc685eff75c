/*
 * Binds the dialog_ad_per_day_loading layout to typed fields that hold its root FrameLayout, which
 * is also exposed as adLoading, and its ProgressBar. Callers either use inflate, which inflates
 * detached, optionally adds the root to a parent and then calls bind, or call bind on a view tree
 * already inflated from this layout. bind throws a NullPointerException naming the resource when
 * the progress bar id cannot be found.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynonor.goodreels.R;

public final class DialogAdPerDayLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView: the layout's root is itself the adLoading frame, so bind casts the
   * root instead of searching for a child.
   */
  @NonNull
  public final FrameLayout adLoading;

  @NonNull
  public final ProgressBar adLoadingBar;

  private DialogAdPerDayLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout adLoading, @NonNull ProgressBar adLoadingBar) {
    this.rootView = rootView;
    this.adLoading = adLoading;
    this.adLoadingBar = adLoadingBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdPerDayLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdPerDayLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterward means bind always receives
    // the layout root. When attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.dialog_ad_per_day_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdPerDayLoadingBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      FrameLayout adLoading = (FrameLayout) rootView;

      id = R.id.adLoadingBar;
      ProgressBar adLoadingBar = ViewBindings.findChildViewById(rootView, id);
      if (adLoadingBar == null) {
        break missingId;
      }

      return new DialogAdPerDayLoadingBinding((FrameLayout) rootView, adLoading, adLoadingBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
