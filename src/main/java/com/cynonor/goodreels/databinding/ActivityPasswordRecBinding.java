/*
 * Holds typed references to the views of the activity_password_rec layout and a bindable
 * PasswordViewModel, built on the data binding library's ViewDataBinding. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with that layout id. Each bind overload casts what
 * ViewDataBinding.bind returns for an existing view. Overloads with no component argument pass
 * DataBindingUtil.getDefaultComponent(). A subclass finds the views, hands them to the
 * constructor, and supplies setPasswordViewModel.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.CommonLoading;
import com.cynonor.goodreels.viewmodels.PasswordViewModel;

public abstract class ActivityPasswordRecBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final EditText emailEditPw;

  @NonNull
  public final LinearLayout emailInputPw;

  @NonNull
  public final ImageView icCommonClose;

  @NonNull
  public final Button pwBtn;

  @NonNull
  public final CommonLoading pwLoading;

  @NonNull
  public final TextView pwTitle;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEmailTip;

  @NonNull
  public final View viewLine;

  /**
   * Backing field for the view model variable. It is protected so the subclass setter can write
   * it, and it stays null until a setter call supplies a value.
   */
  @Bindable
  protected PasswordViewModel mPasswordViewModel;

  /**
   * Views are stored exactly as passed, in this fixed order, so a subclass must put each one in
   * its matching position. _localFieldCount goes to ViewDataBinding as the number of observed
   * fields.
   */
  public ActivityPasswordRecBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, EditText emailEditPw, LinearLayout emailInputPw,
      ImageView icCommonClose, Button pwBtn, CommonLoading pwLoading, TextView pwTitle,
      TextView tvEmail, TextView tvEmailTip, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.emailEditPw = emailEditPw;
    this.emailInputPw = emailInputPw;
    this.icCommonClose = icCommonClose;
    this.pwBtn = pwBtn;
    this.pwLoading = pwLoading;
    this.pwTitle = pwTitle;
    this.tvEmail = tvEmail;
    this.tvEmailTip = tvEmailTip;
    this.viewLine = viewLine;
  }

  public abstract void setPasswordViewModel(@Nullable PasswordViewModel passwordViewModel);

  @Nullable
  public PasswordViewModel getPasswordViewModel() {
    return mPasswordViewModel;
  }

  @NonNull
  public static ActivityPasswordRecBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, this goes through the component overload, which inflates with a null
    // root and attachToRoot false, so the caller must attach the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPasswordRecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPasswordRecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, root supplies layout parameters and becomes the parent only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityPasswordRecBinding>inflateInternal(inflater, R.layout.activity_password_rec, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPasswordRecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPasswordRecBinding>inflateInternal(inflater, R.layout.activity_password_rec, null, false, component);
  }

  public static ActivityPasswordRecBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPasswordRecBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout, because the cast assumes the library builds this class
    // for this layout id.
    return (ActivityPasswordRecBinding)bind(component, view, R.layout.activity_password_rec);
  }
}
