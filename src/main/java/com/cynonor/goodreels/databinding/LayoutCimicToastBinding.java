/*
 * View binding for layout_cimic_toast. inflate creates the layout, and bind finds its single text
 * view by id. The binding keeps that view and the RelativeLayout root. If the text view is absent,
 * bind throws a NullPointerException that names the id.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynonor.goodreels.R;

public final class LayoutCimicToastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView toastTv;

  private LayoutCimicToastBinding(@NonNull RelativeLayout rootView, @NonNull TextView toastTv) {
    this.rootView = rootView;
    this.toastTv = toastTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCimicToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCimicToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates using the parent but does not attach, then adds the view only when the flag is set.
    // A null parent with a true flag throws at addView.
    View root = inflater.inflate(R.layout.layout_cimic_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCimicToastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Assigned before the lookup so that, on a break, the message can name this id.
      id = R.id.toast_tv;
      TextView toastTv = ViewBindings.findChildViewById(rootView, id);
      if (toastTv == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast.
      return new LayoutCimicToastBinding((RelativeLayout) rootView, toastTv);
    }
    // Converts the id into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
