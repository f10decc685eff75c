/*
 * Declares the typed view handles for the web layout and the static ways to obtain them; this
 * binding carries no model variable. inflate builds the layout and its binding from a
 * LayoutInflater, and bind wraps an existing tree. The overloads without a component forward to
 * the deprecated ones with DataBindingUtil.getDefaultComponent(). The four final fields are filled
 * once by the subclass through the protected constructor.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

/**
 * Binding for R.layout.activity_web. Each final field is a view from that layout, set once in the
 * constructor.
 */
public abstract class ActivityWebBinding extends ViewDataBinding {
  @NonNull
  public final com.cynonor.goodreels.view.LollipopFixedWebView commonWeb;

  @NonNull
  public final android.widget.LinearLayout llRoot;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final com.cynonor.goodreels.view.common.TitleCommonView reViewed;

  /**
   * Views are stored in the order the subclass passes them; _localFieldCount goes to
   * ViewDataBinding.
   */
  protected ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount, com.cynonor.goodreels.view.LollipopFixedWebView commonWeb, android.widget.LinearLayout llRoot, android.widget.ProgressBar progressBar, com.cynonor.goodreels.view.common.TitleCommonView reViewed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonWeb = commonWeb;
    this.llRoot = llRoot;
    this.progressBar = progressBar;
    this.reViewed = reViewed;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's current default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new root is added to the given parent.
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the result stays detached.
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, null, false, component);
  }

  public static ActivityWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the library's binding for this view and the web layout id, cast to
    // ActivityWebBinding.
    return (ActivityWebBinding) bind(component, view, R.layout.activity_web);
  }
}
