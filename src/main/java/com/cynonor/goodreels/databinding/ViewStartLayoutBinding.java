/*
 * Holds typed references to six views of one layout and offers static ways to obtain them:
 * inflating the layout fresh, or binding a view tree already inflated from it. The three-argument
 * inflate, the one-argument inflate and bind(View) forward to their overloads with
 * DataBindingUtil's default component. Those overloads then call into ViewDataBinding with the
 * layout id.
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
 * Binding for R.layout.view_start_layout. Each final field is a view from that layout, set once in the
 * constructor.
 */
public abstract class ViewStartLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgDownloadStatus;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout itemContentView;

  @NonNull
  public final android.widget.LinearLayout llContentView;

  @NonNull
  public final android.widget.TextView tvDownloadText;

  @NonNull
  public final android.view.View viewBtnBg;

  @NonNull
  public final android.view.View viewSpace;

  /**
   * The views arrive in a fixed parameter order that a concrete subclass must follow. Swapping two
   * views of the same type, such as viewBtnBg and viewSpace, would still compile but wire each
   * field to the wrong view.
   */
  protected ViewStartLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imgDownloadStatus, androidx.constraintlayout.widget.ConstraintLayout itemContentView, android.widget.LinearLayout llContentView, android.widget.TextView tvDownloadText, android.view.View viewBtnBg, android.view.View viewSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDownloadStatus = imgDownloadStatus;
    this.itemContentView = itemContentView;
    this.llContentView = llContentView;
    this.tvDownloadText = tvDownloadText;
    this.viewBtnBg = viewBtnBg;
    this.viewSpace = viewSpace;
  }

  @NonNull
  public static ViewStartLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewStartLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root at once; with false it stays detached
    // while still using root's layout params.
    return ViewDataBinding.<ViewStartLayoutBinding>inflateInternal(inflater, R.layout.view_start_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewStartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewStartLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is supplied, so the tree is inflated detached and without parent layout params.
    return ViewDataBinding.<ViewStartLayoutBinding>inflateInternal(inflater, R.layout.view_start_layout, null, false, component);
  }

  public static ViewStartLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewStartLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree that already exists instead of inflating one; the cast assumes the tree
    // was built from this layout.
    return (ViewStartLayoutBinding) bind(component, view, R.layout.view_start_layout);
  }
}
