/*
 * Wraps the view_in_app_notice layout, which has a ConstraintLayout root and one TextView. Both
 * inflate overloads end in bind, which looks up the text view by id and throws if it is absent.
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

public final class ViewInAppNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView text;

  private ViewInAppNoticeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInAppNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInAppNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand, so bind always receives the
    // inflated root rather than the parent. If attachToParent is true with a null parent, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.view_in_app_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInAppNoticeBinding bind(@NonNull View rootView) {
    int id;
    // Break jumps out of the labeled block to the error path with id still holding the missing
    // view's id; the normal path returns from inside the block.
    missingId: {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Casting assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ViewInAppNoticeBinding((ConstraintLayout) rootView, text);
    }
    // Turns the numeric id into its resource name, so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
