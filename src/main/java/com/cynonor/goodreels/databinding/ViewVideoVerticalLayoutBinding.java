/*
 * Exposes a RecyclerView and a TextView from R.layout.view_video_vertical_layout, with static
 * factories that inflate that layout or bind an existing view. Each short overload supplies
 * DataBindingUtil's default component and delegates to a deprecated form. That form calls
 * ViewDataBinding.inflateInternal or bind with this layout id.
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

public abstract class ViewVideoVerticalLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  public ViewVideoVerticalLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, TextView tvTitle) {
    // The base class records the component, root and field count before the two final fields are
    // set here once.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ViewVideoVerticalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false supplies layout params only; the caller adds the
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewVideoVerticalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null root, so nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewVideoVerticalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both root and component may be null.
    return ViewDataBinding.<ViewVideoVerticalLayoutBinding>inflateInternal(inflater, R.layout.view_video_vertical_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewVideoVerticalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewVideoVerticalLayoutBinding>inflateInternal(inflater, R.layout.view_video_vertical_layout, null, false, component);
  }

  public static ViewVideoVerticalLayoutBinding bind(@NonNull View view) {
    // Wraps an existing view tree from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewVideoVerticalLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the underlying bind returns a general binding type.
    return (ViewVideoVerticalLayoutBinding)bind(component, view, R.layout.view_video_vertical_layout);
  }
}
