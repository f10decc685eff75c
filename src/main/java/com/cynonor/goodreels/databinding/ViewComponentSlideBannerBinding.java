/*
 * Wraps the view_component_slide_banner layout, whose only exposed view is a Banner from the
 * pager2banner library. The class offers static inflate and bind methods that route through
 * ViewDataBinding with that layout id. The overloads without a component pass DataBindingUtil's
 * default component on to the deprecated overloads that take one. A concrete subclass finds the
 * Banner and passes it to the constructor, which stores it in the banner field for callers.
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
import com.to.aboomy.pager2banner.Banner;

public abstract class ViewComponentSlideBannerBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the subclass passes 0
   * because this layout observes nothing.
   */
  public ViewComponentSlideBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Banner banner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
  }

  @NonNull
  public static ViewComponentSlideBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewComponentSlideBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the banner layout is added to root at once; with false, root only
    // lends layout parameters.
    return ViewDataBinding.<ViewComponentSlideBannerBinding>inflateInternal(inflater, R.layout.view_component_slide_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ViewComponentSlideBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewComponentSlideBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated RelativeLayout is returned detached for the caller to
    // add.
    return ViewDataBinding.<ViewComponentSlideBannerBinding>inflateInternal(inflater, R.layout.view_component_slide_banner, null, false, component);
  }

  public static ViewComponentSlideBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewComponentSlideBannerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view tree from view_component_slide_banner without inflating it again.
    return (ViewComponentSlideBannerBinding)bind(component, view, R.layout.view_component_slide_banner);
  }
}
