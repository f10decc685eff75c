/*
 * Gives the five named views of the dialog_play_speed_right_layout layout typed final fields and
 * offers static bind and inflate helpers for it. Besides the title, close image and list, it
 * exposes a ConstraintLayout other than the root and a plain View; the root itself is reached only
 * through getRoot(). Each overload hands R.layout.dialog_play_speed_right_layout to the base
 * class, which returns the concrete instance.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.R;

public abstract class DialogPlaySpeedRightLayoutBinding extends ViewDataBinding {
  /**
   * Receives views already resolved by position; viewClick is typed as a plain View, so any view
   * type under that id fits.
   */
  public DialogPlaySpeedRightLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout consRightLayout, ImageView imgClose,
      RecyclerView recyclerView, TextView tvTitle, View viewClick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.consRightLayout = consRightLayout;
    this.imgClose = imgClose;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
    this.viewClick = viewClick;
  }

  @NonNull
  public final ConstraintLayout consRightLayout;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewClick;

  /**
   * Wraps an existing view, using the default component held by DataBindingUtil.
   */
  public static DialogPlaySpeedRightLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller must add the view
   * itself.
   */
  @NonNull
  public static DialogPlaySpeedRightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPlaySpeedRightLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogPlaySpeedRightLayoutBinding)bind(component, view, R.layout.dialog_play_speed_right_layout);
  }

  @Deprecated
  @NonNull
  public static DialogPlaySpeedRightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogPlaySpeedRightLayoutBinding)inflateInternal(inflater, R.layout.dialog_play_speed_right_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so root-level layout_ attributes have no container to resolve
   * against.
   */
  @NonNull
  public static DialogPlaySpeedRightLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPlaySpeedRightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachToRoot, so the result stays detached.
    return (DialogPlaySpeedRightLayoutBinding)inflateInternal(inflater, R.layout.dialog_play_speed_right_layout, null, false, component);
  }
}
