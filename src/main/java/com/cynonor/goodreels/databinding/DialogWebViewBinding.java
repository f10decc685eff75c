/*
 * Binds the dialog_web_view layout, whose FrameLayout root also serves as layoutContent, and looks
 * up one required child, the web view. Inflating always goes through bind, which throws a
 * NullPointerException naming R.id.webview when that child is absent.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.LollipopFixedWebView;

public final class DialogWebViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final LollipopFixedWebView webview;

  private DialogWebViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutContent, @NonNull LollipopFixedWebView webview) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.webview = webview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since the add happens explicitly below.
    View root = inflater.inflate(R.layout.dialog_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWebViewBinding bind(@NonNull View rootView) {
    // The root view itself is the content layout.
    FrameLayout layoutContent = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.webview;
      // Only webview is searched for; a root that is not a FrameLayout has already failed at the
      // cast above with ClassCastException, before this lookup.
      LollipopFixedWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // rootView and layoutContent are the same object, so getRoot and the layoutContent field
      // return one view.
      return new DialogWebViewBinding((FrameLayout) rootView, layoutContent, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
