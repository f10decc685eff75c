/*
 * Declares the data-binding base for the dialog_age_verification layout, holding nine typed child
 * views that a concrete subclass passes up through the constructor. The non-deprecated static
 * inflate and bind methods fill in DataBindingUtil's default component and delegate to the
 * deprecated overloads. Those overloads hand R.layout.dialog_age_verification to ViewDataBinding,
 * which produces the matching binding instance. No binding variables are declared, so the class
 * only exposes views.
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

public abstract class DialogAgeVerificationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bodyContainer;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ConstraintLayout privacyContainer;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvGoToGooglePlay;

  @NonNull
  public final TextView tvInfoIcon;

  @NonNull
  public final TextView tvNotNow;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is the number of observable fields the binding tracks. It is forwarded
   * unchanged to ViewDataBinding together with the component and the root.
   */
  public DialogAgeVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bodyContainer, ImageView ivHeader, ConstraintLayout privacyContainer,
      TextView tvDescription, TextView tvGoToGooglePlay, TextView tvInfoIcon, TextView tvNotNow,
      TextView tvPrivacy, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyContainer = bodyContainer;
    this.ivHeader = ivHeader;
    this.privacyContainer = privacyContainer;
    this.tvDescription = tvDescription;
    this.tvGoToGooglePlay = tvGoToGooglePlay;
    this.tvInfoIcon = tvInfoIcon;
    this.tvNotNow = tvNotNow;
    this.tvPrivacy = tvPrivacy;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogAgeVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAgeVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Unlike the inflate overloads, this carries no NonNull annotation; the work happens in the
   * two-argument bind below.
   */
  public static DialogAgeVerificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAgeVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates the layout and builds the binding for it; root may be null only
    // when attachToRoot is false.
    return ViewDataBinding.<DialogAgeVerificationBinding>inflateInternal(inflater, R.layout.dialog_age_verification, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogAgeVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAgeVerificationBinding>inflateInternal(inflater, R.layout.dialog_age_verification, null, false, component);
  }

  @Deprecated
  public static DialogAgeVerificationBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for the view using this layout id and returns a
    // ViewDataBinding, hence the cast to this type.
    return (DialogAgeVerificationBinding)bind(component, view, R.layout.dialog_age_verification);
  }
}
