/*
 * Declares the typed handle for view_new_book_banner_layout, holding a pager Banner and a
 * DashPointView as final fields set once in the constructor. Each inflate overload ends in
 * ViewDataBinding.inflateInternal, and each bind overload ends in ViewDataLinding's bind, both
 * with this layout id. Overloads without a component pass DataBindingUtil.getDefaultComponent(),
 * which may be null.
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

public abstract class ViewNewBookBannerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Banner bannerTop;

  @NonNull
  public final DashPointView indicatorView;

  public ViewNewBookBannerLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Banner bannerTop, DashPointView indicatorView) {
    // The base class gets the component, root and observed-field count before the two views are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerTop = bannerTop;
    this.indicatorView = indicatorView;
  }

  @NonNull
  public static ViewNewBookBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewNewBookBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNewBookBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With root null or attachToRoot false the inflated view is returned unattached.
    return ViewDataBinding.<ViewNewBookBannerLayoutBinding>inflateInternal(inflater, R.layout.view_new_book_banner_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewNewBookBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewNewBookBannerLayoutBinding>inflateInternal(inflater, R.layout.view_new_book_banner_layout, null, false, component);
  }

  public static ViewNewBookBannerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewNewBookBannerLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds when the view was inflated from view_new_book_banner_layout.
    return (ViewNewBookBannerLayoutBinding)bind(component, view, R.layout.view_new_book_banner_layout);
  }
}
