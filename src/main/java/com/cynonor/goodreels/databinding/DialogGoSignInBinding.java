/*
 * Declares typed handles to the eight id-bearing views of the dialog_go_sign_in layout, plus
 * static helpers that inflate or bind that layout through the data binding runtime. Each
 * non-deprecated helper supplies DataBindingUtil's default component and forwards to a deprecated
 * overload. That overload hands the layout id to ViewDataBinding and casts the result back to this
 * type. DialogGoSignInBindingImpl resolves the views and fills these fields.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public abstract class DialogGoSignInBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBtn;

  @NonNull
  public final ConstraintLayout clCenter;

  @NonNull
  public final ImageView ivBtn;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPanel;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvCongratulations;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives views already resolved by a subclass and stores them; _localFieldCount is forwarded
   * to ViewDataBinding unchanged.
   */
  public DialogGoSignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBtn, ConstraintLayout clCenter, ImageView ivBtn, ImageView ivClose,
      ImageView ivPanel, TextView tvBtn, TextView tvCongratulations, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBtn = clBtn;
    this.clCenter = clCenter;
    this.ivBtn = ivBtn;
    this.ivClose = ivClose;
    this.ivPanel = ivPanel;
    this.tvBtn = tvBtn;
    this.tvCongratulations = tvCongratulations;
    this.tvTitle = tvTitle;
  }

  public static DialogGoSignInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogGoSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGoSignInBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from dialog_go_sign_in, since that layout
    // id is what selects the binding class.
    return (DialogGoSignInBinding)bind(component, view, R.layout.dialog_go_sign_in);
  }

  @Deprecated
  @NonNull
  public static DialogGoSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The caller's root and attachToRoot are passed through, so attaching is left to the inflater.
    return (DialogGoSignInBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_go_sign_in, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGoSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGoSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attach, so the root gets no layout params from a container.
    return (DialogGoSignInBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_go_sign_in, null, false, component);
  }
}
