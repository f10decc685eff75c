/*
 * Gives typed access to the five views of the fragment_web layout and holds a bindable
 * WebViewModel. Instances come from the static inflate or bind methods, which always return a
 * subclass, because the model setter has no body here.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.LollipopFixedWebView;
import com.cynonor.goodreels.view.StatusView;
import com.cynonor.goodreels.viewmodels.WebViewModel;

/**
 * Abstract because setWebViewModel is implemented in a subclass.
 */
public abstract class FragmentWebBinding extends ViewDataBinding {
  /**
   * The view fields are final, set only in the constructor, and never reassigned.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final LollipopFixedWebView webView;

  @NonNull
  public final FrameLayout webViewContainer;

  @Bindable
  protected WebViewModel mWebViewModel;

  /**
   * The constructor only stores the views; its parameters follow the field order.
   */
  public FragmentWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llRoot, ProgressBar progressBar, StatusView statusView,
      LollipopFixedWebView webView, FrameLayout webViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRoot = llRoot;
    this.progressBar = progressBar;
    this.statusView = statusView;
    this.webView = webView;
    this.webViewContainer = webViewContainer;
  }

  /**
   * The annotation allows null.
   */
  public abstract void setWebViewModel(@Nullable WebViewModel webViewModel);

  @Nullable
  public WebViewModel getWebViewModel() {
    return mWebViewModel;
  }

  /**
   * Uses the default DataBindingComponent and follows LayoutInflater's rules for root and
   * attachToRoot.
   */
  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit-component variant that the three-argument overload delegates to.
    return ViewDataBinding.<FragmentWebBinding>inflateInternal(inflater, R.layout.fragment_web, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWebBinding>inflateInternal(inflater, R.layout.fragment_web, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_web instead of inflating a new one.
   */
  public static FragmentWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of fragment_web.
    return (FragmentWebBinding)bind(component, view, R.layout.fragment_web);
  }
}
