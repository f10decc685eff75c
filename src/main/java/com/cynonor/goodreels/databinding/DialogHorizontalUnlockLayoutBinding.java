/*
 * Gives typed access to the three views of the horizontal unlock dialog layout, on top of the
 * data-binding base class. Every static factory ends in one of two base-class calls: bind, for a
 * view that is already inflated, or inflateInternal, to inflate
 * R.layout.dialog_horizontal_unlock_layout. The overloads without a component fill it in from
 * DataBindingUtil's default component. The view fields are final and set only in the constructor,
 * so a binding keeps the same views for its whole life.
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

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.widget.newprocess.NewProcessScrollView;

public abstract class DialogHorizontalUnlockLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout horizontalViewBtn;

  @NonNull
  public final NewProcessScrollView lastScrollView;

  @NonNull
  public final TextView tvUnLock;

  /**
   * The views arrive in the order clickable layout, scroll view, text. The subclass takes each one
   * out of its id-indexed array by slot number, so this order must stay in step with the
   * subclass's casts.
   */
  public DialogHorizontalUnlockLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout horizontalViewBtn, NewProcessScrollView lastScrollView,
      TextView tvUnLock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.horizontalViewBtn = horizontalViewBtn;
    this.lastScrollView = lastScrollView;
    this.tvUnLock = tvUnLock;
  }

  public static DialogHorizontalUnlockLayoutBinding bind(@NonNull View view) {
    // DataBindingUtil.getDefaultComponent returns null when no default has been set, so a null
    // component is the usual case here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogHorizontalUnlockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogHorizontalUnlockLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's id to the base class, so the binding built for the view matches this
    // layout.
    return (DialogHorizontalUnlockLayoutBinding)bind(component, view, R.layout.dialog_horizontal_unlock_layout);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogHorizontalUnlockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view.
    return (DialogHorizontalUnlockLayoutBinding)inflateInternal(inflater, R.layout.dialog_horizontal_unlock_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogHorizontalUnlockLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogHorizontalUnlockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must place the returned root in a
    // view tree itself.
    return (DialogHorizontalUnlockLayoutBinding)inflateInternal(inflater, R.layout.dialog_horizontal_unlock_layout, null, false, component);
  }
}
