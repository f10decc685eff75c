/*
 * Declares the typed views of the video ad layout, a slot for its view model, and the static
 * factories that build a binding for it. The inflate overloads create the view tree through
 * inflateInternal with R.layout.fragment_video_ad, and bind attaches a binding to a view that is
 * already inflated. The overloads that lack a component use the default one. Subclasses provide
 * setVideoAdViewModel and must pass the views in constructor order.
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
 * Binding for R.layout.fragment_video_ad. Each final field is a view from that layout, set once in the
 * constructor.
 */
public abstract class FragmentVideoAdBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout adContentLayout;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView adScroll;

  @NonNull
  public final android.widget.ImageView imgClose;

  @NonNull
  public final android.widget.LinearLayout llAdLayout;

  @NonNull
  public final android.widget.TextView tvAdLoading;

  @NonNull
  public final android.widget.TextView tvCountDown;

  @NonNull
  public final android.widget.TextView tvNoAd;

  @Bindable
  protected com.cynonor.goodreels.viewmodels.skit.VideoAdViewModel mVideoAdViewModel;

  /**
   * tvAdLoading, tvCountDown and tvNoAd are all TextViews, so a caller that mixes up their order
   * still compiles but fills the wrong fields.
   */
  protected FragmentVideoAdBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout adContentLayout, com.airbnb.lottie.LottieAnimationView adScroll, android.widget.ImageView imgClose, android.widget.LinearLayout llAdLayout, android.widget.TextView tvAdLoading, android.widget.TextView tvCountDown, android.widget.TextView tvNoAd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContentLayout = adContentLayout;
    this.adScroll = adScroll;
    this.imgClose = imgClose;
    this.llAdLayout = llAdLayout;
    this.tvAdLoading = tvAdLoading;
    this.tvCountDown = tvCountDown;
    this.tvNoAd = tvNoAd;
  }

  public abstract void setVideoAdViewModel(@Nullable com.cynonor.goodreels.viewmodels.skit.VideoAdViewModel videoAdViewModel);

  @Nullable
  public com.cynonor.goodreels.viewmodels.skit.VideoAdViewModel getVideoAdViewModel() {
    return mVideoAdViewModel;
  }

  @NonNull
  public static FragmentVideoAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVideoAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoAdBinding>inflateInternal(inflater, R.layout.fragment_video_ad, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVideoAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the tree comes back without parent layout params.
    return ViewDataBinding.<FragmentVideoAdBinding>inflateInternal(inflater, R.layout.fragment_video_ad, null, false, component);
  }

  public static FragmentVideoAdBinding bind(@NonNull View view) {
    // Supplies the default component and defers to the deprecated two-argument overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoAdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if bind returns a binding of another type.
    return (FragmentVideoAdBinding) bind(component, view, R.layout.fragment_video_ad);
  }
}
