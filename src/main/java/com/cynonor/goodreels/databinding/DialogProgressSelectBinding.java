/*
 * Binds the dialog_progress_select layout to a close image and three text views, with no layout
 * variables. The inflate and bind factories route through ViewDataBinding, which builds the
 * concrete subclass; each result is cast to this type. The overloads without a component argument
 * supply DataBindingUtil's default component and delegate to the deprecated ones.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public abstract class DialogProgressSelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView tvLatest;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvProgressTitle;

  /**
   * Receives views the subclass has already located. The order of parameters differs from the
   * order of slots in the subclass, so the subclass matches each argument by view type and id
   * rather than by position.
   */
  public DialogProgressSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgClose, TextView tvLatest, TextView tvLike, TextView tvProgressTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.tvLatest = tvLatest;
    this.tvLike = tvLike;
    this.tvProgressTitle = tvProgressTitle;
  }

  public static DialogProgressSelectBinding bind(@NonNull View view) {
    // Looks up or creates a binding for a view inflated elsewhere; the view must come from
    // dialog_progress_select.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogProgressSelectBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogProgressSelectBinding)bind(component, view, R.layout.dialog_progress_select);
  }

  @NonNull
  public static DialogProgressSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogProgressSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root to a container
    // itself.
    return (DialogProgressSelectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_progress_select, null, false, component);
  }

  @NonNull
  public static DialogProgressSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogProgressSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the root is added to parent, so parent must then be non-null.
    return (DialogProgressSelectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_progress_select, parent, attachToParent, component);
  }
}
