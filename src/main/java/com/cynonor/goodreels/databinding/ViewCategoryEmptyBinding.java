/*
 * Exposes the three views of the view_category_empty layout (one ImageView and two TextViews) as
 * typed fields, and offers static factories that either inflate that layout or attach to a view
 * already inflated from it. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.view_category_empty. The overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent().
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

public abstract class ViewCategoryEmptyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYouMightLike;

  /**
   * Receives views already looked up by a subclass and hands the component, root and count on
   * unchanged, so the subclass decides which view fills each field.
   */
  public ViewCategoryEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgIcon, TextView tvTitle, TextView tvYouMightLike) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIcon = imgIcon;
    this.tvTitle = tvTitle;
    this.tvYouMightLike = tvYouMightLike;
  }

  @NonNull
  public static ViewCategoryEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCategoryEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the layout to inflate, and root and attachToRoot pass straight through
    // to inflation.
    return ViewDataBinding.<ViewCategoryEmptyBinding>inflateInternal(inflater, R.layout.view_category_empty, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCategoryEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCategoryEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachToRoot, so the new view is not added to any parent.
    return ViewDataBinding.<ViewCategoryEmptyBinding>inflateInternal(inflater, R.layout.view_category_empty, null, false, component);
  }

  public static ViewCategoryEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCategoryEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the view_category_empty layout id, so view should be the root of that
    // layout before the result is cast.
    return (ViewCategoryEmptyBinding)bind(component, view, R.layout.view_category_empty);
  }
}
