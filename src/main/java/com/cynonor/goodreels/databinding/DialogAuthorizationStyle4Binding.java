/*
 * Declares the typed view fields of the dialog_authorization_style4 layout and the static
 * factories that produce a binding through ViewDataBinding. Each overload without a component
 * substitutes DataBindingUtil.getDefaultComponent() and delegates to its deprecated counterpart.
 * Those counterparts are the only ones that call the library, passing the style4 layout ID.
 * DialogAuthorizationStyle4BindingImpl subclasses this class and fills the eight fields from the
 * inflated views.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lihang.ShadowLayout;
import com.cynonor.goodreels.R;

public abstract class DialogAuthorizationStyle4Binding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView dialogTip1;

  @NonNull
  public final TextView dialogTip2;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final ShadowLayout shadowlayout2;

  /**
   * Public for the subclass, which passes the views it mapped and a local field count of 0.
   */
  public DialogAuthorizationStyle4Binding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancel, TextView confirmText, TextView dialogTip1,
      TextView dialogTip2, TextView dialogTitle, LinearLayout llContent,
      LottieAnimationView lottieView, ShadowLayout shadowlayout2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirmText = confirmText;
    this.dialogTip1 = dialogTip1;
    this.dialogTip2 = dialogTip2;
    this.dialogTitle = dialogTitle;
    this.llContent = llContent;
    this.lottieView = lottieView;
    this.shadowlayout2 = shadowlayout2;
  }

  @NonNull
  public static DialogAuthorizationStyle4Binding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component and inflates with no parent container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAuthorizationStyle4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attach set to false, the result is detached and its root gets no parent
    // LayoutParams.
    return ViewDataBinding.<DialogAuthorizationStyle4Binding>inflateInternal(inflater, R.layout.dialog_authorization_style4, null, false, component);
  }

  @NonNull
  public static DialogAuthorizationStyle4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the caller's root and attach choice together with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAuthorizationStyle4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The style4 layout ID passed here decides which layout the library inflates and binds.
    return ViewDataBinding.<DialogAuthorizationStyle4Binding>inflateInternal(inflater, R.layout.dialog_authorization_style4, root, attachToRoot, component);
  }

  public static DialogAuthorizationStyle4Binding bind(@NonNull View view) {
    // Uses the default component, for a tree that has already been inflated from
    // dialog_authorization_style4.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAuthorizationStyle4Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of the inherited bind is cast to this type, so the view passed in has to come
    // from the style4 layout.
    return (DialogAuthorizationStyle4Binding)bind(component, view, R.layout.dialog_authorization_style4);
  }
}
