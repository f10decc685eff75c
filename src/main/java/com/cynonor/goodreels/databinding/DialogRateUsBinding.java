/*
 * Binds the dialog_rate_us layout to a rating bar, an edit text and four text views, with no
 * layout variables. The static bind and inflate overloads add DataBindingUtil's default component
 * when none is given, then reach ViewDataBinding. ViewDataBinding builds the concrete subclass,
 * and the result is cast back to this type.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public abstract class DialogRateUsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatRatingBar commentRatingBar;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView rateGn;

  @NonNull
  public final TextView rateLater;

  @NonNull
  public final TextView rateSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views arrive already found and cast by the subclass. The local field count is passed to the
   * base class to size its observable field tracking.
   */
  public DialogRateUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatRatingBar commentRatingBar, EditText editText, TextView rateGn, TextView rateLater,
      TextView rateSubmit, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentRatingBar = commentRatingBar;
    this.editText = editText;
    this.rateGn = rateGn;
    this.rateLater = rateLater;
    this.rateSubmit = rateSubmit;
    this.tvTitle = tvTitle;
  }

  public static DialogRateUsBinding bind(@NonNull View view) {
    // Uses the default component. The view passed must be the root of an inflated dialog_rate_us.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRateUsBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRateUsBinding)bind(component, view, R.layout.dialog_rate_us);
  }

  @NonNull
  public static DialogRateUsBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form: no parent and no attach, so the dialog root is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRateUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_rate_us and builds the binding for it in one step.
    return (DialogRateUsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_rate_us, null, false, component);
  }

  @NonNull
  public static DialogRateUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRateUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Attaching needs a non-null parent; with a null parent the root gets no parent layout params.
    return (DialogRateUsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_rate_us, parent, attachToParent, component);
  }
}
