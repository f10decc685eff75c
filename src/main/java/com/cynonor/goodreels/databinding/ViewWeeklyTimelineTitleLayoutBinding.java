/*
 * Declares the typed binding for view_weekly_timeline_title_layout, holding an icon and two text
 * views for date and year in public final fields that the constructor sets once. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * Object-component overloads. Those overloads call ViewDataBinding's bind or inflateInternal with
 * this layout's resource id and cast the result to this type.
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

public abstract class ViewWeeklyTimelineTitleLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvYear;

  /**
   * The subclass passes roots[0] as _root and supplies the views in icon, date, year order, which
   * matches its slots 1 to 3.
   */
  public ViewWeeklyTimelineTitleLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, TextView tvDate, TextView tvYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.tvDate = tvDate;
    this.tvYear = tvYear;
  }

  public static ViewWeeklyTimelineTitleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewWeeklyTimelineTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewWeeklyTimelineTitleLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes that the binding built for view_weekly_timeline_title_layout is of this
    // type, so the view must come from that layout.
    return (ViewWeeklyTimelineTitleLayoutBinding)bind(bindingComponent, view, R.layout.view_weekly_timeline_title_layout);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ViewWeeklyTimelineTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Root and attachToRoot are forwarded unchanged. When attachToRoot is false, the caller adds
    // the inflated view itself.
    return (ViewWeeklyTimelineTitleLayoutBinding)inflateInternal(inflater, R.layout.view_weekly_timeline_title_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewWeeklyTimelineTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ViewWeeklyTimelineTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached with no parent, leaving placement in a hierarchy to the caller.
    return (ViewWeeklyTimelineTitleLayoutBinding)inflateInternal(inflater, R.layout.view_weekly_timeline_title_layout, null, false, bindingComponent);
  }
}
