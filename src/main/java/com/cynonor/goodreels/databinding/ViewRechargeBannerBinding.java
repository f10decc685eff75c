/*
 * Gives typed access to three views of the view_recharge_banner layout: a RecyclerView, a
 * SmartViewPager and a TextView. Instances come either from inflating that layout or from binding
 * a view already inflated from it. Each inflate and bind overload without a component argument
 * looks up DataBindingUtil's default component. It then forwards to its deprecated counterpart,
 * which does the work through ViewDataBinding.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.SmartViewPager;

public abstract class ViewRechargeBannerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView bannerStyle2;

  @NonNull
  public final SmartViewPager bannerViewPager;

  @NonNull
  public final TextView emailTitle;

  /**
   * Stores the three child views handed in by a subclass, and passes _localFieldCount unchanged to
   * ViewDataBinding.
   */
  public ViewRechargeBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView bannerStyle2, SmartViewPager bannerViewPager, TextView emailTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerStyle2 = bannerStyle2;
    this.bannerViewPager = bannerViewPager;
    this.emailTitle = emailTitle;
  }

  @NonNull
  public static ViewRechargeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRechargeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is optional; when it is given but attachToRoot is false, it only supplies layout
    // parameters and the inflated view is not added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_recharge_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRechargeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRechargeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root carries no parent layout
    // parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_recharge_banner, null, false, component);
  }

  public static ViewRechargeBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRechargeBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the view, and the cast relies
    // on the view having been inflated from view_recharge_banner.
    return (ViewRechargeBannerBinding)bind(component, view, R.layout.view_recharge_banner);
  }
}
