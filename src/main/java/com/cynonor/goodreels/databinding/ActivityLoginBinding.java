/*
 * Declares the typed view handles and the model slot for the login layout, plus the static entry
 * points that produce them. The inflate methods build the layout from a LayoutInflater and bind
 * it, while bind attaches to a view tree that is already inflated. Every path without a component
 * argument forwards to its deprecated twin with DataBindingUtil.getDefaultComponent(). The
 * concrete subclass fills the final fields through the protected constructor and decides what
 * setLoginViewModel does.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

/**
 * Binding for R.layout.activity_login. Each final field is a view from that layout, set once in the
 * constructor.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imageLogoBg;

  @NonNull
  public final android.widget.ImageView ivLeft;

  @NonNull
  public final android.widget.TextView loginEmail;

  @NonNull
  public final android.widget.LinearLayout loginFb;

  @NonNull
  public final android.widget.LinearLayout loginGoogle;

  @NonNull
  public final android.widget.TextView loginSkip;

  @NonNull
  public final android.widget.TextView textviewLoginWay2;

  @NonNull
  public final android.widget.TextView textviewLoginWay3;

  @NonNull
  public final android.widget.TextView tvLogoTitleSub;

  @NonNull
  public final android.widget.TextView tvTerms;

  /**
   * Written only by the subclass's setter. getLoginViewModel returns it unchanged, so it is null
   * until a model is set.
   */
  @Bindable
  protected com.cynonor.goodreels.viewmodels.LoginViewModel mLoginViewModel;

  /**
   * Views arrive in the subclass's slot order and are stored unchanged; _localFieldCount is passed
   * straight to ViewDataBinding.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imageLogoBg, android.widget.ImageView ivLeft, android.widget.TextView loginEmail, android.widget.LinearLayout loginFb, android.widget.LinearLayout loginGoogle, android.widget.TextView loginSkip, android.widget.TextView textviewLoginWay2, android.widget.TextView textviewLoginWay3, android.widget.TextView tvLogoTitleSub, android.widget.TextView tvTerms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageLogoBg = imageLogoBg;
    this.ivLeft = ivLeft;
    this.loginEmail = loginEmail;
    this.loginFb = loginFb;
    this.loginGoogle = loginGoogle;
    this.loginSkip = loginSkip;
    this.textviewLoginWay2 = textviewLoginWay2;
    this.textviewLoginWay3 = textviewLoginWay3;
    this.tvLogoTitleSub = tvLogoTitleSub;
    this.tvTerms = tvTerms;
  }

  /**
   * Implementations receive the cast value from setVariable as well, so null must be accepted.
   */
  public abstract void setLoginViewModel(@Nullable com.cynonor.goodreels.viewmodels.LoginViewModel loginViewModel);

  @Nullable
  public com.cynonor.goodreels.viewmodels.LoginViewModel getLoginViewModel() {
    return mLoginViewModel;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes whatever component DataBindingUtil currently holds as its default, so callers need not
    // pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Parent and attachToRoot go straight through, so with attachToRoot true the new root view is
    // added to root.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated root is not attached and its layout params are not resolved
    // against any container.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding the library builds for this view and the login layout id, cast to
    // ActivityLoginBinding.
    return (ActivityLoginBinding) bind(component, view, R.layout.activity_login);
  }
}
