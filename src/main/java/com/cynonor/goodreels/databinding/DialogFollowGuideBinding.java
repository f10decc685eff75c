/*
 * Provides the typed handle for the dialog_follow_guide layout, exposing a close image, a follow
 * row with its icon, and two text views. The fields are filled by a concrete subclass once the
 * library has mapped the inflated tree. The inflate overloads create that tree, and the bind
 * overloads wrap one built elsewhere. Component-free overloads supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones that take an explicit
 * component.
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

public abstract class DialogFollowGuideBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout btnFollow;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores the views; the subclass passes them from its bindings array in this parameter
   * order.
   */
  public DialogFollowGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, LinearLayout btnFollow, ImageView ivFollow, TextView tvAdd,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnFollow = btnFollow;
    this.ivFollow = ivFollow;
    this.tvAdd = tvAdd;
    this.tvTitle = tvTitle;
  }

  /**
   * The binding is returned whether or not the tree is attached to root.
   */
  @NonNull
  public static DialogFollowGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFollowGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFollowGuideBinding>inflateInternal(inflater, R.layout.dialog_follow_guide, root, attachToRoot, component);
  }

  /**
   * Uses no parent, so the inflated root has no parent layout params.
   */
  @NonNull
  public static DialogFollowGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFollowGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFollowGuideBinding>inflateInternal(inflater, R.layout.dialog_follow_guide, null, false, component);
  }

  /**
   * Wraps a tree already inflated from dialog_follow_guide, resolved through the layout id.
   */
  public static DialogFollowGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFollowGuideBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogFollowGuideBinding)bind(component, view, R.layout.dialog_follow_guide);
  }
}
