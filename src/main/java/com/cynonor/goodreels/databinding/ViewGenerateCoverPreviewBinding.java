/*
 * Offers two ways to get a typed holder for the cover-preview layout: inflate the layout fresh, or
 * attach to a view already inflated from it. Every overload ends in
 * ViewDataBinding.inflateInternal or the base bind with R.layout.view_generate_cover_preview. When
 * the caller passes no component, DataBindingUtil's default component is used.
 * ViewGenerateCoverPreviewBindingImpl supplies the two views and a local field count to the
 * protected constructor.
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
 * Binding for R.layout.view_generate_cover_preview. Each final field is a view from that layout, set once in the
 * constructor.
 */
public abstract class ViewGenerateCoverPreviewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBookCover;

  @NonNull
  public final android.widget.TextView tvBookName;

  /**
   * _localFieldCount passes through to the base class for observed fields; the subclass gives 0
   * because nothing here is observed.
   */
  protected ViewGenerateCoverPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivBookCover, android.widget.TextView tvBookName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBookCover = ivBookCover;
    this.tvBookName = tvBookName;
  }

  @NonNull
  public static ViewGenerateCoverPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the non-deprecated path; it fills in the default component and delegates to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewGenerateCoverPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated view and, when attachToRoot is true, becomes
    // its parent.
    return ViewDataBinding.<ViewGenerateCoverPreviewBinding>inflateInternal(inflater, R.layout.view_generate_cover_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ViewGenerateCoverPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller must add the returned root view to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewGenerateCoverPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the inflated root's layout_* attributes have no parent to
    // resolve against.
    return ViewDataBinding.<ViewGenerateCoverPreviewBinding>inflateInternal(inflater, R.layout.view_generate_cover_preview, null, false, component);
  }

  public static ViewGenerateCoverPreviewBinding bind(@NonNull View view) {
    // Meant for a view already inflated from view_generate_cover_preview, such as one inflated
    // elsewhere and passed in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewGenerateCoverPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base bind returns the binding for this layout id, so the view must be
    // this layout's root.
    return (ViewGenerateCoverPreviewBinding) bind(component, view, R.layout.view_generate_cover_preview);
  }
}
