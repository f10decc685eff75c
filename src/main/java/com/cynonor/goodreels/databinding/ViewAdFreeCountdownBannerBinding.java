/*
 * Exposes the icon, label and countdown views of the ad-free countdown banner layout and creates
 * bindings for it. The inflate overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and call their deprecated counterparts. Those pass
 * R.layout.view_ad_free_countdown_banner to ViewDataBinding.inflateInternal. Unlike the account
 * item binding, this class has no public field for the root container; the subclass keeps it
 * privately.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public abstract class ViewAdFreeCountdownBannerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgAdFreeIcon;

  @NonNull
  public final TextView tvAdFreeCountdown;

  @NonNull
  public final TextView tvAdFreeLabel;

  /**
   * Parameter order is icon, countdown, label, which differs from the slot numbers the subclass
   * uses, so each array slot must be passed to the matching parameter.
   */
  public ViewAdFreeCountdownBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgAdFreeIcon, TextView tvAdFreeCountdown,
      TextView tvAdFreeLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAdFreeIcon = imgAdFreeIcon;
    this.tvAdFreeCountdown = tvAdFreeCountdown;
    this.tvAdFreeLabel = tvAdFreeLabel;
  }

  /**
   * Uses a null parent and attachToRoot false, which leaves the caller to attach the root.
   */
  @NonNull
  public static ViewAdFreeCountdownBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewAdFreeCountdownBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewAdFreeCountdownBannerBinding>inflateInternal(inflater, R.layout.view_ad_free_countdown_banner, null, false, component);
  }

  @NonNull
  public static ViewAdFreeCountdownBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the parent only supplies layout parameters and
    // the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewAdFreeCountdownBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewAdFreeCountdownBannerBinding>inflateInternal(inflater, R.layout.view_ad_free_countdown_banner, root, attachToRoot, component);
  }

  public static ViewAdFreeCountdownBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAdFreeCountdownBannerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from view_ad_free_countdown_banner.
    return (ViewAdFreeCountdownBannerBinding)bind(component, view, R.layout.view_ad_free_countdown_banner);
  }
}
