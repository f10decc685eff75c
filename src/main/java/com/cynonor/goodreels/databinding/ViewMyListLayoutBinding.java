/*
 * Declares the typed handle for the my-list layout, holding its tab view, two constraint Groups,
 * two ImageViews and a TextView as final fields filled once by the constructor. The static inflate
 * overloads build the view tree from R.layout.view_my_list_layout through inflateInternal, and
 * bind wraps a tree that already exists. The component-free overloads forward
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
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
 * Binding for R.layout.view_my_list_layout. Each final field is a view from that layout, set once in the
 * constructor.
 */
public abstract class ViewMyListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final com.cynonor.goodreels.view.detail.ShelfContainerTabView bookDetailTabView;

  @NonNull
  public final androidx.constraintlayout.widget.Group editView;

  @NonNull
  public final android.widget.ImageView imgAllSelect;

  @NonNull
  public final android.widget.ImageView imgEdit;

  @NonNull
  public final androidx.constraintlayout.widget.Group notEditView;

  @NonNull
  public final android.widget.TextView tvSelectCancel;

  /**
   * The view parameters are positional, so their order must match the slot order that
   * ViewMyListLayoutBindingImpl casts in: bookDetailTabView comes first from slot 1, and
   * tvSelectCancel comes last from slot 6.
   */
  protected ViewMyListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, com.cynonor.goodreels.view.detail.ShelfContainerTabView bookDetailTabView, androidx.constraintlayout.widget.Group editView, android.widget.ImageView imgAllSelect, android.widget.ImageView imgEdit, androidx.constraintlayout.widget.Group notEditView, android.widget.TextView tvSelectCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookDetailTabView = bookDetailTabView;
    this.editView = editView;
    this.imgAllSelect = imgAllSelect;
    this.imgEdit = imgEdit;
    this.notEditView = notEditView;
    this.tvSelectCancel = tvSelectCancel;
  }

  @NonNull
  public static ViewMyListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so a caller that needs a specific DataBindingComponent
    // must use the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMyListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewMyListLayoutBinding>inflateInternal(inflater, R.layout.view_my_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMyListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMyListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewMyListLayoutBinding>inflateInternal(inflater, R.layout.view_my_list_layout, null, false, component);
  }

  public static ViewMyListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMyListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the base class can pick the binding class that matches this view,
    // then casts the result to this type.
    return (ViewMyListLayoutBinding) bind(component, view, R.layout.view_my_list_layout);
  }
}
