/*
 * Offers two ways to get a typed holder for a title layout whose only named view is tvTitle:
 * inflate the layout, or attach to an existing view. All overloads reach
 * ViewDataBinding.inflateInternal or the base bind with R.layout.view_may_like_title_layout,
 * adding DataBindingUtil's default component when the caller gives none. A concrete subclass
 * passes the found TextView to the protected constructor.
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

/**
 * Binding for R.layout.view_may_like_title_layout. Each final field is a view from that layout, set once in the
 * constructor.
 */
public abstract class ViewMayLikeTitleLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * _localFieldCount is passed to the base class for observed fields.
   */
  protected ViewMayLikeTitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ViewMayLikeTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the non-deprecated path: it supplies the default component and forwards to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMayLikeTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout params and, when attachToRoot is true, is the parent the new view
    // joins.
    return ViewDataBinding.<ViewMayLikeTitleLayoutBinding>inflateInternal(inflater, R.layout.view_may_like_title_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMayLikeTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must add the returned root view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMayLikeTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With null and false, the root's layout_* attributes have no parent to apply to.
    return ViewDataBinding.<ViewMayLikeTitleLayoutBinding>inflateInternal(inflater, R.layout.view_may_like_title_layout, null, false, component);
  }

  public static ViewMayLikeTitleLayoutBinding bind(@NonNull View view) {
    // Use this on a view already inflated from view_may_like_title_layout to get its binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMayLikeTitleLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is this layout's root, so the base bind returns this layout's
    // binding.
    return (ViewMayLikeTitleLayoutBinding) bind(component, view, R.layout.view_may_like_title_layout);
  }
}
