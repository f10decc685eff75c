/*
 * Binds the layout_home_appbar layout to typed references for a CollapsingToolbarLayout, a
 * ConstraintLayout, a title TextView and a line view. The static inflate and bind overloads all
 * reach the data binding library with this layout's id, filling in DataBindingUtil's default
 * component when none is passed. A concrete subclass supplies the four views through the
 * constructor.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.cynonor.goodreels.R;

public abstract class LayoutHomeAppbarBinding extends ViewDataBinding {
  @NonNull
  public final CollapsingToolbarLayout ctlTitle;

  @NonNull
  public final ConstraintLayout layoutCustom;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * The concrete subclass calls this with the four views in alphabetical order of field name. The
   * local field count passes unchanged to ViewDataBinding.
   */
  public LayoutHomeAppbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CollapsingToolbarLayout ctlTitle, ConstraintLayout layoutCustom, TextView tvTitle,
      View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctlTitle = ctlTitle;
    this.layoutCustom = layoutCustom;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @NonNull
  public static LayoutHomeAppbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component and goes on to the form that inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutHomeAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutHomeAppbarBinding>inflateInternal(inflater, R.layout.layout_home_appbar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutHomeAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag leave the inflated view detached.
    return ViewDataBinding.<LayoutHomeAppbarBinding>inflateInternal(inflater, R.layout.layout_home_appbar, null, false, component);
  }

  public static LayoutHomeAppbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeAppbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The base ViewDataBinding returned by the library is cast to this layout's binding type.
    return (LayoutHomeAppbarBinding)bind(component, view, R.layout.layout_home_appbar);
  }
}
