/*
 * Exposes the adult tip layout's title row, tip text, cancel and confirm views and its content
 * container, and creates bindings for it. The inflate overloads without a component resolve
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones. Those call
 * ViewDataBinding.inflateInternal with R.layout.view_adult_tip_layout. bind turns a view already
 * inflated from that layout into this type. Here the root container is public, as viewContent.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public abstract class ViewAdultTipLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTipsContent;

  @NonNull
  public final ConstraintLayout viewContent;

  /**
   * All five views come from the subclass and are final, so callers may keep references to them
   * for the life of the binding.
   */
  public ViewAdultTipLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llTitleLayout, TextView tvCancel, TextView tvConfirm, TextView tvTipsContent,
      ConstraintLayout viewContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTitleLayout = llTitleLayout;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTipsContent = tvTipsContent;
    this.viewContent = viewContent;
  }

  /**
   * The parent is null and attachToRoot is false, so the returned root must be added to a
   * container by the caller.
   */
  @NonNull
  public static ViewAdultTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewAdultTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewAdultTipLayoutBinding>inflateInternal(inflater, R.layout.view_adult_tip_layout, null, false, component);
  }

  @NonNull
  public static ViewAdultTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated layout is added to root; with
    // false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewAdultTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewAdultTipLayoutBinding>inflateInternal(inflater, R.layout.view_adult_tip_layout, root, attachToRoot, component);
  }

  public static ViewAdultTipLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAdultTipLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result, which is valid only for views inflated from
    // view_adult_tip_layout.
    return (ViewAdultTipLayoutBinding)bind(component, view, R.layout.view_adult_tip_layout);
  }
}
