/*
 * Declares the typed handle for the view_store_category layout, with two public views, category
 * and relCategoryArrow, set once through the constructor. Static factories either inflate that
 * layout or attach to a view that is already inflated. The shorter overloads fill in
 * DataBindingUtil's default component and then reach ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, which build the concrete binding for R.layout.view_store_category.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public abstract class ViewStoreCategoryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout category;

  @NonNull
  public final RelativeLayout relCategoryArrow;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The views arrive
   * already found and are stored without a null check.
   */
  public ViewStoreCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout category, RelativeLayout relCategoryArrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.category = category;
    this.relCategoryArrow = relCategoryArrow;
  }

  @NonNull
  public static ViewStoreCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated detached, so the root's layout attributes are not
    // turned into layout params for any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewStoreCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewStoreCategoryBinding>inflateInternal(inflater, R.layout.view_store_category, null, false, component);
  }

  @NonNull
  public static ViewStoreCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params for the inflated root even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewStoreCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewStoreCategoryBinding>inflateInternal(inflater, R.layout.view_store_category, root, attachToRoot, component);
  }

  public static ViewStoreCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewStoreCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Unlike inflate, this expects the views to exist already; the cast relies on the lookup for
    // R.layout.view_store_category returning this type.
    return (ViewStoreCategoryBinding)bind(component, view, R.layout.view_store_category);
  }
}
