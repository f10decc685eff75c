/*
 * Declares a data-binding holder for the view_count_down_time_free_book layout that exposes seven
 * TextViews as final fields and offers static factories to create it. The bind factories wrap a
 * view that is already inflated, and the inflate factories inflate the layout themselves. Each
 * short overload supplies DataBindingUtil's default component and delegates to a deprecated
 * overload. That overload passes this layout id to ViewDataBinding's bind or inflateInternal and
 * casts the result to this type.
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

import com.cynonor.goodreels.R;

public abstract class ViewCountDownTimeFreeBookBinding extends ViewDataBinding {
  @NonNull
  public final TextView limiteDay;

  @NonNull
  public final TextView limiteDayTip;

  @NonNull
  public final TextView limiteHours;

  @NonNull
  public final TextView limiteHoursTip;

  @NonNull
  public final TextView limiteMils;

  @NonNull
  public final TextView limiteMilsTip;

  @NonNull
  public final TextView limiteMin;

  /**
   * Called by the concrete subclass after it has located the views. The local field count goes to
   * ViewDataBinding, and each view argument is stored in the field of the same name, so the
   * argument order must match the subclass's call.
   */
  public ViewCountDownTimeFreeBookBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView limiteDay, TextView limiteDayTip, TextView limiteHours,
      TextView limiteHoursTip, TextView limiteMils, TextView limiteMilsTip, TextView limiteMin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.limiteDay = limiteDay;
    this.limiteDayTip = limiteDayTip;
    this.limiteHours = limiteHours;
    this.limiteHoursTip = limiteHoursTip;
    this.limiteMils = limiteMils;
    this.limiteMilsTip = limiteMilsTip;
    this.limiteMin = limiteMin;
  }

  public static ViewCountDownTimeFreeBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewCountDownTimeFreeBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCountDownTimeFreeBookBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewCountDownTimeFreeBookBinding)bind(component, view, R.layout.view_count_down_time_free_book);
  }

  @Deprecated
  @NonNull
  public static ViewCountDownTimeFreeBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewCountDownTimeFreeBookBinding)inflateInternal(inflater, R.layout.view_count_down_time_free_book, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the returned root has no parent layout
   * params until it is added to a container.
   */
  @NonNull
  public static ViewCountDownTimeFreeBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCountDownTimeFreeBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewCountDownTimeFreeBookBinding)inflateInternal(inflater, R.layout.view_count_down_time_free_book, null, false, component);
  }
}
