/*
 * Binding for view_book_banner_layout that exposes a Banner pager, a DashPointView indicator and a
 * CardView. Static inflate overloads call ViewDataBinding.inflateInternal with the layout id, and
 * bind overloads wrap an existing view. The overloads without a component argument fill in
 * DataBindingUtil's default component. ViewBookBannerLayoutBindingImpl fills the three fields from
 * the inflated tree.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.wallet.DashPointView;
import com.to.aboomy.pager2banner.Banner;

/**
 * The fields are final, so a binding keeps the same three views for its lifetime.
 */
public abstract class ViewBookBannerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Banner bannerTop;

  @NonNull
  public final DashPointView indicatorView;

  @NonNull
  public final CardView mCardView;

  /**
   * The Impl's casts follow the parameter order: Banner, then indicator, then CardView.
   */
  public ViewBookBannerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner bannerTop, DashPointView indicatorView, CardView mCardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerTop = bannerTop;
    this.indicatorView = indicatorView;
    this.mCardView = mCardView;
  }

  @NonNull
  public static ViewBookBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewBookBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attach set to false.
    return ViewDataBinding.<ViewBookBannerLayoutBinding>inflateInternal(inflater, R.layout.view_book_banner_layout, null, false, component);
  }

  @NonNull
  public static ViewBookBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewBookBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root and attachToRoot pass through unchanged; a null root means no parent is used.
    return ViewDataBinding.<ViewBookBannerLayoutBinding>inflateInternal(inflater, R.layout.view_book_banner_layout, root, attachToRoot, component);
  }

  public static ViewBookBannerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBookBannerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for view under this layout id.
    return (ViewBookBannerLayoutBinding)bind(component, view, R.layout.view_book_banner_layout);
  }
}
