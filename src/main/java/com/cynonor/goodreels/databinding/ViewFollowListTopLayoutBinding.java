/*
 * Declares typed fields for the nine views of view_follow_list_top_layout, along with the static
 * inflate and bind entry points for that layout. The overloads without a component forward to the
 * deprecated overloads, passing DataBindingUtil's default component. Those pass the layout id to
 * ViewDataBinding, which creates the concrete subclass. editView and notEditView are
 * ConstraintLayout Group objects. A Group applies its visibility to every view it references, so a
 * single call can show or hide several views.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public abstract class ViewFollowListTopLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Group editView;

  @NonNull
  public final ImageView imgAllSelect;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final ImageView imgHistory;

  @NonNull
  public final Group notEditView;

  @NonNull
  public final TextView tvSelectCancel;

  @NonNull
  public final TextView tvSelectTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * Called by the concrete subclass, which passes views it already resolved. Each field is
   * assigned once and never reassigned.
   */
  public ViewFollowListTopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group editView, ImageView imgAllSelect, ImageView imgEdit, ImageView imgHistory,
      Group notEditView, TextView tvSelectCancel, TextView tvSelectTitle, TextView tvTitle,
      View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editView = editView;
    this.imgAllSelect = imgAllSelect;
    this.imgEdit = imgEdit;
    this.imgHistory = imgHistory;
    this.notEditView = notEditView;
    this.tvSelectCancel = tvSelectCancel;
    this.tvSelectTitle = tvSelectTitle;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @NonNull
  public static ViewFollowListTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot true adds the inflated layout to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewFollowListTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the result is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ViewFollowListTopLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFollowListTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the layout, and ViewDataBinding builds and returns the binding for it.
    return ViewDataBinding.<ViewFollowListTopLayoutBinding>inflateInternal(inflater, R.layout.view_follow_list_top_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewFollowListTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewFollowListTopLayoutBinding>inflateInternal(inflater, R.layout.view_follow_list_top_layout, null, false, component);
  }

  @Deprecated
  public static ViewFollowListTopLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for view by this layout id, and the cast narrows
    // it to this type.
    return (ViewFollowListTopLayoutBinding)bind(component, view, R.layout.view_follow_list_top_layout);
  }
}
