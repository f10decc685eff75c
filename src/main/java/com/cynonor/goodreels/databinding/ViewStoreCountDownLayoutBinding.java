/*
 * Typed handle for view_store_count_down_layout, exposing two LinearLayouts and nine TextViews.
 * The constructor stores these eleven views in final fields that never change after construction.
 * The static factories inflate the layout or bind an existing view, and the non-deprecated
 * overloads supply DataBindingUtil's default component. The root view is not among these fields;
 * callers reach it through getRoot().
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public abstract class ViewStoreCountDownLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llStoreBannerLayout;

  @NonNull
  public final LinearLayout llStoreComeSoon;

  @NonNull
  public final TextView tvComeSoon;

  @NonNull
  public final TextView tvComingIn;

  @NonNull
  public final TextView tvMyList;

  @NonNull
  public final TextView tvTimeDay;

  @NonNull
  public final TextView tvTimeDayLabel;

  @NonNull
  public final TextView tvTimeHour;

  @NonNull
  public final TextView tvTimeHourLabel;

  @NonNull
  public final TextView tvTimeMin;

  @NonNull
  public final TextView tvTimeMinLabel;

  /**
   * Parameters are in alphabetical order of field name. The subclass must pass its views in this
   * order, which differs from the slot order of its array.
   */
  public ViewStoreCountDownLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llStoreBannerLayout, LinearLayout llStoreComeSoon,
      TextView tvComeSoon, TextView tvComingIn, TextView tvMyList, TextView tvTimeDay,
      TextView tvTimeDayLabel, TextView tvTimeHour, TextView tvTimeHourLabel, TextView tvTimeMin,
      TextView tvTimeMinLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llStoreBannerLayout = llStoreBannerLayout;
    this.llStoreComeSoon = llStoreComeSoon;
    this.tvComeSoon = tvComeSoon;
    this.tvComingIn = tvComingIn;
    this.tvMyList = tvMyList;
    this.tvTimeDay = tvTimeDay;
    this.tvTimeDayLabel = tvTimeDayLabel;
    this.tvTimeHour = tvTimeHour;
    this.tvTimeHourLabel = tvTimeHourLabel;
    this.tvTimeMin = tvTimeMin;
    this.tvTimeMinLabel = tvTimeMinLabel;
  }

  @NonNull
  public static ViewStoreCountDownLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned hierarchy is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewStoreCountDownLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates R.layout.view_store_count_down_layout and returns the concrete
    // binding for it; the type argument only fixes the return type.
    return ViewDataBinding.<ViewStoreCountDownLayoutBinding>inflateInternal(inflater, R.layout.view_store_count_down_layout, null, false, component);
  }

  @NonNull
  public static ViewStoreCountDownLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives layout params to the inflated root even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewStoreCountDownLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewStoreCountDownLayoutBinding>inflateInternal(inflater, R.layout.view_store_count_down_layout, root, attachToRoot, component);
  }

  public static ViewStoreCountDownLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewStoreCountDownLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast expects the lookup for this layout
    // id to yield this type.
    return (ViewStoreCountDownLayoutBinding)bind(component, view, R.layout.view_store_count_down_layout);
  }
}
