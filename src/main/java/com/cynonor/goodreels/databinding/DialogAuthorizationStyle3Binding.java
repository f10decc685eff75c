/*
 * Declares the typed view fields of the dialog_authorization_style3 layout for the data binding
 * library, together with static factories that create a binding. Every inflate and bind overload
 * that takes no component fills in DataBindingUtil.getDefaultComponent() and forwards to the
 * deprecated overload that takes one. Only those deprecated overloads call into ViewDataBinding,
 * and they pass this layout's ID so the library knows which binding to build.
 * DialogAuthorizationStyle3BindingImpl extends this class and supplies the views through the
 * constructor.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.cynonor.goodreels.R;

public abstract class DialogAuthorizationStyle3Binding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView dialogTip1;

  @NonNull
  public final TextView dialogTip2;

  @NonNull
  public final TextView dialogTip3;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView favorite;

  @NonNull
  public final ImageView imgNotificationBg;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView notification;

  @NonNull
  public final ShadowLayout shadowlayout2;

  @NonNull
  public final TextView time;

  /**
   * Public so that a subclass can pass in views it has already looked up. _localFieldCount is the
   * number of observable fields the binding tracks; DialogAuthorizationStyle3BindingImpl passes 0.
   */
  public DialogAuthorizationStyle3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, TextView confirm, TextView dialogTip1, TextView dialogTip2,
      TextView dialogTip3, TextView dialogTitle, TextView favorite, ImageView imgNotificationBg,
      LinearLayout llContent, TextView notification, ShadowLayout shadowlayout2, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
    this.dialogTip1 = dialogTip1;
    this.dialogTip2 = dialogTip2;
    this.dialogTip3 = dialogTip3;
    this.dialogTitle = dialogTitle;
    this.favorite = favorite;
    this.imgNotificationBg = imgNotificationBg;
    this.llContent = llContent;
    this.notification = notification;
    this.shadowlayout2 = shadowlayout2;
    this.time = time;
  }

  @NonNull
  public static DialogAuthorizationStyle3Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, so callers do not have to supply one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAuthorizationStyle3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and attach set to false, so the caller must add the returned root
    // view to a container itself.
    return ViewDataBinding.<DialogAuthorizationStyle3Binding>inflateInternal(inflater, R.layout.dialog_authorization_style3, null, false, component);
  }

  @NonNull
  public static DialogAuthorizationStyle3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attach choice and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAuthorizationStyle3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID passed here is what ties this call to dialog_authorization_style3 rather than
    // to any other layout.
    return ViewDataBinding.<DialogAuthorizationStyle3Binding>inflateInternal(inflater, R.layout.dialog_authorization_style3, root, attachToRoot, component);
  }

  public static DialogAuthorizationStyle3Binding bind(@NonNull View view) {
    // Uses the default component, for a view tree that has already been inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAuthorizationStyle3Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind takes the component, the view and the layout ID. Its result is cast to
    // this type, so the view has to come from dialog_authorization_style3.
    return (DialogAuthorizationStyle3Binding)bind(component, view, R.layout.dialog_authorization_style3);
  }
}
