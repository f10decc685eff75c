/*
 * Wraps R.layout.view_pw1, whose root is itself a single TextView, so the binding exposes that one
 * view under two fields. The inflate overloads end in bind, which does no child lookups.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cynonor.goodreels.R;

public final class ViewPw1Binding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textview;

  private ViewPw1Binding(@NonNull TextView rootView, @NonNull TextView textview) {
    this.rootView = rootView;
    this.textview = textview;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPw1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPw1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_pw1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPw1Binding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException naming the argument, before the cast can
    // be tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout has no children to find; textview and rootView end up as the same TextView
    // object.
    TextView textview = (TextView) rootView;

    return new ViewPw1Binding((TextView) rootView, textview);
  }
}
