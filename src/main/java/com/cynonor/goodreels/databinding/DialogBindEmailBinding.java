/*
 * Typed access to five views of the dialog_bind_email layout: an EditText, the LinearLayout around
 * it, a close ImageView and two TextViews. Static bind and inflate overloads build the binding
 * from an existing view or by inflating the layout, and each one ends in the base-class bind or
 * inflateInternal with this layout id fixed. Forms that take no component pass DataBindingUtil's
 * default component.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public abstract class DialogBindEmailBinding extends ViewDataBinding {
  @NonNull
  public final EditText edit;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDone;

  /**
   * Argument order matches the Impl casts: edit comes from slot 4, inputLayout from 3, ivClose
   * from 1, tvDesc from 2 and tvDone from 5.
   */
  public DialogBindEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edit, LinearLayout inputLayout, ImageView ivClose, TextView tvDesc, TextView tvDone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edit = edit;
    this.inputLayout = inputLayout;
    this.ivClose = ivClose;
    this.tvDesc = tvDesc;
    this.tvDone = tvDone;
  }

  public static DialogBindEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBindEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class the library returns, making the cast valid.
    return (DialogBindEmailBinding)bind(component, view, R.layout.dialog_bind_email);
  }

  @NonNull
  public static DialogBindEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBindEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached and without a parent, so the root's layout params are not set by any
    // container.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static DialogBindEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBindEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root by the inflater.
    return (DialogBindEmailBinding)inflateInternal(inflater, R.layout.dialog_bind_email, root, attachToRoot, component);
  }
}
