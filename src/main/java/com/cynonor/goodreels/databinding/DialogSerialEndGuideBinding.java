/*
 * Holds the three child views of dialog_serial_end_guide, found under a FrameLayout root: a close
 * image and two text views. The inflate methods create the tree and pass it to bind, which finds
 * each view by id or throws. The result has no observable state or rebinding.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynonor.goodreels.R;

public final class DialogSerialEndGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvContent;

  private DialogSerialEndGuideBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvButton, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvButton = tvButton;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSerialEndGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so attaching is disabled and the root returns detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSerialEndGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root can be added by hand. If attachToParent is true and
    // parent is null, the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_serial_end_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSerialEndGuideBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block checks ids in a fixed order and leaves at the first missing view, with id
    // still holding that view's id.
    missingId: {
      id = R.id.ivClose;
      // findChildViewById searches below the root, not the root itself.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvButton;
      TextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout.
      return new DialogSerialEndGuideBinding((FrameLayout) rootView, ivClose, tvButton, tvContent);
    }
    // Turns the missing id into its resource name for the message. If tvButton is absent, the
    // error names tvButton's id and the later lookup for tvContent is never made.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
