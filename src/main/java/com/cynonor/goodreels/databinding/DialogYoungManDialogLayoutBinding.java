/*
 * Declares typed view fields for the dialog_young_man_dialog_layout layout on top of the
 * data-binding runtime. Every inflate and bind overload hands that layout resource to
 * ViewDataBinding, which creates the concrete subclass mapped to the layout. The overloads without
 * a component argument pass DataBindingUtil's default component.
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
import com.cynonor.goodreels.widget.newprocess.NewProcessScrollView;

public abstract class DialogYoungManDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final NewProcessScrollView lastScrollView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSureBtn;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called by the concrete subclass with views it has already resolved; _localFieldCount tells the
   * base class how many observable fields to track.
   */
  public DialogYoungManDialogLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgTop, NewProcessScrollView lastScrollView,
      TextView tvContent, TextView tvSureBtn, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgTop = imgTop;
    this.lastScrollView = lastScrollView;
    this.tvContent = tvContent;
    this.tvSureBtn = tvSureBtn;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogYoungManDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the two-argument form, so the tree is inflated with no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogYoungManDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogYoungManDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the runtime maps to it;
    // attachToRoot true needs a non-null root.
    return ViewDataBinding.<DialogYoungManDialogLayoutBinding>inflateInternal(inflater, R.layout.dialog_young_man_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogYoungManDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogYoungManDialogLayoutBinding>inflateInternal(inflater, R.layout.dialog_young_man_dialog_layout, null, false, component);
  }

  public static DialogYoungManDialogLayoutBinding bind(@NonNull View view) {
    // Uses the default component, so it behaves the same as the deprecated overload called with
    // that component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogYoungManDialogLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static bind in ViewDataBinding resolves the binding for this layout ID on the given
    // view; the cast assumes the runtime maps this layout to a subclass of this type.
    return (DialogYoungManDialogLayoutBinding)bind(component, view, R.layout.dialog_young_man_dialog_layout);
  }
}
