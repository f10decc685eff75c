/*
 * Declares the typed view fields of the dialog_authorization_style5 layout and the static
 * factories that build a binding through ViewDataBinding. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated versions, which are the only ones
 * that call the library, using the style5 layout ID. In this layout cancel is an ImageView and
 * llContent is a ConstraintLayout, so code that treats these like the same-named TextView and
 * LinearLayout fields in style3 and style4 will not compile.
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

import com.airbnb.lottie.LottieAnimationView;
import com.lihang.ShadowLayout;
import com.cynonor.goodreels.R;

public abstract class DialogAuthorizationStyle5Binding extends ViewDataBinding {
  @NonNull
  public final ImageView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView dialogSubTitle;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final ShadowLayout shadowlayout2;

  /**
   * Public for DialogAuthorizationStyle5BindingImpl, which supplies the mapped views and a local
   * field count of 0.
   */
  public DialogAuthorizationStyle5Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView cancel, TextView confirm, TextView dialogSubTitle,
      TextView dialogTitle, ImageView imgBg, ConstraintLayout llContent,
      LottieAnimationView lottieView, ShadowLayout shadowlayout2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
    this.dialogSubTitle = dialogSubTitle;
    this.dialogTitle = dialogTitle;
    this.imgBg = imgBg;
    this.llContent = llContent;
    this.lottieView = lottieView;
    this.shadowlayout2 = shadowlayout2;
  }

  @NonNull
  public static DialogAuthorizationStyle5Binding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default component and inflates without a parent container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAuthorizationStyle5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach set to false returns a detached tree that the caller must add to a
    // container itself.
    return ViewDataBinding.<DialogAuthorizationStyle5Binding>inflateInternal(inflater, R.layout.dialog_authorization_style5, null, false, component);
  }

  @NonNull
  public static DialogAuthorizationStyle5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's root and attach choice on unchanged, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAuthorizationStyle5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The style5 layout ID passed here selects which layout is inflated and bound.
    return ViewDataBinding.<DialogAuthorizationStyle5Binding>inflateInternal(inflater, R.layout.dialog_authorization_style5, root, attachToRoot, component);
  }

  public static DialogAuthorizationStyle5Binding bind(@NonNull View view) {
    // Uses the default component, for a tree already inflated from dialog_authorization_style5.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAuthorizationStyle5Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view must come from the style5 layout.
    return (DialogAuthorizationStyle5Binding)bind(component, view, R.layout.dialog_authorization_style5);
  }
}
