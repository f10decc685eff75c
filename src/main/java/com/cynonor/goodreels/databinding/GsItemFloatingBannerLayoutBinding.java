/*
 * Abstract data-binding holder for the floating banner item layout, exposing its Banner pager and
 * DashPointView dot indicator as final fields that are set once in the constructor. Every static
 * bind and inflate overload funnels into ViewDataBinding's bind or inflateInternal with the
 * gs_item_floating_banner_layout resource. The framework builds the concrete binding registered
 * for that layout, and the result is cast back to this type. Overloads without a component
 * argument supply DataBindingUtil's default component in its place.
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
import com.cynonor.goodreels.view.wallet.DashPointView;
import com.to.aboomy.pager2banner.Banner;

public abstract class GsItemFloatingBannerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Banner bannerTop;

  @NonNull
  public final DashPointView indicatorView;

  /**
   * Meant for the concrete subclass, which finds the two views in the inflated tree before calling
   * it; _localFieldCount goes to ViewDataBinding as the number of observable fields it tracks.
   */
  public GsItemFloatingBannerLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Banner bannerTop, DashPointView indicatorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerTop = bannerTop;
    this.indicatorView = indicatorView;
  }

  public static GsItemFloatingBannerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GsItemFloatingBannerLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (GsItemFloatingBannerLayoutBinding)bind(component, view, R.layout.gs_item_floating_banner_layout);
  }

  @NonNull
  public static GsItemFloatingBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GsItemFloatingBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GsItemFloatingBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (GsItemFloatingBannerLayoutBinding)inflateInternal(inflater, R.layout.gs_item_floating_banner_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GsItemFloatingBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // container.
    return (GsItemFloatingBannerLayoutBinding)inflateInternal(inflater, R.layout.gs_item_floating_banner_layout, null, false, component);
  }
}
