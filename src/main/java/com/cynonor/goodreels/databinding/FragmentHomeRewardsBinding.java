/*
 * Exposes the six views of fragment_home_rewards, among them a web view, its container, a progress
 * bar and a loading layout, plus a slot for a HomeRewardsViewModel. All inflate and bind overloads
 * end in ViewDataBinding's inflateInternal or bind with this layout id. The overloads without a
 * component fill in DataBindingUtil's default. A subclass supplies the views through the protected
 * constructor and writes the model field through its setter implementation. The getter only reads
 * that field back.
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
 * Binding for R.layout.fragment_home_rewards. Each final field is a view from that layout, set once in the
 * constructor.
 */
public abstract class FragmentHomeRewardsBinding extends ViewDataBinding {
  @NonNull
  public final com.cynonor.goodreels.view.LollipopFixedWebView commonWeb;

  @NonNull
  public final android.widget.LinearLayout loadingLayout;

  @NonNull
  public final com.cynonor.goodreels.view.LoadingCenterView loadingView;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final com.cynonor.goodreels.view.StatusView statusView;

  @NonNull
  public final android.widget.FrameLayout webContainer;

  /**
   * Null until the subclass setter runs. The getter returns whatever was last stored, including
   * null.
   */
  @Bindable
  protected com.cynonor.goodreels.viewmodels.HomeRewardsViewModel mHomeRewardsViewModel;

  /**
   * The argument order must match the order in which the subclass casts its mapped views. Swapping
   * two arguments of different view types makes that cast fail at construction.
   */
  protected FragmentHomeRewardsBinding(Object _bindingComponent, View _root, int _localFieldCount, com.cynonor.goodreels.view.LollipopFixedWebView commonWeb, android.widget.LinearLayout loadingLayout, com.cynonor.goodreels.view.LoadingCenterView loadingView, android.widget.ProgressBar progressBar, com.cynonor.goodreels.view.StatusView statusView, android.widget.FrameLayout webContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonWeb = commonWeb;
    this.loadingLayout = loadingLayout;
    this.loadingView = loadingView;
    this.progressBar = progressBar;
    this.statusView = statusView;
    this.webContainer = webContainer;
  }

  /**
   * Left abstract so the concrete binding controls what, if anything, happens beyond storing the
   * model.
   */
  public abstract void setHomeRewardsViewModel(@Nullable com.cynonor.goodreels.viewmodels.HomeRewardsViewModel homeRewardsViewModel);

  @Nullable
  public com.cynonor.goodreels.viewmodels.HomeRewardsViewModel getHomeRewardsViewModel() {
    return mHomeRewardsViewModel;
  }

  /**
   * Passing root with attachToRoot false still lets the inflated root take its layout params from
   * that parent without being added to it.
   */
  @NonNull
  public static FragmentHomeRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeRewardsBinding>inflateInternal(inflater, R.layout.fragment_home_rewards, root, attachToRoot, component);
  }

  /**
   * Same as inflating with a null parent and attachToRoot false, so the returned root is detached.
   */
  @NonNull
  public static FragmentHomeRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeRewardsBinding>inflateInternal(inflater, R.layout.fragment_home_rewards, null, false, component);
  }

  /**
   * For a view already inflated from fragment_home_rewards, for example inside a recycled
   * container.
   */
  public static FragmentHomeRewardsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeRewardsBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the ViewDataBinding returned for this layout id to this type.
    return (FragmentHomeRewardsBinding) bind(component, view, R.layout.fragment_home_rewards);
  }
}
