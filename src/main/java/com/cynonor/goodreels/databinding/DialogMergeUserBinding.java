/*
 * Holds typed references to five views of the dialog_merge_user layout and offers static entry
 * points that either inflate that layout or attach to a view already inflated from it. Every bind
 * and inflate overload passes R.layout.dialog_merge_user to the base class helpers, and the
 * concrete instance they return fills the final fields through the constructor.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public abstract class DialogMergeUserBinding extends ViewDataBinding {
  /**
   * Receives views already resolved from the hierarchy and matches them to fields by parameter
   * position, so a subclass must pass each view in its own slot.
   */
  public DialogMergeUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, ImageView imgTop, TextView tvCancel, TextView tvOk,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.imgTop = imgTop;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * Attaches to a view inflated elsewhere, using the default binding component held by
   * DataBindingUtil.
   */
  public static DialogMergeUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogMergeUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMergeUserBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogMergeUserBinding)bind(component, view, R.layout.dialog_merge_user);
  }

  @Deprecated
  @NonNull
  public static DialogMergeUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogMergeUserBinding)inflateInternal(inflater, R.layout.dialog_merge_user, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so layout attributes on the root element have
   * no container to resolve against.
   */
  @NonNull
  public static DialogMergeUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMergeUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogMergeUserBinding)inflateInternal(inflater, R.layout.dialog_merge_user, null, false, component);
  }
}
